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
 * Pages of the picture viewers: one zoomable page per picture file, loaded through RxImageLoader
 * (memory, disk, then OSS). Subclasses say which file a list element names.
 */
public abstract class PicturePagerAdapter<T> extends PagerAdapter {
    private final List<T> mList;
    private final Context mContext;

    PicturePagerAdapter(List<T> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    abstract String fileOf(T item);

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
                fileOf(mList.get(position)), 1280, 963);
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
