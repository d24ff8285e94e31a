package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;

import java.util.List;

/**
 * Pages of CollecBigPicActivity: the collected pictures by file name; the activity itself moves the
 * pager to the picture tapped.
 */
public class MyCollectPagerAdapter extends PicturePagerAdapter<String> {

    public MyCollectPagerAdapter(List<String> list, Context context, int clickPosition) {
        super(list, context);
    }

    @Override
    String fileOf(String item) {
        return item;
    }
}
