/*
 * Builds the injection graph for AnswerSettingActivity on top of a parent ApplicationComponent. A
 * Builder collects that parent, the private constructor wires the providers once in initialize,
 * and inject pushes them into an activity. The user, robot and album values are fetched from the
 * parent on each get, with nulls rejected, while the presenter comes from its own factory. Callers
 * must set applicationComponent before build, then call inject with each activity to fill.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AnswerSettingModule;
import com.zallabex.aiiagephone.presenters.AnswerSettingPresenter;
import com.zallabex.aiiagephone.presenters.AnswerSettingPresenter_Factory;
import com.zallabex.aiiagephone.views.activity.AnswerSettingActivity;
import com.zallabex.aiiagephone.views.activity.AnswerSettingActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAnswerSettingComponent implements AnswerSettingComponent {
    /**
     * A plain Factory that asks the parent's mySelfInfo on every get; this component adds no
     * caching of its own.
     */
    private Provider<MySelfInfo> mySelfInfoProvider;

    private Provider<MyRobotInfo> myRobotInfoProvider;

    private Provider<AlbumInfo> albumInfoProvider;

    /**
     * Not wrapped in a scoping provider, so this component adds no caching on top of the presenter
     * factory.
     */
    private Provider<AnswerSettingPresenter> answerSettingPresenterProvider;

    private MembersInjector<AnswerSettingActivity> answerSettingActivityMembersInjector;

    private DaggerAnswerSettingComponent(Builder builder) {
        // Only Builder.build calls this constructor, and build has already rejected a missing
        // parent, so initialize can read builder.applicationComponent directly.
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
                    // Captured when the factory object is created inside initialize, so later
                    // changes to the same Builder do not reach this provider.
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public MySelfInfo get() {
                        // A null from the parent throws NullPointerException with this message
                        // instead of being handed to the activity.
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

        // The presenter gets no field injection here, which is why a no-op members injector is
        // passed to its factory.
        this.answerSettingPresenterProvider =
                AnswerSettingPresenter_Factory.create(MembersInjectors.noOp());

        // Provider order must match the parameters of the activity's members injector, and all
        // four fields must be assigned above this line, since their current values are what gets
        // passed.
        this.answerSettingActivityMembersInjector =
                AnswerSettingActivity_MembersInjector.create(
                        mySelfInfoProvider,
                        myRobotInfoProvider,
                        albumInfoProvider,
                        answerSettingPresenterProvider);
    }

    @Override
    public void inject(AnswerSettingActivity answerSettingActivity) {
        // Fills the activity's injected members from the four providers; it must run before the
        // activity reads those members.
        answerSettingActivityMembersInjector.injectMembers(answerSettingActivity);
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {}

        public AnswerSettingComponent build() {
            // Checked here rather than in the setter, so a builder that never received a parent
            // fails at build time with an IllegalStateException naming the missing type.
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAnswerSettingComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This
         *     method is a no-op.
         */
        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This
         *     method is a no-op.
         */
        @Deprecated
        public Builder answerSettingModule(AnswerSettingModule answerSettingModule) {
            Preconditions.checkNotNull(answerSettingModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // A null argument throws NullPointerException at once, so the field is either unset or
            // non-null.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
