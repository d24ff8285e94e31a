/*
 * Supplies the picture cells of one date group in the collection screen's nested GridView. Each
 * cell loads its picture through RxImageLoader at a fixed dp size and shows a selection mark.
 * Selection mode is not stored here: each getView asks the owning MyCollectionListviewAdapter
 * through isViewing() and reads the bean's isChoose(), so changes made by the list adapter show on
 * the next redraw.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.utils.DensityUtil;
import com.zallabex.aiiagephone.widgets.rxImageLoader.RxImageLoader;
import com.zallabex.data.jsonodata.bean.MyCollecPicBean;

import java.util.List;

public class MyCollectionGridviewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Fixed cell size in dp, converted to pixels on every getView and passed to the loader as the
     * target width and height.
     */
    private static final double image_w = 114.66;
    private static final double image_h = 114;
    private MyCollectionListviewAdapter mAdapter;
    private List<MyCollecPicBean.DataBean.CollinfoBean.PicsBean> mList;

    public MyCollectionGridviewAdapter(Context mContext, List<MyCollecPicBean.DataBean.CollinfoBean.PicsBean> mList, MyCollectionListviewAdapter adapter) {
        this.mList = mList;
        this.mContext = mContext;
        this.mAdapter = adapter;
    }

    @Override
    public int getCount() {
        // A null list yields no cells, and getItem returns null for it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled cell reuses the holder stored in its tag, skipping inflation and view
        // lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_collectpic_item, null, false);
            holder.iv_collecpic = (ImageView) convertView.findViewById(R.id.iv_collectpic);
            holder.iv_collec_ischeck = (ImageView) convertView.findViewById(R.id.iv_collec_ischeck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int w = DensityUtil.dip2px(mContext,(float)image_w);
        int h = DensityUtil.dip2px(mContext,(float)image_h);
        RxImageLoader.instance.getLoaderObservable(mContext, holder.iv_collecpic,mList.get(position).getPicFile(),w,h);
        // Both branches set visibility explicitly, because a recycled cell may still show the mark
        // from its previous use.
        if (!mAdapter.isViewing()) {
            holder.iv_collec_ischeck.setVisibility(View.GONE);
        } else {
            holder.iv_collec_ischeck.setVisibility(View.VISIBLE);
            if (mList.get(position).isChoose()) {
                holder.iv_collec_ischeck.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.iv_collec_ischeck.setBackgroundResource(R.mipmap.unselected);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_collecpic, iv_collec_ischeck;
    }
}
