/*
 * Supplies DataRepositoryClientIns instances for Dagger. Each get() builds a new object with the
 * no-argument constructor and passes it through the members injector, so the object's fields are
 * filled before it is returned.
 */
package com.zallabex.data.repository.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DataRepositoryClientIns_Factory implements Factory<DataRepositoryClientIns> {
  private final MembersInjector<DataRepositoryClientIns>
      dataRepositoryClientInsMembersInjector;

  public DataRepositoryClientIns_Factory(
      MembersInjector<DataRepositoryClientIns> dataRepositoryClientInsMembersInjector) {
    // The check runs only with assertions enabled, so by default a null injector is accepted here.
    assert dataRepositoryClientInsMembersInjector != null;
    this.dataRepositoryClientInsMembersInjector = dataRepositoryClientInsMembersInjector;
  }

  @Override
  public DataRepositoryClientIns get() {
    return MembersInjectors.injectMembers(
        dataRepositoryClientInsMembersInjector, new DataRepositoryClientIns());
  }

  public static Factory<DataRepositoryClientIns> create(
      MembersInjector<DataRepositoryClientIns> dataRepositoryClientInsMembersInjector) {
    return new DataRepositoryClientIns_Factory(dataRepositoryClientInsMembersInjector);
  }
}
