/*
 * Supplies BaseAppCompatActivity with user, robot and album info taken from a parent
 * ApplicationComponent. The Builder must receive that parent before build; the private constructor
 * then wires three delegating providers into the activity's members injector, and inject applies
 * them to a given activity. No values are cached here: each get goes back to the parent.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.BaseAppCompatModule;
import com.zallabex.aiiagephone.views.activity.BaseAppCompatActivity;
import com.zallabex.aiiagephone.views.activity.BaseAppCompatActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseAppCompatComponent implements BaseAppCompatComponent {
    /**
     * A plain Factory with no caching, so every get asks the parent again.
     */
    private Provider<MySelfInfo> mySelfInfoProvider;

    private Provider<MyRobotInfo> myRobotInfoProvider;

    private Provider<AlbumInfo> albumInfoProvider;

    private MembersInjector<BaseAppCompatActivity> baseAppCompatActivityMembersInjector;

    private DaggerBaseAppCompatComponent(Builder builder) {
        assert builder != null;
        // Safe to read the builder's parent unconditionally, because build has already rejected a
        // missing one.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each anonymous factory copies the parent reference from the builder when created, so all
        // three use the parent fixed at build time.
        this.mySelfInfoProvider =
                new Factory<MySelfInfo>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public MySelfInfo get() {
                        // A null from the parent's accessor raises NullPointerException with this
                        // message instead of being injected.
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

        // Argument order fixes which provider fills which member, and the three providers must
        // already be assigned, since their current field values are what gets passed.
        this.baseAppCompatActivityMembersInjector =
                BaseAppCompatActivity_MembersInjector.create(
                        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider);
    }

    @Override
    public void inject(BaseAppCompatActivity baseAppCompatActivity) {
        // Sets the activity's injected members; it has to run before the activity reads them.
        baseAppCompatActivityMembersInjector.injectMembers(baseAppCompatActivity);
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {}

        public BaseAppCompatComponent build() {
            // Fails with an IllegalStateException naming ApplicationComponent when no parent was
            // set, because initialize reads it unconditionally.
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBaseAppCompatComponent(this);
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
        public Builder baseAppCompatModule(BaseAppCompatModule baseAppCompatModule) {
            Preconditions.checkNotNull(baseAppCompatModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Null fails immediately with NullPointerException, so build only ever sees an unset
            // or non-null parent.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
