/*
 * Declares the Dagger graph used by AddMemberValidateActivity: building it needs an
 * ApplicationComponent as its dependency, plus ActivityModule and AddMemberValidateModule, and
 * inject then fills the activity's injected members.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AddMemberValidateModule;
import com.zallabex.aiiagephone.views.activity.AddMemberValidateActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AddMemberValidateModule.class})
public interface AddMemberValidateComponent {
  void inject(AddMemberValidateActivity addMemberValidateActivity);
}
