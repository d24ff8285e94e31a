/*
 * Wraps an input stream and reports bytes consumed to an OSS progress callback about every one
 * percent of a declared total size.
 */
package com.zallabex.aiiagephone.widgets.rxImageLoader;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends InputStream {
    private long currentSize = 0;
    private long step = 1;
    private InputStream stream;
    private OSSProgressCallback progressCallback;
    private long totalSize;
    public ProgressInputStream(InputStream in,OSSProgressCallback callback,long size){
        stream = in;
        this.progressCallback = callback;
        totalSize = size;
        // Step is one hundredth of the total, so 2500 bytes reports every 25 bytes; totals of 100
        // or less keep step 1 and report each byte.
        if (totalSize>100) {
            step = totalSize/100;
        }
    }
    @Override
    public int read() throws IOException {
        final int result = stream.read();
        if (result == -1) {
            return result;
        }
        currentSize++;
        // update progress
        if (currentSize%step==0||currentSize == totalSize) {
            progressCallback.onProgress(null, currentSize, totalSize);
        }
        return result;
    }
}
