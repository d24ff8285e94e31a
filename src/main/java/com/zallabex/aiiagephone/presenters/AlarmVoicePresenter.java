package com.zallabex.aiiagephone.presenters;

import javax.inject.Inject;

/**
 * Presenter of AlarmVoiceActivity. The voice list is kept in AlarmVoiceInfo by the activity, so
 * this presenter has nothing to do beyond the Presenter lifecycle.
 */
public class AlarmVoicePresenter extends Presenter {

    @Inject
    public AlarmVoicePresenter() {
        super();
    }
}
