/*
 * A @PerActivity graph for MembersManagerActivity built from ActivityModule and
 * MembersManagerModule.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.MembersManagerModule;
import com.zallabex.aiiagephone.views.activity.MembersManagerActivity;

import dagger.Component;

/**
 * Per-activity graph for MembersManagerActivity; application-level bindings come only through ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, MembersManagerModule.class})
public interface MembersManagerComponent {

    // Injects MembersManagerActivity; call it before any of its @Inject fields are read.
    void inject(MembersManagerActivity activity);
}
