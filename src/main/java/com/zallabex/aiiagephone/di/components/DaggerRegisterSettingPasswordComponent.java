/*
 * Supplies a RegisterSettingPasswordActivity with its dependencies, all taken from an
 * ApplicationComponent. The Builder holds that parent component, and build() refuses to continue
 * without it. The constructor then runs initialize() once to link the providers together. Each
 * dependency provider asks the parent on every get(). The presenter members injector draws on four
 * of these providers, the presenter factory is built on that injector, and the activity members
 * injector combines three entity providers with the presenter factory. inject() fills an
 * activity's fields through that chain.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.RegisterSettingPasswordModule;
import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.aiiagephone.presenters.RegisterSettingPasswordPresenter;
import com.zallabex.aiiagephone.presenters.RegisterSettingPasswordPresenter_Factory;
import com.zallabex.aiiagephone.presenters.RegisterSettingPasswordPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.RegisterSettingPasswordActivity;
import com.zallabex.aiiagephone.views.activity.RegisterSettingPasswordActivity_MembersInjector;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider and injector field is assigned only in initialize(), which the private
 * constructor calls, so any instance reaching inject() already has the whole chain in place.
 */
public final class DaggerRegisterSettingPasswordComponent implements RegisterSettingPasswordComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  /**
   * Fills the presenter's fields after it is created, using four of the providers below; the
   * presenter factory depends on it.
   */
  private MembersInjector<RegisterSettingPasswordPresenter>
      registerSettingPasswordPresenterMembersInjector;

  private Provider<RegisterSettingPasswordPresenter> registerSettingPasswordPresenterProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private Provider<CommunicateMsgRecvCenter> communicateMsgRecvCenterProvider;

  private Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider;

  private MembersInjector<RegisterSettingPasswordActivity>
      registerSettingPasswordActivityMembersInjector;

  private DaggerRegisterSettingPasswordComponent(Builder builder) {
    // build() is the only caller and always passes itself, so this assert only guards against the
    // impossible null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.applicationComponent into its own field when it is
    // created, so later changes to the Builder do not reach it. Each get() asks the parent again
    // rather than caching the result. A null from the parent becomes a NullPointerException
    // carrying the message.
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

    this.dataRepositoryClientProvider =
        new Factory<DataRepositoryClient>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DataRepositoryClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.dataRepositoryClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.communicateMsgRecvCenterProvider =
        new Factory<CommunicateMsgRecvCenter>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CommunicateMsgRecvCenter get() {
            return Preconditions.checkNotNull(
                applicationComponent.communicateMsgRecvCenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.globalEventHandlerCenterProvider =
        new Factory<GlobalEventHandlerCenter>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GlobalEventHandlerCenter get() {
            return Preconditions.checkNotNull(
                applicationComponent.globalEventHandlerCenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This must come after the four providers are assigned, because create receives the field
    // values as they stand at this point; moved earlier, it would be handed nulls. The argument
    // order is positional and must match the create signature.
    this.registerSettingPasswordPresenterMembersInjector =
        RegisterSettingPasswordPresenter_MembersInjector.create(
            mySelfInfoProvider,
            dataRepositoryClientProvider,
            communicateMsgRecvCenterProvider,
            globalEventHandlerCenterProvider);

    // The presenter factory gets the members injector so that each presenter it supplies has its
    // fields filled, not just constructed.
    this.registerSettingPasswordPresenterProvider =
        RegisterSettingPasswordPresenter_Factory.create(
            registerSettingPasswordPresenterMembersInjector);

    // This is built last because it needs the presenter provider from the previous step along with
    // the three entity providers.
    this.registerSettingPasswordActivityMembersInjector =
        RegisterSettingPasswordActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            registerSettingPasswordPresenterProvider);
  }

  @Override
  public void inject(RegisterSettingPasswordActivity registerSettingPasswordActivity) {
    // A caller must pass a fully built component's activity here; fields are filled in place and
    // nothing is returned.
    registerSettingPasswordActivityMembersInjector.injectMembers(registerSettingPasswordActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public RegisterSettingPasswordComponent build() {
      // The parent component is the only required input. A missing one fails here with
      // IllegalStateException naming the ApplicationComponent type, instead of later inside a
      // provider's get().
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterSettingPasswordComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is only null-checked and then dropped, so passing null throws
      // NullPointerException while any real instance changes nothing.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder registerSettingPasswordModule(
        RegisterSettingPasswordModule registerSettingPasswordModule) {
      Preconditions.checkNotNull(registerSettingPasswordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws NullPointerException at once; calling this again replaces the
      // component stored earlier.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
