package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zallabex.aiiagephone.widgets.MyCollPicImageView;
import com.zallabex.aiiagephone.widgets.rxImageLoader.RxImageLoader;

import java.util.List;

import rx.Subscription;

/**
 * Pages of CollecBigPicActivity: the collected pictures by file name; the activity itself moves the pager to the picture tapped. One zoomable page per picture, loaded through RxImageLoader (memory, disk, then OSS).
 */
public class MyCollectPagerAdapter extends PagerAdapter {
    private final List<String> mList;
    private final Context mContext;

    public MyCollectPagerAdapter(List<String> list, Context context, int clickPosition) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MyCollPicImageView imageView = new MyCollPicImageView(mContext);
        Subscription subscription = RxImageLoader.instance.getLoaderObservable(mContext, imageView,
                mList.get(position), 1280, 963);
        imageView.setTag(subscription);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        if (view.getTag() instanceof Subscription) {
            ((Subscription) view.getTag()).unsubscribe();
        }
        container.removeView(view);
    }

    /**
     * Pages are rebuilt after notifyDataSetChanged, so a deleted or uncollected picture disappears.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
