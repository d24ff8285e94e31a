/*
 * Creates a new FaceRecordPresenter on every get(), passes it through the stored members injector
 * and returns it with its injected fields set. create() is a static shorthand for the constructor,
 * whose null assert is checked only with Java assertions turned on.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FaceRecordPresenter_Factory implements Factory<FaceRecordPresenter> {
  private final MembersInjector<FaceRecordPresenter> faceRecordPresenterMembersInjector;

  public FaceRecordPresenter_Factory(
      MembersInjector<FaceRecordPresenter> faceRecordPresenterMembersInjector) {
    assert faceRecordPresenterMembersInjector != null;
    this.faceRecordPresenterMembersInjector = faceRecordPresenterMembersInjector;
  }

  @Override
  public FaceRecordPresenter get() {
    return MembersInjectors.injectMembers(
        faceRecordPresenterMembersInjector, new FaceRecordPresenter());
  }

  public static Factory<FaceRecordPresenter> create(
      MembersInjector<FaceRecordPresenter> faceRecordPresenterMembersInjector) {
    return new FaceRecordPresenter_Factory(faceRecordPresenterMembersInjector);
  }
}
