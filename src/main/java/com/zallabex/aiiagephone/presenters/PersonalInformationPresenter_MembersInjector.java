/*
 * Fills the three @Inject fields of a PersonalInformationPresenter from Providers. injectMembers
 * assigns all three in one pass, while each static inject method sets a single field from a
 * Provider passed in by the caller. Each field gets whatever its Provider returns at injection
 * time, so whether objects are shared between presenters depends on the Providers.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationPresenter_MembersInjector
  implements MembersInjector<PersonalInformationPresenter>
{
  private final Provider<AuthHelper> authHelperProvider;
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;

  /**
   * The parameter order is mySelfInfo, repository and authHelper, which differs from the order in
   * which the fields are declared.
   */
  public PersonalInformationPresenter_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<AuthHelper> authHelperProvider)
  {
    // These null checks are asserts, so they are skipped unless assertions are enabled.
    assert (mySelfInfoProvider != null);
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert (dataRepositoryClientProvider != null);
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert (authHelperProvider != null);
    this.authHelperProvider = authHelperProvider;
  }

  public static MembersInjector<PersonalInformationPresenter> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<AuthHelper> authHelperProvider)
  {
    return new PersonalInformationPresenter_MembersInjector(mySelfInfoProvider, dataRepositoryClientProvider, authHelperProvider);
  }

  @Override
  public void injectMembers(PersonalInformationPresenter instance)
  {
    // Rejects a null target with an explicit message before any Provider is queried.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Fields are assigned in the order mySelfInfo, dataRepositoryClient, authHelper. If a Provider
    // throws, the fields after it stay unset.
    instance.mySelfInfo = this.mySelfInfoProvider.get();
    instance.dataRepositoryClient = this.dataRepositoryClientProvider.get();
    instance.authHelper = this.authHelperProvider.get();
  }

  /**
   * Sets one field from the given Provider, without the null check that injectMembers performs.
   */
  public static void injectMySelfInfo(PersonalInformationPresenter instance, Provider<MySelfInfo> mySelfInfoProvider)
  {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectDataRepositoryClient(PersonalInformationPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider)
  {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectAuthHelper(PersonalInformationPresenter instance, Provider<AuthHelper> authHelperProvider)
  {
    instance.authHelper = authHelperProvider.get();
  }
}
