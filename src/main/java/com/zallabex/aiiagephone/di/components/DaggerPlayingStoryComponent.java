/*
 * Builds the injector for PlayingStoryActivity, with an ApplicationComponent from the Builder as
 * the only source of dependencies. Six Providers in initialize() each forward to one
 * ApplicationComponent method. MySelfInfo, Context and RxBus feed the PlayingStoryPresenter
 * members injector, which is wrapped into a presenter Provider. That Provider, plus MySelfInfo,
 * robot, album and audio control info, feeds the activity's members injector. The wiring matches
 * the playing screen's component and differs only in the presenter and activity types.
 */
package com.zallabex.aiiagephone.di.components;

import android.content.Context;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.PlayingStoryModule;
import com.zallabex.aiiagephone.presenters.PlayingStoryPresenter;
import com.zallabex.aiiagephone.presenters.PlayingStoryPresenter_Factory;
import com.zallabex.aiiagephone.presenters.PlayingStoryPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.PlayingStoryActivity;
import com.zallabex.aiiagephone.views.activity.PlayingStoryActivity_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPlayingStoryComponent implements PlayingStoryComponent {
  /**
   * Shared by the presenter injector and the activity injector, so both receive MySelfInfo from
   * the same source method.
   */
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<AudioControlInfo> audioControlInfoProvider;

  private Provider<Context> contextProvider;

  private Provider<RxBus> rxbusProvider;

  private MembersInjector<PlayingStoryPresenter> playingStoryPresenterMembersInjector;

  /**
   * Must be assigned after playingStoryPresenterMembersInjector, which it is built from, and
   * before playingStoryActivityMembersInjector, which takes it.
   */
  private Provider<PlayingStoryPresenter> playingStoryPresenterProvider;

  private MembersInjector<PlayingStoryActivity> playingStoryActivityMembersInjector;

  private DaggerPlayingStoryComponent(Builder builder) {  
    assert builder != null;
    // All wiring happens once here; later inject calls only reuse the fields set by initialize().
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.mySelfInfoProvider = new Factory<MySelfInfo>(){
      // Read from the builder when the provider is created; later changes to the builder are not
      // seen.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        // Calls the ApplicationComponent on every get(); a null MySelfInfo fails here with
        // NullPointerException rather than leaving the field null.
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
    // Uses the three providers assigned just above; placed before them, it would receive null
    // fields.
    this.playingStoryPresenterMembersInjector = PlayingStoryPresenter_MembersInjector.create(mySelfInfoProvider, contextProvider, rxbusProvider);
    this.playingStoryPresenterProvider = PlayingStoryPresenter_Factory.create(playingStoryPresenterMembersInjector);
    this.playingStoryActivityMembersInjector = PlayingStoryActivity_MembersInjector.create(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, audioControlInfoProvider, playingStoryPresenterProvider);
  }

  @Override
  public void inject(PlayingStoryActivity PlayingActivity) {  
    // Delegates to the activity injector built in initialize(); calling it again re-reads every
    // dependency.
    playingStoryActivityMembersInjector.injectMembers(PlayingActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    public PlayingStoryComponent build() {  
      if (applicationComponent == null) {
        // applicationComponent stays null only if its setter was never called, because the setter
        // itself rejects null.
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayingStoryComponent(this);
    }
  
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {  
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    @Deprecated
    public Builder playingStoryModule(PlayingStoryModule playingStoryModule) {  
      // Like activityModule, accepts the module only to reject null; nothing is kept.
      Preconditions.checkNotNull(playingStoryModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      // Passing null throws NullPointerException here instead of the IllegalStateException from
      // build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
