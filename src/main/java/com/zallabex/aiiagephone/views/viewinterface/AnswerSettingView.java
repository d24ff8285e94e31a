/*
 * An empty marker over MvpView; implementers have nothing extra to supply.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface AnswerSettingView extends MvpView {
}
