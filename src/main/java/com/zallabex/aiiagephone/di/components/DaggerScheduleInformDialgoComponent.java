/*
 * Supplies a ScheduleInformDialog's injected fields from an ApplicationComponent given to the
 * nested Builder. initialize wraps four ApplicationComponent accessors in providers that reject
 * null results and passes them straight to the dialog's members injector, with no presenter in
 * between. inject delegates to that injector, and build() creates no component until an
 * ApplicationComponent is set.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ScheduleInformDialogModule;
import com.zallabex.aiiagephone.views.activity.ScheduleInformDialog;
import com.zallabex.aiiagephone.views.activity.ScheduleInformDialog_MembersInjector;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScheduleInformDialgoComponent implements ScheduleInformDialgoComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;
  private MembersInjector<ScheduleInformDialog> scheduleInformDialogMembersInjector;

  /**
   * Reached only from build(), after its ApplicationComponent null check, so the component
   * captured by each factory is non-null.
   */
  private DaggerScheduleInformDialgoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four providers are assigned before the injector is created because create receives the
   * fields' values at the moment it is called.
   */
  private void initialize(final Builder builder) {

    this.mySelfInfoProvider = new Factory<MySelfInfo>() {
      // Captured when this factory is constructed, so a later change to the builder leaves this
      // component unaffected.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        // No result is cached here: each get() asks the ApplicationComponent again, and a null
        // answer becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
				    applicationComponent.mySelfInfo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.myRobotInfoProvider = new Factory<MyRobotInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MyRobotInfo get() {
        return Preconditions.checkNotNull(
				    applicationComponent.myRobotInfo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.albumInfoProvider = new Factory<AlbumInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AlbumInfo get() {
        return Preconditions.checkNotNull(
				    applicationComponent.albumInfo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.communicateMsgCenterProvider = new Factory<CommunicateMsgSendCenter>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public CommunicateMsgSendCenter get() {
        return Preconditions.checkNotNull(
				    applicationComponent.communicateMsgCenter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Arguments are positional and must line up with the parameter order of
    // ScheduleInformDialog_MembersInjector.create.
    this.scheduleInformDialogMembersInjector =
        ScheduleInformDialog_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            communicateMsgCenterProvider);
  }

  /**
   * Every call re-injects the given dialog from the same four providers.
   */
  @Override
  public void inject(ScheduleInformDialog scheduleInformDialog) {
    scheduleInformDialogMembersInjector.injectMembers(scheduleInformDialog);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws an IllegalStateException with ApplicationComponent's canonical name plus " must be
     * set" if the setter was skipped. Repeated calls build separate components that share one
     * ApplicationComponent.
     */
    public ScheduleInformDialgoComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() +
					" must be set");
      }
      return new DaggerScheduleInformDialgoComponent(this);
    }

    /**
     *
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is deprecated because you don't need to call it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Null still fails with a NullPointerException, even though the module is otherwise ignored.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     *
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is deprecated because you don't need to call it.
     */
    @Deprecated
    public Builder scheduleInformDialogModule(ScheduleInformDialogModule scheduleInformDialogModule) {
      // Same as above: the argument is checked for null and then dropped.
      Preconditions.checkNotNull(scheduleInformDialogModule);
      return this;
    }

    /**
     * Rejects null at once instead of leaving the failure for build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
