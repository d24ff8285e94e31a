/*
 * Wires a PicturePreviewActivity using values supplied by an ApplicationComponent set on the
 * nested Builder. initialize creates five forwarding providers, three of which build the
 * picPreviewPresent injector. It then wraps that injector in a presenter factory and gives the
 * factory, with the self, robot and album providers, to the activity injector. inject passes the
 * activity to that injector.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.PicturePreviewModule;
import com.zallabex.aiiagephone.presenters.picPreviewPresent;
import com.zallabex.aiiagephone.presenters.picPreviewPresent_Factory;
import com.zallabex.aiiagephone.presenters.picPreviewPresent_MembersInjector;
import com.zallabex.aiiagephone.views.activity.PicturePreviewActivity;
import com.zallabex.aiiagephone.views.activity.PicturePreviewActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.datainteraction.OssBaseInteraction;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPicturePreviewComponent implements PicturePreviewComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<OssBaseInteraction> ossPictureInteractionProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private MembersInjector<picPreviewPresent> picPreviewPresentMembersInjector;

  private Provider<picPreviewPresent> picPreviewPresentProvider;

  private MembersInjector<PicturePreviewActivity> picturePreviewActivityMembersInjector;

  /**
   * Called only by Builder.build once applicationComponent is known to be set; the assert is
   * checked only with JVM assertions enabled.
   */
  private DaggerPicturePreviewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is required: the presenter injector, then the presenter factory built from
   * it, then the activity injector built from that factory. Each create call reads the earlier
   * field's value at that moment.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          // Copied from the builder when initialize runs, so later builder calls do not change
          // this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            // Re-asks ApplicationComponent on every get; a null result throws NullPointerException
            // with this message. The remaining factories repeat this pattern.
            return Preconditions.checkNotNull(
                applicationComponent.mySelfInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.myRobotInfoProvider =
        new Factory<MyRobotInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MyRobotInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.myRobotInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.albumInfoProvider =
        new Factory<AlbumInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public AlbumInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.albumInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Typed as OssBaseInteraction but filled from ApplicationComponent.ossPictureInteraction();
    // only the presenter uses it.
    this.ossPictureInteractionProvider =
        new Factory<OssBaseInteraction>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public OssBaseInteraction get() {
            return Preconditions.checkNotNull(
                applicationComponent.ossPictureInteraction(),
                "Cannot return null from a non-@Nullable component method");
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

    // Argument order here is OSS interaction, repository, then self, as the presenter's injector
    // takes them; the robot and album providers skip the presenter.
    this.picPreviewPresentMembersInjector =
        picPreviewPresent_MembersInjector.create(
            ossPictureInteractionProvider, dataRepositoryClientProvider, mySelfInfoProvider);

    // Wrapping the injector lets a presenter handed to the activity receive its three
    // dependencies.
    this.picPreviewPresentProvider = picPreviewPresent_Factory.create(picPreviewPresentMembersInjector);

    this.picturePreviewActivityMembersInjector =
        PicturePreviewActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            picPreviewPresentProvider);
  }

  /**
   * Runs the activity injector, so each call fetches the entity values from ApplicationComponent
   * again.
   */
  @Override
  public void inject(PicturePreviewActivity picturePreviewActivity) {
    picturePreviewActivityMembersInjector.injectMembers(picturePreviewActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming ApplicationComponent if it was not supplied; each later
     * call builds a separate component.
     */
    public PicturePreviewComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPicturePreviewComponent(this);
    }

    /**
     * Accepts the module only to null-check it, and stores nothing.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Like activityModule, this throws on null and otherwise has no effect.
     */
    @Deprecated
    public Builder picturePreviewModule(PicturePreviewModule picturePreviewModule) {
      Preconditions.checkNotNull(picturePreviewModule);
      return this;
    }

    /**
     * Throws NullPointerException at once on null; the value set last before build is the one
     * used.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
