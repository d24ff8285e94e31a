/*
 * Builds the injector for RecyclerTalkActivity from an ApplicationComponent supplied to the
 * Builder. Four Providers forward to ApplicationComponent methods. MySelfInfo and the message send
 * center go to the RecyclerTalkPresenter members injector, whose presenter Provider then joins
 * MySelfInfo, robot and album info in the activity's members injector. Unlike the playing screens,
 * no Context, RxBus or audio control info is wired here.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.RecyclerTalkModule;
import com.zallabex.aiiagephone.presenters.RecyclerTalkPresenter;
import com.zallabex.aiiagephone.presenters.RecyclerTalkPresenter_Factory;
import com.zallabex.aiiagephone.presenters.RecyclerTalkPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.RecyclerTalkActivity;
import com.zallabex.aiiagephone.views.activity.RecyclerTalkActivity_MembersInjector;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRecyclerTalkComponent implements RecyclerTalkComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  /**
   * Reaches only the presenter, through recyclerTalkPresenterMembersInjector; the activity
   * injector is not given it.
   */
  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private MembersInjector<RecyclerTalkPresenter> recyclerTalkPresenterMembersInjector;

  /**
   * Depends on the presenter members injector, so the two must be created in that order in
   * initialize().
   */
  private Provider<RecyclerTalkPresenter> recyclerTalkPresenterProvider;

  private MembersInjector<RecyclerTalkActivity> recyclerTalkActivityMembersInjector;

  private DaggerRecyclerTalkComponent(Builder builder) {  
    assert builder != null;
    // Builder.build() has already checked applicationComponent, so initialize() can read it
    // without a null check.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.mySelfInfoProvider = new Factory<MySelfInfo>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        return Preconditions.checkNotNull(applicationComponent.mySelfInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.myRobotInfoProvider = new Factory<MyRobotInfo>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MyRobotInfo get() {
        return Preconditions.checkNotNull(applicationComponent.myRobotInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.albumInfoProvider = new Factory<AlbumInfo>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AlbumInfo get() {
        return Preconditions.checkNotNull(applicationComponent.albumInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.communicateMsgCenterProvider = new Factory<CommunicateMsgSendCenter>(){
      // Fixed at provider creation; replacing the builder's component afterwards does not reach
      // this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public CommunicateMsgSendCenter get() {
        // Forwards to communicateMsgCenter() on every get(); a null return throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(applicationComponent.communicateMsgCenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.recyclerTalkPresenterMembersInjector = RecyclerTalkPresenter_MembersInjector.create(mySelfInfoProvider, communicateMsgCenterProvider);
    this.recyclerTalkPresenterProvider = RecyclerTalkPresenter_Factory.create(recyclerTalkPresenterMembersInjector);
    // Last step because it needs recyclerTalkPresenterProvider from the line above; run earlier,
    // it would receive null.
    this.recyclerTalkActivityMembersInjector = RecyclerTalkActivity_MembersInjector.create(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, recyclerTalkPresenterProvider);
  }

  @Override
  public void inject(RecyclerTalkActivity RecyclerTalkActivity) {  
    // Uses only the injector prepared in initialize(); each call fetches fresh values from the
    // ApplicationComponent.
    recyclerTalkActivityMembersInjector.injectMembers(RecyclerTalkActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    public RecyclerTalkComponent build() {  
      // Building without an ApplicationComponent fails here instead of later, when a provider
      // would dereference a null component.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecyclerTalkComponent(this);
    }
  
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {  
      // Null-checked then discarded; a module does not change this component's wiring.
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    @Deprecated
    public Builder recyclerTalkModule(RecyclerTalkModule recyclerTalkModule) {  
      Preconditions.checkNotNull(recyclerTalkModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      // Rejects null at once, so build() only needs to catch a setter that was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
