/*
 * A single shared enum factory: the presenter has no injected fields, so get() just constructs a
 * new instance on each call.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.internal.Factory;

public enum FillinginMyInfoPresenter_Factory implements Factory<FillinginMyInfoPresenter> {
  INSTANCE;

  @Override
  public FillinginMyInfoPresenter get() {
    return new FillinginMyInfoPresenter();
  }

  public static Factory<FillinginMyInfoPresenter> create() {
    return INSTANCE;
  }
}
