package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.UserModule;
import com.zallabex.aiiagephone.views.activity.MainActivity;
import com.zallabex.aiiagephone.views.fragment.AlbumFragment;
import com.zallabex.aiiagephone.views.fragment.ConversationFragment;
import com.zallabex.aiiagephone.views.fragment.DiscoveryFragment;
import com.zallabex.aiiagephone.views.fragment.MeFragment;
import com.zallabex.aiiagephone.views.fragment.MyRobotFragment;
import com.zallabex.aiiagephone.views.fragment.VideoFragment;

import dagger.Component;

/**
 * A scope {@link PerActivity} component.
 * Injects MainActivity and the fragments it hosts (the four tabs, the robot pages and the
 * conversation overlay). Extends ActivityComponent, so activity() is exposed to sub-graphs.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, UserModule.class})
public interface UserComponent extends ActivityComponent {
    void inject(MainActivity mainActivity);

    void inject(AlbumFragment albumFragment);

    void inject(VideoFragment videoFragment);

    void inject(MyRobotFragment robotFragment);

    void inject(ConversationFragment conversationFragment);

    void inject(DiscoveryFragment discoveryFragment);

    void inject(MeFragment meFragment);
}
