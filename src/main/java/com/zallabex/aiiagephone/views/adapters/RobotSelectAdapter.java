/*
 * Lists robots with a name, an online or offline label and an avatar. Each robot's state comes
 * from a map owned by the caller and keyed by RID, in which the value "0" means offline. Offline
 * robots have their portrait redrawn in grayscale by bitmap2Gray through a custom Glide target,
 * while online robots show it as loaded. Tapping a row hands its position to the listener set
 * through setOnItemClickListener. That listener must be set before any tap, because onClick calls
 * it without a null check.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.RoundImageView;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.HashMap;
import java.util.List;

public class RobotSelectAdapter extends RecyclerView.Adapter<RobotSelectAdapter.MyViewHolder> {

    private List<RobotInfoBean> robotInfoBeanList;
    private Context context;
    private int resourceId;
    private OnItemClickListener listener;
    /**
     * The constructor replaces this with the caller's map, which is kept by reference. That map
     * must not be null, since every bind calls isEmpty on it.
     */
    private HashMap<String,String> robotState = new HashMap<>();

    public RobotSelectAdapter(Context context,int resourceId, List<RobotInfoBean> list, HashMap<String,String> hashMap) {
        this.context = context;
        this.resourceId = resourceId;
        this.robotInfoBeanList = list;
        this.robotState = hashMap;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(resourceId,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final RobotInfoBean robotInfo = robotInfoBeanList.get(position);
        // Null entries and entries without a RID are shown blank and get no click handler.
        if(robotInfo==null || null==robotInfo.getRID()){
            holder.tv_robotName.setText(null);
            holder.tv_robot_state.setText(null);
            // Cancelling this view's pending Glide request stops a portrait that is still loading
            // for the holder's previous row from appearing in the blank row.
            Glide.clear(holder.iv_robotAvatar);
            holder.iv_robotAvatar.setImageDrawable(null);
            holder.rl_robot_list.setOnClickListener(null);
            return;
        }
        if(null!=robotInfo.getRID()) {
            holder.tv_robotName.setText(robotInfo.getRobotname());
            // An empty map marks every robot offline. Otherwise only the value "0" means offline,
            // and any other value, including a RID missing from the map, means online. Example:
            // the map {r1: "0"} shows r1 offline and r2 online.
            if (!robotState.isEmpty()) {
                if ("0".equals(robotState.get(robotInfo.getRID()))) {
                    holder.tv_robot_state.setText(R.string.outline);
                    holder.tv_robot_state.setTextColor(context.getResources().getColor(R.color.outline_color));
                    holder.tv_robot_state.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_robot_state.setText(R.string.online);
                    holder.tv_robot_state.setTextColor(context.getResources().getColor(R.color.online_color));

                    holder.tv_robot_state.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_robot_state.setText(R.string.outline);
                holder.tv_robot_state.setTextColor(context.getResources().getColor(R.color.outline_color));

                holder.tv_robot_state.setVisibility(View.VISIBLE);
            }

            // Grayscale is used exactly when the label says offline, because it follows the same
            // map checks as the label above.
            if (robotInfo.getPortrait() != null && !robotInfo.getPortrait().isEmpty()) {
                if (!robotState.isEmpty()) {
                    if ("0".equals(robotState.get(robotInfo.getRID()))) {
                        // Overriding setResource converts the loaded bitmap to gray before it
                        // reaches the view, instead of setting it unchanged.
                        BitmapImageViewTarget target = new BitmapImageViewTarget(holder.iv_robotAvatar) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                holder.iv_robotAvatar.setImageBitmap(bitmap2Gray(resource));
                            }
                        };
                        // SIZE_ORIGINAL makes Glide decode the portrait at its source dimensions
                        // rather than the view's, so bitmap2Gray works on the full-size image.
                        // Caching is skipped, so each bind fetches the portrait again.
                        Glide.with(context)
                                .load(robotInfo.getPortrait())
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .placeholder(R.mipmap.head_)
                                .error(R.mipmap.head_).into(target);
                    } else {
                        // Online robots load straight into the view at the view's size, with head_
                        // shown while loading and on error.
                        Glide.with(context)
                                .load(robotInfo.getPortrait())
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.mipmap.head_)
                                .error(R.mipmap.head_).into(holder.iv_robotAvatar);
                    }
                } else {
                    BitmapImageViewTarget target = new BitmapImageViewTarget(holder.iv_robotAvatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            holder.iv_robotAvatar.setImageBitmap(bitmap2Gray(resource));
                        }
                    };
                    Glide.with(context)
                            .load(robotInfo.getPortrait())
                            .asBitmap()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .placeholder(R.mipmap.head_)
                            .error(R.mipmap.head_).into(target);
                }
            } else {
                // A robot without a portrait URL gets head_ as its background, after the previous
                // row's load and image are cleared.
                Glide.clear(holder.iv_robotAvatar);
                holder.iv_robotAvatar.setImageDrawable(null);
                holder.iv_robotAvatar.setBackgroundResource(R.mipmap.head_);
            }


            holder.rl_robot_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so the listener receives the index this
                    // row had when it was last bound.
                    listener.OnItemClick(position);
                }
            });
        }
    }

    /**
     * Draws the source once onto a new bitmap of the same width and height, using a paint whose
     * color matrix has saturation 0. That matrix maps each pixel to a weighted gray. The result
     * uses RGB_565, which stores no alpha, so it takes two bytes per pixel against four for
     * ARGB_8888.
     */
    public Bitmap bitmap2Gray(Bitmap bmSrc) {
        int width, height;
        height = bmSrc.getHeight();
        width = bmSrc.getWidth();
        Bitmap bmpGray = null;
        bmpGray = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmpGray);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmSrc, 0, 0, paint);
        return bmpGray;
    }

    @Override
    public int getItemCount() {
        return robotInfoBeanList.size();
    }

    /**
     * Receives the adapter position of a tapped row that has a RID.
     */
    public interface OnItemClickListener{
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        listener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public RoundImageView iv_robotAvatar;
        public TextView tv_robotName;
        public TextView tv_robot_state;
        public RelativeLayout rl_robot_list;
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_robotAvatar = (RoundImageView)itemView.findViewById(R.id.robot_list_avatar);
            tv_robotName = (TextView)itemView.findViewById(R.id.robot_list_name);
            rl_robot_list = (RelativeLayout)itemView.findViewById(R.id.rl_robot_list);
            tv_robot_state = (TextView)itemView.findViewById(R.id.robot_state);
        }
    }
}
