/*
 * Wires DialogActivity from an ApplicationComponent alone. Six values are fetched from that
 * component on each request: own, robot, album and update info, the message center and the bus.
 * The bus feeds the DialogPresenter members injector, and the presenter factory built from it
 * joins the first five as the activity's six injection sources. inject() applies them to the
 * activity. There is no activity() accessor, and the Builder accepts an ActivityModule and a
 * DialogModule only to discard them.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.DialogModule;
import com.zallabex.aiiagephone.presenters.DialogPresenter;
import com.zallabex.aiiagephone.presenters.DialogPresenter_Factory;
import com.zallabex.aiiagephone.presenters.DialogPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.DialogActivity;
import com.zallabex.aiiagephone.views.activity.DialogActivity_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.UpdataInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDialogComponent implements DialogComponent {
  /**
   * The message center goes directly to the activity's injector, not to the presenter.
   */
  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private MembersInjector<DialogPresenter> dialogPresenterMembersInjector;

  /**
   * This provider is not wrapped in ScopedProvider, so this component keeps no shared
   * DialogPresenter.
   */
  private Provider<DialogPresenter> dialogPresenterProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<UpdataInfo> updataInfoProvider;

  private Provider<RxBus> rxbusProvider;

  private MembersInjector<DialogActivity> dialogActivityMembersInjector;

  private DaggerDialogComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider is assigned before the injectors are built, because each create call receives
   * the field's current value and would capture null if the order were reversed.
   */
  private void initialize(final Builder builder) {

    this.mySelfInfoProvider = new Factory<MySelfInfo>() {
      // The component is copied from the builder when the factory is constructed, so the builder
      // can change afterwards without affecting this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        // A fresh call to the application component on every get(); a null result throws
        // NullPointerException rather than being injected.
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

    // Update info is needed only by this component's activity injector, not by the presenter.
    this.updataInfoProvider = new Factory<UpdataInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UpdataInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.updataInfo(), "Cannot return null from a non-@Nullable component method");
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

    this.rxbusProvider = new Factory<RxBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RxBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.rxbus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter's only injected dependency is the RxBus.
    this.dialogPresenterMembersInjector =
        DialogPresenter_MembersInjector.create(rxbusProvider);

    this.dialogPresenterProvider =
        DialogPresenter_Factory.create(dialogPresenterMembersInjector);

    // The six providers are positional and follow the injector's create signature: four info
    // objects, the message center, then the presenter.
    this.dialogActivityMembersInjector =
        DialogActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            updataInfoProvider,
            communicateMsgCenterProvider,
            dialogPresenterProvider);
  }

  @Override
  public void inject(DialogActivity activity) {
    // Each call fetches the info objects and the message center again from the application
    // component.
    dialogActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Only the application component is required; without it, build() throws IllegalStateException
     * naming that type.
     */
    public DialogComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDialogComponent(this);
    }

    /**
     * Null throws NullPointerException, but any other module is discarded and has no effect on the
     * graph.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Like activityModule, this only null-checks its argument and keeps nothing.
     */
    @Deprecated
    public Builder dialogModule(DialogModule dialogModule) {
      Preconditions.checkNotNull(dialogModule);
      return this;
    }

    /**
     * A null component throws NullPointerException here, so build() only has to check whether this
     * setter was called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
