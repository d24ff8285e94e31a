/*
 * Lays out an album as RecyclerView rows of up to three pictures, with a baby header on the first
 * row and a date divider on rows that carry a date. onBindViewHolder fills the header from the
 * AlbumMemberEnity and builds age and relative-day labels from yyyy-MM-dd strings. It then passes
 * each non-null picture slot to setPicView. Two flags steer setPicView: loadable chooses between
 * loading through RxImageLoader and a default picture, and viewing turns taps into selection
 * toggles kept in ImageListContent.SELECTED_IMAGES. Every picture tap goes to the
 * OnItemClickListener, which must be set first.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.utils.DensityUtil;
import com.zallabex.aiiagephone.widgets.CircleImageView;
import com.zallabex.aiiagephone.widgets.rxImageLoader.RxImageLoader;
import com.zallabex.common.utils.entity.AlbumMemberEnity;
import com.zallabex.common.utils.entity.pictureinfo;
import com.zallabex.data.function.DoTime;
import com.zallabex.data.function.ImageListContent;
import com.zallabex.data.jsonodata.bean.AlbumRowEntity;
import com.zallabex.data.jsonodata.bean.AlubmPicBean;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.MyViewHolder> {

    /**
     * Picture size in dp. setPicView converts it to pixels on each bind and passes it to the
     * loader as the target width and height.
     */
    private static final double image_w = 114.66;
    private static final double image_h = 114.0;
    private Context mcontext;
    private List<AlbumRowEntity> mPicRowlist;
    private OnItemClickListener listener;
    private AlbumMemberEnity mBabyInfo;

    private boolean viewing = false;//控制相册列表是否是浏览状态
    private boolean loadable = true;//控制是否加载图片

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout babyHead;
        public TextView bbname;
        public TextView bbday;
        public CircleImageView image;
        public RelativeLayout rlLineText;
        public TextView daynum;
        public TextView date;
        public ImageView picLeft;
        public ImageView picMiddle;
        public ImageView picRight;
        public ImageView checkLeft;
        public ImageView checkMiddle;
        public ImageView checkRight;

        public MyViewHolder(View itemView) {
            super(itemView);
            babyHead = itemView.findViewById(R.id.baby_head);
            bbname = itemView.findViewById(R.id.bb_name);
            bbday = itemView.findViewById(R.id.bb_date);
            image = itemView.findViewById(R.id.bb_photo);
            rlLineText = itemView.findViewById(R.id.line_text);
            daynum = itemView.findViewById(R.id.bb_days_num);
            date = itemView.findViewById(R.id.time);
            picLeft = itemView.findViewById(R.id.pic_image_left);
            picMiddle = itemView.findViewById(R.id.pic_image_middle);
            picRight = itemView.findViewById(R.id.pic_image_right);
            checkLeft = itemView.findViewById(R.id.check_gou_left);
            checkMiddle = itemView.findViewById(R.id.check_gou_middle);
            checkRight = itemView.findViewById(R.id.check_gou_right);

        }
    }

    /**
     * Both arguments are kept by reference. babyinfo must be non-null, because binding position 0
     * calls getBabyId() on it.
     */
    public AlbumAdapter(Context context, List<AlbumRowEntity> objects, AlbumMemberEnity babyinfo) {
        this.mcontext = context;
        this.mPicRowlist = objects;
        this.mBabyInfo = babyinfo;
    }

    /**
     * This setter and setLoadable only store the flag; rows already bound keep their look until
     * they are bound again.
     */
    public void setViewing(boolean viewing) {
        this.viewing = viewing;
    }

    public boolean isViewing() {
        return viewing;
    }

    public boolean isLoadable() {
        return loadable;
    }

    public void setLoadable(boolean loadable) {
        this.loadable = loadable;
    }

    @Override
    public AlbumAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mcontext).inflate(R.layout.pic_list, parent, false);
        final MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    //设置小孩头像 ,姓名和下面的天数
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //姓名头像等天数 第一条记录时候现实
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The header appears only on the first row and only when a baby id exists; in every other
        // case it is hidden.
        if (position == 0 && mBabyInfo.getBabyId() != null) {
            holder.bbname.setText(mBabyInfo.getName());
            Picasso.with(mcontext)
                    .load(mBabyInfo.getPortrait())
                    .placeholder(R.mipmap.portrait_default)
                    .error(R.mipmap.portrait_default)
                    .noFade()
                    .into(holder.image);
            Date date = null;
            try {
                // A null or unparseable birthday leaves date null and clears the age text, so a
                // recycled row shows no stale value.
                if (mBabyInfo.getBirthday() != null) {
                    date = sdf.parse(mBabyInfo.getBirthday());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date == null) {
                holder.bbday.setText("");
            } else {
            // The returned array is read as years, months and days, each followed by its Chinese
            // unit, then at index 3 a total day count shown in parentheses.
            int[] tiemnum = DoTime.getDateLength(date, now);
            String textdate =
                    String.valueOf(tiemnum[0]) + "岁" +
                            String.valueOf(tiemnum[1]) + "个月" +
                            String.valueOf(tiemnum[2]) + "天(第" +
                            String.valueOf(tiemnum[3]) + "天)";
            holder.bbday.setText(textdate);
            }
            holder.babyHead.setVisibility(View.VISIBLE);
        } else {
            holder.babyHead.setVisibility(View.GONE);
        }

        //图片列表从这里开始
        AlbumRowEntity albumRowEntity = mPicRowlist.get(position);
        // Rows without a date hide the whole divider, which holds both the age view and the
        // relative-day label.
        if (albumRowEntity.getDate() == null) {
            holder.rlLineText.setVisibility(View.GONE);
        } else {
            holder.rlLineText.setVisibility(View.VISIBLE);
            Date pos_date = null;
            // The age at the row's date shows only when the row carries the baby birthday and both
            // strings parse. A parse failure prints the message and hides the age view.
            if (albumRowEntity.getBabyBirthday() != null) {
                int[] datelist = null;
                try {
                    pos_date = sdf.parse(albumRowEntity.getDate());
                    datelist = DoTime.getDateLength(sdf.parse(albumRowEntity.getBabyBirthday()), pos_date);
                } catch (ParseException e) {
                    System.out.println(e.getMessage()); 
                }
                if (datelist != null) {
                String s1 =
                        String.valueOf(datelist[0]) + "岁" +
                                String.valueOf(datelist[1]) + "个月" +
                                String.valueOf(datelist[2]) + "天";
                holder.daynum.setText(s1);
                holder.daynum.setVisibility(View.VISIBLE);
                } else {
                    holder.daynum.setVisibility(View.GONE);
                }
            } else {
                holder.daynum.setVisibility(View.GONE);
            }
            if (albumRowEntity.getDate() != null) {
                try {
                    pos_date = sdf.parse(albumRowEntity.getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Today is found by comparing formatted strings. The other labels divide the
                // millisecond gap between now and midnight of the row date by one day, dropping
                // the remainder. With now at 15:00, yesterday's midnight is 39 hours back, giving
                // 1 and the yesterday label. Two days back is 63 hours, giving 2 and the
                // day-before-yesterday label. Any other gap shows the raw date.
                if (sdf.format(now).equals(albumRowEntity.getDate())) {
                    holder.date.setText("今天");
                } else if (pos_date == null) {
                    holder.date.setText(albumRowEntity.getDate());
                } else if ((now.getTime() - pos_date.getTime()) / 86400000 == 1) {
                    holder.date.setText("昨天");
                } else if ((now.getTime() - pos_date.getTime()) / 86400000 == 2) {
                    holder.date.setText("前天");
                } else {
                    holder.date.setText(albumRowEntity.getDate());
                }
            }

        }
        //图片url

        if (albumRowEntity.getPicLeft() != null) {
            // All three slots share the row's getFileDate(), which setPicView stores with a
            // picture when it is selected.
            setPicView(
                    position,
                    holder.picLeft,
                    holder.checkLeft,
                    albumRowEntity.getPicLeft(),
                    albumRowEntity.getFileDate()
            );
            holder.picLeft.setVisibility(View.VISIBLE);
        } else {
            // An empty slot hides both its image and its check mark, so a recycled row shows
            // nothing from the row it held before.
            holder.picLeft.setVisibility(View.GONE);
            holder.checkLeft.setVisibility(View.GONE);
        }
        if (albumRowEntity.getPicMiddle() != null) {
            setPicView(
                    position,
                    holder.picMiddle,
                    holder.checkMiddle,
                    albumRowEntity.getPicMiddle(),
                    albumRowEntity.getFileDate()
            );
            holder.picMiddle.setVisibility(View.VISIBLE);
        } else {
            holder.picMiddle.setVisibility(View.GONE);
            holder.checkMiddle.setVisibility(View.GONE);
        }
        if (albumRowEntity.getPicRight() != null) {
            setPicView(
                    position,
                    holder.picRight,
                    holder.checkRight,
                    albumRowEntity.getPicRight(),
                    albumRowEntity.getFileDate()
            );
            holder.picRight.setVisibility(View.VISIBLE);
        } else {
            holder.picRight.setVisibility(View.GONE);
            holder.checkRight.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void  OnItemClick(int pos, AlubmPicBean.DataBean.PicsBean picsBean);
    }

    /**
     * Binds one picture slot: it sizes and loads the image, then sets the check mark and tap
     * handler for the current viewing mode. Each bind replaces the handler left on the recycled
     * view.
     */
    private void setPicView(
            final int position,
            ImageView mView,
            final ImageView checkImag,
            final AlubmPicBean.DataBean.PicsBean picsBean,
            final String date
    ) {
            int w = (int) DensityUtil.dip2px(mcontext, (float) image_w);
            int h = (int) DensityUtil.dip2px(mcontext, (float) image_h);
        // With loading off, the default picture is set instead of starting a load, so the slot
        // never keeps another row's image.
        if (loadable){
            RxImageLoader.instance.getLoaderObservable(mcontext, mView, picsBean.getPicFile(), w, h);
        } else {
            mView.setImageResource(R.mipmap.pic_default);
        }
        // In viewing mode the check mark is always shown and follows picsBean.isSelect(), which
        // the handler below keeps matched with ImageListContent.
        if (isViewing()) {
            if (picsBean.isSelect()) {
                checkImag.setImageResource(R.mipmap.selected);
                checkImag.setVisibility(View.VISIBLE);
            } else {
                checkImag.setImageResource(R.mipmap.unselected);
                checkImag.setVisibility(View.VISIBLE);
            }
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pictureinfo picinfo = new pictureinfo(picsBean.getPicID(), picsBean.getPicFile(), date);
                    // A selected picture is removed from the shared selection and unmarked. An
                    // unselected one is added only while fewer than 9 are selected, so a tap when
                    // 9 are already selected leaves the bean and mark unchanged. The listener is
                    // told of the tap in every case.
                    if (picsBean.isSelect()) {
                        ImageListContent.moveImageSelected(picinfo);
                        picsBean.setSelect(false);
                        checkImag.setImageResource(R.mipmap.unselected);
                        checkImag.setVisibility(View.VISIBLE);
                    } else {
                        if (ImageListContent.SELECTED_IMAGES.size() < 9) {
                            ImageListContent.toggleImageSelected(picinfo);
                            picsBean.setSelect(true);
                            checkImag.setImageResource(R.mipmap.selected);
                            checkImag.setVisibility(View.VISIBLE);
                        }
                    }

                    listener.OnItemClick(position,picsBean);
                }

            });
        } else {
            // Outside viewing mode a tap only goes to the listener, and no selection state
            // changes.
            checkImag.setVisibility(View.GONE);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnItemClick(position, picsBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mPicRowlist.size();
    }

    /**
     * Must be set before any picture is tapped, because both tap handlers call it directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
}
