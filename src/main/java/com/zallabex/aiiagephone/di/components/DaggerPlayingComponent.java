/*
 * Builds the injector for PlayingActivity, drawing every dependency from an ApplicationComponent
 * given to the Builder. initialize() wraps each needed ApplicationComponent method in a Provider
 * and passes three of them to the PlayingPresenter members injector. That injector is wrapped in a
 * presenter Provider, which joins four data providers in the activity's members injector. inject()
 * just runs that last injector, so values are fetched when an activity is injected, not when the
 * component is built.
 */
package com.zallabex.aiiagephone.di.components;

import android.content.Context;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.PlayingModule;
import com.zallabex.aiiagephone.presenters.PlayingPresenter;
import com.zallabex.aiiagephone.presenters.PlayingPresenter_Factory;
import com.zallabex.aiiagephone.presenters.PlayingPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.PlayingActivity;
import com.zallabex.aiiagephone.views.activity.PlayingActivity_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPlayingComponent implements PlayingComponent {
  /**
   * The same Provider instance goes to both the presenter injector and the activity injector.
   */
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<AudioControlInfo> audioControlInfoProvider;

  private Provider<Context> contextProvider;

  private Provider<RxBus> rxbusProvider;

  private MembersInjector<PlayingPresenter> playingPresenterMembersInjector;

  private Provider<PlayingPresenter> playingPresenterProvider;

  private MembersInjector<PlayingActivity> playingActivityMembersInjector;

  private DaggerPlayingComponent(Builder builder) {  
    // Asserts run only when assertions are enabled; the constructor is private and reached only
    // through Builder.build(), which has already checked the builder's state.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.mySelfInfoProvider = new Factory<MySelfInfo>(){
      // Captured when the provider is created, so calling Builder.applicationComponent again after
      // build() does not affect this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        // Nothing is cached: each get() calls the ApplicationComponent again, and a null result
        // throws NullPointerException with this message.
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
    this.audioControlInfoProvider = new Factory<AudioControlInfo>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AudioControlInfo get() {
        return Preconditions.checkNotNull(applicationComponent.audioControlInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contextProvider = new Factory<Context>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rxbusProvider = new Factory<RxBus>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RxBus get() {
        return Preconditions.checkNotNull(applicationComponent.rxbus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Order matters: each create call takes fields assigned above, so the presenter injector comes
    // before the presenter factory, which comes before the activity injector. Context and RxBus
    // reach only the presenter.
    this.playingPresenterMembersInjector = PlayingPresenter_MembersInjector.create(mySelfInfoProvider, contextProvider, rxbusProvider);
    this.playingPresenterProvider = PlayingPresenter_Factory.create(playingPresenterMembersInjector);
    this.playingActivityMembersInjector = PlayingActivity_MembersInjector.create(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, audioControlInfoProvider, playingPresenterProvider);
  }

  @Override
  public void inject(PlayingActivity PlayingActivity) {  
    // Every call fetches the activity's dependencies from the ApplicationComponent again.
    playingActivityMembersInjector.injectMembers(PlayingActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    public PlayingComponent build() {  
      // Reached only when applicationComponent(...) was never called, since that setter rejects
      // null; the message then reads "com.zallabex.aiiagephone.di.components.ApplicationComponent
      // must be set".
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayingComponent(this);
    }
  
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {  
      // Only null-checks and returns the builder; the module is not stored, so it has no effect on
      // the built component.
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    @Deprecated
    public Builder playingModule(PlayingModule playingModule) {  
      Preconditions.checkNotNull(playingModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
