/*
 * Assembles the object graph for GenerateActivity from an ApplicationComponent alone. The Builder
 * checks that the component is set, and initialize() wraps its accessor methods in forwarding
 * providers. Those providers feed a members injector for GeneratePresenter, then a presenter
 * provider built on that injector, and finally the activity's members injector, which
 * inject(activity) runs. The only Android object in this graph is a Context fetched from the
 * application component, so no module instance is needed.
 */
package com.zallabex.aiiagephone.di.components;

import android.content.Context;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.GenerateModule;
import com.zallabex.aiiagephone.presenters.GeneratePresenter;
import com.zallabex.aiiagephone.presenters.GeneratePresenter_Factory;
import com.zallabex.aiiagephone.presenters.GeneratePresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.GenerateActivity;
import com.zallabex.aiiagephone.views.activity.GenerateActivity_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per dependency plus the injectors built from them; all are set once in
 * initialize() and not reassigned afterwards.
 */
public final class DaggerGenerateComponent implements GenerateComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  private Provider<Context> contextProvider;
  private Provider<RxBus> rxbusProvider;
  private Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;
  private MembersInjector<GeneratePresenter> generatePresenterMembersInjector;
  private Provider<GeneratePresenter> generatePresenterProvider;
  private MembersInjector<GenerateActivity> generateActivityMembersInjector;

  /**
   * Reached only through build(), which has already rejected a missing ApplicationComponent.
   */
  private DaggerGenerateComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The create calls at the end read the provider fields at that moment, so every provider must be
   * assigned first; reordering would hand null to an injector.
   */
  @SuppressWarnings("unchecked") 
  private void initialize(final Builder builder) {  
    // Forwarding Factory: each get() asks the application component again and throws
    // NullPointerException with the message below if the answer is null. The component reference
    // is taken from the builder when this object is created.
    this.mySelfInfoProvider = new Factory<MySelfInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public MySelfInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.mySelfInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.myRobotInfoProvider = new Factory<MyRobotInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public MyRobotInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.myRobotInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.albumInfoProvider = new Factory<AlbumInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public AlbumInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.albumInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The Context comes from the application component rather than from a module, which is why the
    // ActivityModule passed to the builder is not needed.
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rxbusProvider = new Factory<RxBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public RxBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.rxbus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dataRepositoryClientProvider = new Factory<DataRepositoryClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public DataRepositoryClient get() {
        return Preconditions.checkNotNull(
            applicationComponent.dataRepositoryClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.communicateMsgCenterProvider = new Factory<CommunicateMsgSendCenter>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public CommunicateMsgSendCenter get() {
        return Preconditions.checkNotNull(
            applicationComponent.communicateMsgCenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Arguments follow the parameter order of GeneratePresenter_MembersInjector.create: self info,
    // context, bus, repository and message center.
    this.generatePresenterMembersInjector =
        GeneratePresenter_MembersInjector.create(
            mySelfInfoProvider,
            contextProvider,
            rxbusProvider,
            dataRepositoryClientProvider,
            communicateMsgCenterProvider);
    // This provider depends only on the injector above, so every presenter it supplies is filled
    // from the same forwarding providers.
    this.generatePresenterProvider =
        GeneratePresenter_Factory.create(generatePresenterMembersInjector);
    // The activity's injector gets self, robot and album info plus the presenter provider. Unlike
    // the presenter, it is given no context, bus, repository or message center provider.
    this.generateActivityMembersInjector =
        GenerateActivity_MembersInjector.create(
            mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, generatePresenterProvider);
  }

  @Override
  public void inject(GenerateActivity generateActivity) {  
    // Fills the given activity's fields in place; calling it again injects again from the same
    // providers.
    generateActivityMembersInjector.injectMembers(generateActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Throws IllegalStateException naming ApplicationComponent if it was never set; each call
     * builds a new, independent component.
     */
    public GenerateComponent build() {  
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGenerateComponent(this);
    }
  
    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {  
      // The module is only null-checked and then discarded, so passing one changes nothing; a null
      // argument still throws NullPointerException.
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder generateModule(GenerateModule generateModule) {  
      // Same as activityModule: checked for null, then dropped.
      Preconditions.checkNotNull(generateModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      // Rejects null at once, keeps the last value set, and returns the builder so calls can be
      // chained before build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
