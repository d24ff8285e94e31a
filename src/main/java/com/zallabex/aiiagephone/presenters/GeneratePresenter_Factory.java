/*
 * Supplies GeneratePresenter instances to Dagger: each get() builds a new presenter with the
 * no-argument constructor and then runs the stored members injector over it.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GeneratePresenter_Factory implements Factory<GeneratePresenter> {
  private final MembersInjector<GeneratePresenter> generatePresenterMembersInjector;

  public GeneratePresenter_Factory(
      MembersInjector<GeneratePresenter> generatePresenterMembersInjector) {
    // The check only runs when assertions are enabled; otherwise a null injector fails later, in
    // get().
    assert generatePresenterMembersInjector != null;
    this.generatePresenterMembersInjector = generatePresenterMembersInjector;
  }

  @Override
  public GeneratePresenter get() {
    return MembersInjectors.injectMembers(
        generatePresenterMembersInjector, new GeneratePresenter());
  }

  public static Factory<GeneratePresenter> create(
      MembersInjector<GeneratePresenter> generatePresenterMembersInjector) {
    return new GeneratePresenter_Factory(generatePresenterMembersInjector);
  }
}
