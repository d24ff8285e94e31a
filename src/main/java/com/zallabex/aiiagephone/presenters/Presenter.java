package com.zallabex.aiiagephone.presenters;

/**
 * Base of the presenters: the view forwards its lifecycle to these methods. Each does nothing
 * here; a presenter overrides the ones it needs, e.g. onDestroy to drop its subscriptions.
 */
public abstract class Presenter {

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
