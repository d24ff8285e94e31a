/*
 * Empty base interface that many view contracts here extend, giving them one common supertype.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface MvpView {
}
