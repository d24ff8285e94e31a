package com.zallabex.aiiagephone.presenters;

import javax.inject.Inject;

/**
 * Presenter of AlarmLabelActivity. The label is edited and returned by the activity alone, so
 * this presenter has nothing to do beyond the Presenter lifecycle.
 */
public class AlarmLabelPresenter extends Presenter {

    @Inject
    public AlarmLabelPresenter() {
        super();
    }
}
