/*
 * Empty interface; unlike its siblings it does not extend MvpView.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface QuestionView{
}
