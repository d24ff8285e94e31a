package com.zallabex.aiiagephone.presenters;

import javax.inject.Inject;

/**
 * Presenter of AlarmRepeatActivity. The repeat days are picked and returned by the activity alone,
 * so this presenter has nothing to do beyond the Presenter lifecycle.
 */
public class AlarmRepeatPresenter extends Presenter {

    @Inject
    public AlarmRepeatPresenter() {
        super();
    }
}
