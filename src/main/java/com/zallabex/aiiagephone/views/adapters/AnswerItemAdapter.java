/*
 * Binds a list of CustomAnswerBean entries to swipeable rows, each showing a label, an on/off
 * switch and, depending on two adapter flags, delete controls or a selection box. The editable
 * flag swaps the switch for the delete area and small icon. The viewing flag, reported by
 * isMultiSelectMode, shows a selection box drawn from each bean's selected state and makes the
 * switch unclickable. Every user action goes to the single OnItemClickListener with the row
 * position captured when the row was bound. The setters do not redraw anything, so callers change
 * a flag and then notify the adapter.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.utils.Tools;
import com.zallabex.aiiagephone.views.customviews.SwipeItemLayout;
import com.zallabex.data.jsonodata.bean.CustomAnswerBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerItemAdapter extends RecyclerView.Adapter<AnswerItemAdapter.MyViewHolder> {
    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rlDel;
        public SwipeItemLayout swipRoot;
        public ImageView ivDel;
        public LinearLayout llSelect;
        public ImageView ivSelect;
        public TextView answerName;
        public Switch takeEffect;
        public ImageView smallIcon;
        public LinearLayout ll_hidden;  //隐藏部分
        public ViewGroup mainSide; //正常显示部分

        public MyViewHolder(View itemView) {
            super(itemView);
            rlDel = (LinearLayout) itemView.findViewById(R.id.rl_item_del);
            swipRoot = (SwipeItemLayout) itemView.findViewById(R.id.swipe_root);
            ivDel = (ImageView) itemView.findViewById(R.id.iv_item_del);
            llSelect = (LinearLayout) itemView.findViewById(R.id.ll_select);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_item_select);
            answerName = (TextView) itemView.findViewById(R.id.answer_name);
            takeEffect = (Switch) itemView.findViewById(R.id.sw_take_effect);
            smallIcon = (ImageView) itemView.findViewById(R.id.small_icon);
            ll_hidden = (LinearLayout) itemView.findViewById(R.id.ll_hidden);
            mainSide = (ViewGroup) itemView.findViewById(R.id.main_side);
        }
    }

    private Context context;
    private List<CustomAnswerBean> customAnswerBeanList = new ArrayList<>();

    public AnswerItemAdapter(Context con, List<CustomAnswerBean> objects) {
        context = con;

        // Keeps the caller's list reference and replaces the empty list from the field
        // initializer, so later edits to that list appear once the caller notifies the adapter.
        customAnswerBeanList = objects;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Multi-select flag, set through setViewing and read back by isMultiSelectMode.
     */
    private boolean viewing = false;
    /**
     * Edit flag; while true, rows show the delete area and small icon instead of the effect
     * switch.
     */
    private boolean editable = false;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String name;
        String question;


        final CustomAnswerBean customAnswerBean = customAnswerBeanList.get(position);
        name = customAnswerBean.getName();
        question = customAnswerBean.getQuestion();
        if ((name == null || name.isEmpty()) ||
                (name.contains("未命名") && Tools.isNumeric1(name.substring(3)))) {   //没有名称或名称是自动生成的,则显示为问题，否则显示名称
            if (question == null || question.isEmpty()) {   //没有问题则直接显示名称
                // Reached when the question is also missing, so the name is shown as it is, even
                // when it is empty.
                holder.answerName.setText(name);
            } else {
                holder.answerName.setText(question);
            }
        } else {
            holder.answerName.setText(name);
        }

        if (isEditable()) {   //可以编辑
            holder.rlDel.setVisibility(View.VISIBLE);
            holder.smallIcon.setVisibility(View.VISIBLE);
            holder.takeEffect.setVisibility(View.GONE);
        } else {
            holder.rlDel.setVisibility(View.GONE);
            holder.smallIcon.setVisibility(View.GONE);
            holder.takeEffect.setVisibility(View.VISIBLE);
        }

        if (isEditable()) {
            // Attached only in edit mode; a tap on the delete area calls open() on the row's
            // SwipeItemLayout instead of deleting.
            holder.rlDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.swipRoot.open();
                }
            });
        }

        // The part revealed behind the swipe is what sends the delete request through
        // OnHandleDelete.
        holder.ll_hidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnHandleDelete(position);
            }
        });

        holder.mainSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemClick(position);
            }
        });
        // Long clicks must stay enabled; the handler below decides whether a press is consumed.
        holder.mainSide.setLongClickable(true);
        //注意,如果设置了mainSide为长按不可用,会影响子控件的可用性
        holder.mainSide.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //长按,处于多选模式则不进行多选操作,否则进行多选操作
                if (!isEditable() && !isMultiSelectMode()) {
                    // Outside edit and multi-select mode, the listener's return value decides
                    // whether the press is consumed; in either mode false is returned and nothing
                    // is forwarded.
                    return listener.OnItemLongPressed(position);
                } else {
                    return false;
                }
            }
        });

        // The selection image mirrors the bean's selected flag, and the switch is made unclickable
        // so taps in this mode cannot change the effect state.
        if (viewing) {   //多选模式
            //达到多选效果,注意checkbox跟switch在一起,switch被占用,只能用LinearLayout模拟checkbox
            if (customAnswerBean.isSelected()) {
                holder.ivSelect.setBackgroundResource(R.mipmap.checkbox_selected);
            } else {
                holder.ivSelect.setBackgroundResource(R.mipmap.checkbox_default);
            }
            holder.llSelect.setVisibility(View.VISIBLE);
            holder.takeEffect.setClickable(false);    //置为不可点击
        } else {
            holder.llSelect.setVisibility(View.GONE);
            holder.takeEffect.setClickable(true);

        }


        //进行复用View的重新赋值过程
        //先要在赋值前将监听取消

        holder.takeEffect.setOnCheckedChangeListener(null);

        //生效点击只要点击就是那样的状态,此处要进行保持,如果不保持就和原来的状态一样了
        int status = customAnswerBean.getStatus();
        // Status 0 or 4 shows the switch off and any other status shows it on; because the
        // listener was removed just before, restoring a recycled row's state does not report a
        // change through OnItemCheckedChanged.
        if (status == 0 || status == 4) {   //不生效
            holder.takeEffect.setChecked(false);
        } else {
            holder.takeEffect.setChecked(true);
        }

        // Attached only after the checked state is restored, so only changes made after binding
        // reach OnItemCheckedChanged.
        holder.takeEffect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.OnItemCheckedChanged(position, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return customAnswerBeanList.size();
    }

    /**
     * The single receiver for all row events; the handlers in onBindViewHolder call it without a
     * null check, so it must be set before rows are tapped.
     */
    private AnswerItemAdapter.OnItemClickListener listener = null;

    /**
     * 用于给item添加监听器的方法
     */
    public void setOnItemClickListener(AnswerItemAdapter.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * 弹出多选框所要显示的操作的监听
     */

    public interface OnItemClickListener {
        public void OnItemClick(int position);    //不进入编辑模式点击

        public void OnHandleDelete(int position);   //选择删除

        public boolean OnItemLongPressed(int position); //长按可点击

        public void OnItemCheckedChanged(int position, boolean isChecked);     //选择生效
    }


    /**
     * 当前是否是处于多选模式
     */
    public boolean isMultiSelectMode() {
        return viewing;
    }

    /**
     * 设置当前的状态,多选模式不能点击
     */
    public void setViewing(boolean viewing) {
        // Only stores the mode; rows show the new checkboxes and switch state once the caller
        // notifies the adapter.
        this.viewing = viewing;
    }


    /**
     * 判断是否处于可编辑状态
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * 设置当前编辑状态
     */
    public void setEditable(boolean editabled) {
        // Only stores the flag; bound rows keep their old controls until they are rebound.
        this.editable = editabled;
    }
}
