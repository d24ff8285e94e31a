/*
 * Wires EditAlarmActivity to a single ApplicationComponent. initialize wraps five of that
 * component's accessors in null-checking providers, feeds three of them into an EditAlarmPresenter
 * injector and factory, and finally builds the activity's members injector from the rest plus the
 * presenter provider. The builder must receive the ApplicationComponent before build, and inject
 * must run on the activity before its injected fields are read. The MySelfInfo provider is shared
 * by the presenter and the activity, so both draw from the same accessor.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.EditAlarmModule;
import com.zallabex.aiiagephone.presenters.EditAlarmPresenter;
import com.zallabex.aiiagephone.presenters.EditAlarmPresenter_Factory;
import com.zallabex.aiiagephone.presenters.EditAlarmPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.EditAlarmActivity;
import com.zallabex.aiiagephone.views.activity.EditAlarmActivity_MembersInjector;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditAlarmComponent implements EditAlarmComponent {
  /**
   * Used by inject; it is the last link in the chain because it needs the presenter provider, so
   * initialize creates it after the presenter pieces.
   */
  private MembersInjector<EditAlarmActivity> editAlarmActivityMembersInjector;

  /**
   * Each of the five app-level providers asks the ApplicationComponent again on every get and
   * holds no value of its own.
   */
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private MembersInjector<EditAlarmPresenter> editAlarmPresenterMembersInjector;

  private Provider<EditAlarmPresenter> editAlarmPresenterProvider;

  /**
   * Reached only from Builder.build, which has already checked that the ApplicationComponent was
   * set.
   */
  private DaggerEditAlarmComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          // The component reference is copied out of the builder when initialize runs, so later
          // setter calls on the builder do not affect this provider.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            // A null from the accessor becomes a NullPointerException with this message rather
            // than being handed on to the activity or presenter.
            return Preconditions.checkNotNull(
                applicationComponent.mySelfInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.myRobotInfoProvider =
        new Factory<MyRobotInfo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MyRobotInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.myRobotInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.albumInfoProvider =
        new Factory<AlbumInfo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public AlbumInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.albumInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.communicateMsgCenterProvider =
        new Factory<CommunicateMsgSendCenter>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CommunicateMsgSendCenter get() {
            return Preconditions.checkNotNull(
                applicationComponent.communicateMsgCenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dataRepositoryClientProvider =
        new Factory<DataRepositoryClient>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DataRepositoryClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.dataRepositoryClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter receives the message center, self info and repository client providers; they
    // are assigned above because create reads these fields at this point.
    this.editAlarmPresenterMembersInjector =
        EditAlarmPresenter_MembersInjector.create(
            communicateMsgCenterProvider, mySelfInfoProvider, dataRepositoryClientProvider);

    // The members injector from the previous step is given to the presenter factory, so each
    // presenter it yields gets its fields from the same providers.
    this.editAlarmPresenterProvider =
        EditAlarmPresenter_Factory.create(editAlarmPresenterMembersInjector);

    // Depends on the presenter provider assigned just before; the activity also gets its own self
    // info, robot info and album info providers.
    this.editAlarmActivityMembersInjector =
        EditAlarmActivity_MembersInjector.create(
            mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, editAlarmPresenterProvider);
  }

  /**
   * Fills the given activity's fields on every call; because the presenter comes from an unscoped
   * factory, each call obtains a new presenter.
   */
  @Override
  public void inject(EditAlarmActivity editAlarmActivity) {
    editAlarmActivityMembersInjector.injectMembers(editAlarmActivity);
  }

  /**
   * Collects the one required input; the activity and edit-alarm module setters accept an argument
   * but store nothing.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public EditAlarmComponent build() {
      // Fails with IllegalStateException naming the ApplicationComponent type when
      // applicationComponent was never called.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditAlarmComponent(this);
    }

    /**
     * Only rejects null and returns this; the module plays no part in the built component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder editAlarmModule(EditAlarmModule editAlarmModule) {
      Preconditions.checkNotNull(editAlarmModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once with a NullPointerException; calling it again replaces the earlier
      // component.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
