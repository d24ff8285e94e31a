/*
 * Abstract base for cache sources, each turning a url key into a Data stream.
 */
package com.zallabex.aiiagephone.widgets.rxImageLoader.cacheobservers;

import com.zallabex.data.entities.Data;

import rx.Observable;

public abstract class CacheObservable {

    public abstract Observable<Data> getObservable(String url);

}
