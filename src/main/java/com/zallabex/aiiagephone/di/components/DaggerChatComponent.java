/*
 * Wires ChatActivity's dependencies from an ApplicationComponent alone. User, robot and album info
 * are fetched from that component on every request, and the chat presenter comes from a factory
 * that takes no providers from here. inject() hands the activity to a members injector built from
 * these four sources. The Builder still accepts an ActivityModule and a ChatModule but keeps
 * neither of them.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ChatModule;
import com.zallabex.aiiagephone.presenters.msgmgr.ChatPresenter_Factory;
import com.zallabex.aiiagephone.views.activity.ChatActivity;
import com.zallabex.aiiagephone.views.activity.ChatActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatComponent implements ChatComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  private DaggerChatComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three info providers must be assigned before the injector is created, since create
   * receives their current values.
   */
  private void initialize(final Builder builder) {

    this.mySelfInfoProvider = new Factory<MySelfInfo>() {
      // The component is captured when the factory is built, so a builder changed after build()
      // has no effect on it.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        // The component is called on every get(); a null result throws NullPointerException rather
        // than injecting null.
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

    // The presenter factory is created with no arguments, so the presenter draws nothing from the
    // application component through this graph.
    this.chatActivityMembersInjector =
        ChatActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            ChatPresenter_Factory.create());
  }

  @Override
  public void inject(ChatActivity activity) {
    chatActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The application component is the only required part; without it this throws
     * IllegalStateException naming the type.
     */
    public ChatComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatComponent(this);
    }

    /**
     * Null still throws NullPointerException, but the module is dropped and changes nothing in the
     * graph.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same as activityModule: it checks for null, then discards the argument.
     */
    @Deprecated
    public Builder chatModule(ChatModule chatModule) {
      Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
