/*
 * Wires AddRobotidActivity with three entity values from a required ApplicationComponent and an
 * AddRobotIDPresent obtained through AddRobotIModule. The MySelfInfo and CommunicateMsgSendCenter
 * providers feed the NimAddRobotIDPresent members injector. That injector goes through its factory
 * into the module's provide factory, which is wrapped so its result is cached per component
 * instance. Finally the cached provider goes to the activity's members injector. The Builder
 * supplies a default AddRobotIModule when none is given but still insists on an
 * ApplicationComponent.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AddRobotIModule;
import com.zallabex.aiiagephone.di.modules.AddRobotIModule_ProvideGetVideoNIMCallCoutCaseFactory;
import com.zallabex.aiiagephone.presenters.im.AddRobotIDPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimAddRobotIDPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimAddRobotIDPresent_Factory;
import com.zallabex.aiiagephone.presenters.im.netbase.NimAddRobotIDPresent_MembersInjector;
import com.zallabex.aiiagephone.views.activity.AddRobotidActivity;
import com.zallabex.aiiagephone.views.activity.AddRobotidActivity_MembersInjector;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAddRobotIDComponent implements AddRobotIDComponent {
  /**
   * Backed by ScopedProvider: the first get() asks the module factory, and later calls on the same
   * component return that same object; a new component starts with an empty cache.
   */
  private Provider<AddRobotIDPresent> provideGetVideoNIMCallCoutCaseProvider;

  private MembersInjector<AddRobotidActivity> addRobotidActivityMembersInjector;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private MembersInjector<NimAddRobotIDPresent> nimAddRobotIDPresentMembersInjector;

  private Provider<NimAddRobotIDPresent> nimAddRobotIDPresentProvider;

  /**
   * Called only from build(), which has already ensured both Builder fields are set; the assert
   * runs only with assertions enabled.
   */
  private DaggerAddRobotIDComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each Factory keeps the ApplicationComponent it saw at creation and calls its accessor on
    // every get(), with no caching. A null answer becomes a NullPointerException carrying the
    // given message.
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

    // Only MySelfInfo and CommunicateMsgSendCenter reach the Nim presenter; MyRobotInfo and
    // AlbumInfo go to the activity alone.
    this.nimAddRobotIDPresentMembersInjector =
        NimAddRobotIDPresent_MembersInjector.create(
            mySelfInfoProvider,
            communicateMsgCenterProvider);

    this.nimAddRobotIDPresentProvider =
        NimAddRobotIDPresent_Factory.create(nimAddRobotIDPresentMembersInjector);

    // Reads builder.addRobotIModule, which build() has already made non-null, and depends on
    // nimAddRobotIDPresentProvider being assigned just above.
    this.provideGetVideoNIMCallCoutCaseProvider =
        ScopedProvider.create(
            AddRobotIModule_ProvideGetVideoNIMCallCoutCaseFactory.create(
                builder.addRobotIModule, nimAddRobotIDPresentProvider));

    // The activity gets the scoped provider, so repeated injections through this component see one
    // AddRobotIDPresent.
    this.addRobotidActivityMembersInjector =
        AddRobotidActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            provideGetVideoNIMCallCoutCaseProvider);
  }

  @Override
  public void inject(AddRobotidActivity addRobotidActivity) {
    addRobotidActivityMembersInjector.injectMembers(addRobotidActivity);
  }

  public static final class Builder {
    private AddRobotIModule addRobotIModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AddRobotIDComponent build() {
      // The default module is stored back on the Builder, so a second build() from the same
      // Builder reuses that module instance. It is also kept if the ApplicationComponent check
      // below then throws.
      if (addRobotIModule == null) {
        this.addRobotIModule = new AddRobotIModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddRobotIDComponent(this);
    }

    /**
     * Unlike activityModule, this value is used: initialize passes it to the provide factory. Null
     * is rejected immediately.
     */
    public Builder addRobotIModule(AddRobotIModule addRobotIModule) {
      this.addRobotIModule = Preconditions.checkNotNull(addRobotIModule);
      return this;
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once; build() fails later if this was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
