/*
 * Maps each album entry to its picture file, so the shared pager base can load it.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;

import com.zallabex.common.utils.entity.pictureinfo;

import java.util.List;

/**
 * Pages of PicturePreviewActivity: the album pictures.
 */
public class picPreviewAdapter extends PicturePagerAdapter<pictureinfo> {

    public picPreviewAdapter(List<pictureinfo> list, Context context) {
        super(list, context);
    }

    @Override
    String fileOf(pictureinfo item) {
        // The file name that RxImageLoader receives for the page.
        return item.getPicFile();
    }
}
