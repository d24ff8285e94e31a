/*
 * Wires the dependencies of AddMemberValidateActivity from an ApplicationComponent that the
 * Builder must be given. initialize wraps four ApplicationComponent accessors in providers and
 * passes all four straight to the activity's members injector. No presenter or other object is
 * constructed here, so every injected value comes from the ApplicationComponent on demand. inject
 * only delegates to that injector.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AddMemberValidateModule;
import com.zallabex.aiiagephone.views.activity.AddMemberValidateActivity;
import com.zallabex.aiiagephone.views.activity.AddMemberValidateActivity_MembersInjector;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddMemberValidateComponent implements AddMemberValidateComponent {
  private MembersInjector<AddMemberValidateActivity> addMemberValidateActivityMembersInjector;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  /**
   * Only build() calls this, after checking the ApplicationComponent; the assert is active only
   * with assertions enabled.
   */
  private DaggerAddMemberValidateComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Holds its own reference to the ApplicationComponent, taken when the Factory is created.
    // Every get() asks the component again and throws NullPointerException if it answers null. The
    // three Factories below follow the same pattern.
    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.mySelfInfo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.myRobotInfoProvider =
        new Factory<MyRobotInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MyRobotInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.myRobotInfo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.albumInfoProvider =
        new Factory<AlbumInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public AlbumInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.albumInfo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The field and accessor are named communicateMsgCenter but yield a CommunicateMsgSendCenter;
    // it is the only value here beyond the three entity providers.
    this.communicateMsgCenterProvider =
        new Factory<CommunicateMsgSendCenter>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CommunicateMsgSendCenter get() {
            return Preconditions.checkNotNull(
                applicationComponent.communicateMsgCenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come last in initialize: the injector is created with the current field values, so each
    // provider above has to be assigned already.
    this.addMemberValidateActivityMembersInjector =
        AddMemberValidateActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            communicateMsgCenterProvider);
  }

  @Override
  public void inject(AddMemberValidateActivity addMemberValidateActivity) {
    addMemberValidateActivityMembersInjector.injectMembers(addMemberValidateActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AddMemberValidateComponent build() {
      // Construction is refused without an ApplicationComponent, since every provider in
      // initialize reads from it.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddMemberValidateComponent(this);
    }

    @Deprecated
    public Builder addMemberValidateModule(AddMemberValidateModule addMemberValidateModule) {
      Preconditions.checkNotNull(addMemberValidateModule);
      return this;
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Likewise only null-checked and ignored.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null immediately; the last value set before build() is the one the component
      // copies.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
