/*
 * Implements AddFamilyMemberComponent by wiring providers and members injectors. build() requires
 * an ApplicationComponent, and the constructor runs initialize once. Initialize wraps four of that
 * component's provision methods in null-checking providers, then builds the presenter's injector
 * and factory, then the activity's injector. inject hands the activity to that last injector, so
 * each MySelfInfo, MyRobotInfo, AlbumInfo and DataRepositoryClient lookup goes back to the
 * ApplicationComponent at injection time.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AddFamilyMemberModule;
import com.zallabex.aiiagephone.presenters.AddNewMemberPresent;
import com.zallabex.aiiagephone.presenters.AddNewMemberPresent_Factory;
import com.zallabex.aiiagephone.presenters.AddNewMemberPresent_MembersInjector;
import com.zallabex.aiiagephone.views.activity.AddFamilyMemberActivity;
import com.zallabex.aiiagephone.views.activity.AddFamilyMemberActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddFamilyMemberComponent implements AddFamilyMemberComponent {
  private MembersInjector<AddFamilyMemberActivity> addFamilyMemberActivityMembersInjector;

  private Provider<AddNewMemberPresent> addNewMemberPresentProvider;

  private MembersInjector<AddNewMemberPresent> addNewMemberPresentMembersInjector;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  /**
   * Private, so build() is the only way in. The assert is checked only when JVM assertions are
   * enabled, and build() always passes itself.
   */
  private DaggerAddFamilyMemberComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter injector reads two providers, the presenter factory reads that
   * injector, and the activity injector reads the presenter provider, so each assignment must
   * follow the fields it reads.
   */
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.applicationComponent into a final field when
    // initialize runs and calls the matching provision method on every get(), with no caching
    // here.
    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            // A null from the provision method fails here with a NullPointerException carrying
            // this message when get() is called, not when the component is built.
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

        // The presenter's injected members draw on MySelfInfo and DataRepositoryClient only, while
        // MyRobotInfo and AlbumInfo go to the activity alone.
        this.addNewMemberPresentMembersInjector =
        AddNewMemberPresent_MembersInjector.create(mySelfInfoProvider,dataRepositoryClientProvider);

    // The presenter factory is given the members injector built just above, which is why that
    // injector must be assigned first.
    this.addNewMemberPresentProvider =
        AddNewMemberPresent_Factory.create(addNewMemberPresentMembersInjector);

    this.addFamilyMemberActivityMembersInjector =
        AddFamilyMemberActivity_MembersInjector.create(
                mySelfInfoProvider,myRobotInfoProvider,albumInfoProvider, addNewMemberPresentProvider);
  }

  @Override
  public void inject(AddFamilyMemberActivity activity) {
    addFamilyMemberActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming ApplicationComponent if
     * applicationComponent(...) was never called, since every provider in initialize reads that
     * reference.
     */
    public AddFamilyMemberComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddFamilyMemberComponent(this);
    }

    /**
     * Rejects null and otherwise ignores the module: nothing in initialize reads
     * AddFamilyMemberModule or ActivityModule, so passing one changes no binding.
     */
    @Deprecated
    public Builder addFamilyMemberModule(AddFamilyMemberModule addFamilyMemberModule) {
      Preconditions.checkNotNull(addFamilyMemberModule);
      return this;
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
