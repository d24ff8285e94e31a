/*
 * Lets the user choose the alarm voice for one robot, either one of three fixed presets or a
 * custom phrase from a stored list, and whether the robot dances, then hands both back to the
 * caller. onCreate reads the current choice from the launching intent and loads the list from
 * AlarmVoiceInfo under the robot id joined with the user id. It seeds that list with three default
 * phrases when it is missing or empty, builds the RecyclerView and marks the current choice.
 * Selection lives in two places, the visibility of three preset check icons and the selected flag
 * on each bean, and cancelSelect clears both before any new choice. Deletions and additions are
 * written back to the cache, and the list is held to at most seven entries by checkListSize and
 * onClick.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.AlarmVoiceComponent;
import com.zallabex.aiiagephone.di.components.DaggerAlarmVoiceComponent;
import com.zallabex.aiiagephone.di.modules.AlarmVoiceModule;
import com.zallabex.aiiagephone.presenters.AlarmVoicePresenter;
import com.zallabex.aiiagephone.views.adapters.AlarmVoiceItemAdapter;
import com.zallabex.aiiagephone.views.viewinterface.AlarmVoiceView;
import com.zallabex.aiiagephone.widgets.DividerItemDecoration;
import com.zallabex.aiiagephone.widgets.OnRecyclerItemClickListener;
import com.zallabex.aiiagephone.widgets.SwipeAlarmVoiceRecyclerView;
import com.zallabex.data.entities.AlarmVoiceInfo;
import com.zallabex.data.jsonodata.bean.CustomAlarmVoiceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AlarmVoiceActivity extends BaseActivity implements AlarmVoiceView{
    @BindView(R.id.rv_alarm_voice_list) SwipeAlarmVoiceRecyclerView swipeAlarmVoiceRecyclerView;
    @BindView(R.id.main_title) TextView mainTitle;
    @BindView(R.id.sw_dance) Switch swDance;
    @BindView(R.id.music_one_select) ImageView musicOneSelect;
    @BindView(R.id.music_two_select) ImageView musicTwoSelect;
    @BindView(R.id.music_three_select) ImageView musicThreeSelect;
    @BindView(R.id.rl_custom_voice)
    RelativeLayout rlCustomVoice;
    private Context context;

    private String rid;
    /**
     * 1 means dancing is on and any other value means off; it mirrors swDance and is returned
     * under "alarm_dance".
     */
    private int dance = 0;
    /**
     * The chosen voice: either one of the three preset strings starting with "&&&" or the text of
     * a custom bean. onCreate replaces it with the "alarm_voice" extra.
     */
    private String alarmVoice = "主人，起床啦";

    /**
     * Matched in onActivityResult to recognise the result from AlarmCustomVoiceActivity.
     */
    private final int ALARM_CUSTOM_VOICE_REQUEST_CODE = 0;

    private AlarmVoiceComponent userComponent;

    private ItemTouchHelper mItemTouchHelper;

    /**
     * The list object given to the adapter in initView. The code edits it in place and then calls
     * a notify method, so it must not be reassigned after initView runs.
     */
    private List<CustomAlarmVoiceBean> customAlarmVoiceBeanList;

    @Inject
    AlarmVoicePresenter alarmVoicePresenter;

    @Inject
    AlarmVoiceInfo alarmVoiceInfo;

    private AlarmVoiceItemAdapter alarmVoiceItemAdapter;

    public AlarmVoiceActivity(){
        customAlarmVoiceBeanList = new ArrayList<>();
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context,AlarmVoiceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_alarm_voice);
        // Injection runs first so that alarmVoiceInfo and alarmVoicePresenter are set before use.
        // ButterKnife.bind must come before any @BindView field, such as mainTitle, is touched.
        initInjector();
        ButterKnife.bind(this);
        mainTitle.setText(R.string.alarm_voice);
        context = this;

        Intent intent = getIntent();
        rid = intent.getStringExtra("robot_id");
        dance = intent.getIntExtra("alarm_dance",0);
        alarmVoice = intent.getStringExtra("alarm_voice");

        // Only an exact 1 turns the switch on; a missing extra defaults to 0.
        if(1 == dance) {
            swDance.setChecked(true);
        } else {
            swDance.setChecked(false);
        }
        // Keeps dance in step with every toggle, so the value returned on exit is the switch's
        // last state.
        swDance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    dance = 1;
                } else {
                    dance = 0;
                }
            }
        });

        // The cache must be loaded before any lookup by key, or getAlarmVoiceList would be reading
        // unloaded data.
        alarmVoiceInfo.getAlarmVoiceInfoCache();
        // The key is a plain concatenation, so each user keeps a separate list per robot; for
        // example, rid "r1" and user id "u9" give "r1u9".
        String ridUserId = rid + mySelfInfo.getUserID();

        // Both branches end the same way when there is no usable list: three default phrases are
        // stored under the key and written to the cache.
        if(alarmVoiceInfo.getAlarmVoiceList(ridUserId) != null){
            customAlarmVoiceBeanList = alarmVoiceInfo.getAlarmVoiceList(ridUserId);
            if(customAlarmVoiceBeanList.isEmpty()){
                //添加默认的3条数据
                CustomAlarmVoiceBean customAlarmVoiceBean = new CustomAlarmVoiceBean(getString(R.string.voice_remand_default1));
                customAlarmVoiceBeanList.add(customAlarmVoiceBean);

                CustomAlarmVoiceBean customAlarmVoiceBean1 = new CustomAlarmVoiceBean(getString(R.string.voice_remand_default2));
                customAlarmVoiceBeanList.add(customAlarmVoiceBean1);

                CustomAlarmVoiceBean customAlarmVoiceBean2 = new CustomAlarmVoiceBean(getString(R.string.voice_remand_default3));
                customAlarmVoiceBeanList.add(customAlarmVoiceBean2);
                alarmVoiceInfo.setAlarmVoiceList(ridUserId,customAlarmVoiceBeanList);
                alarmVoiceInfo.writeAlarmVoiceInfoToCache();
            }
        } else {
           //默认列表为空，没有缓存列表
            customAlarmVoiceBeanList = new ArrayList<>();
            //添加默认的3条数据
            CustomAlarmVoiceBean customAlarmVoiceBean = new CustomAlarmVoiceBean(getString(R.string.voice_remand_default1));
            customAlarmVoiceBeanList.add(customAlarmVoiceBean);

            CustomAlarmVoiceBean customAlarmVoiceBean1 = new CustomAlarmVoiceBean(getString(R.string.voice_remand_default2));
            customAlarmVoiceBeanList.add(customAlarmVoiceBean1);

            CustomAlarmVoiceBean customAlarmVoiceBean2 = new CustomAlarmVoiceBean(getString(R.string.voice_remand_default3));
            customAlarmVoiceBeanList.add(customAlarmVoiceBean2);
            alarmVoiceInfo.setAlarmVoiceList(ridUserId,customAlarmVoiceBeanList);
            alarmVoiceInfo.writeAlarmVoiceInfoToCache();

        }

        // initView creates alarmVoiceItemAdapter, which cancelSelect then notifies, so this order
        // is required.
        initView();
        cancelSelect();

        //根据当前闹钟语音设置选中项
        if("&&&早晨的太阳".equals(alarmVoice)) {
            musicOneSelect.setVisibility(View.VISIBLE);
        } else if("&&&复古机械闹钟".equals(alarmVoice)) {
            musicTwoSelect.setVisibility(View.VISIBLE);
        } else if("&&&起床歌".equals(alarmVoice)) {
            musicThreeSelect.setVisibility(View.VISIBLE);
        } else {
            for (int i=0;i<customAlarmVoiceBeanList.size();i++) {
                CustomAlarmVoiceBean customAlarmVoiceBean = customAlarmVoiceBeanList.get(i);
                if(alarmVoice.equals(customAlarmVoiceBean.getAlarmVoice())) {
                    customAlarmVoiceBean.setSelected(true);
                    alarmVoiceItemAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }


    }

    /**
     * Sets up the list: a vertical layout, tap to select an entry, drag to reorder it, and the
     * swipe widget's right-side action to delete it.
     */
    private void initView(){
        swipeAlarmVoiceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeAlarmVoiceRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        alarmVoiceItemAdapter = new AlarmVoiceItemAdapter(this,customAlarmVoiceBeanList);
        swipeAlarmVoiceRecyclerView.setAdapter(alarmVoiceItemAdapter);

        swipeAlarmVoiceRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(swipeAlarmVoiceRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position is used directly as the index into customAlarmVoiceBeanList.
                CustomAlarmVoiceBean customAlarmVoiceBean = customAlarmVoiceBeanList.get(vh.getLayoutPosition());
                if(!customAlarmVoiceBean.isSelected()) {
                    cancelSelect();
                    // getChildAt counts only attached children, so the first visible adapter
                    // position is subtracted; for example, item 5 with item 3 first on screen is
                    // child 2. The check icon is set directly on that row, and the bean flag is
                    // set as well.
                    swipeAlarmVoiceRecyclerView.getChildAt(vh.getLayoutPosition() -
                            ((LinearLayoutManager)swipeAlarmVoiceRecyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.alarm_voice_select).setBackgroundResource(R.mipmap.checkbox_selected);
                    customAlarmVoiceBean.setSelected(true);
                    alarmVoice = customAlarmVoiceBean.getAlarmVoice();
                }
            }
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        // The list supports vertical dragging only. Swiping is disabled, and long-press does not
        // start a drag.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                //改变背景色，非IDLE状态（拖动或滑动）时设置
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // Grey highlight while an item is dragged; clearView restores a transparent
                    // background when the gesture ends.
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //不支持长按拖动
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                //通过RecyclerView的layout判断是网格布局还是列表布局
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    //网格布局支持上下左右拖动(15)
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    //返回去
                    return makeMovementFlags(dragFlags,swipeFlags);
                } else {
                    //列表布局支持上下拖动（3）
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    //返回去
                    return makeMovementFlags(dragFlags,swipeFlags);
                }

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                //返回true表示处理了拖动事件，false表示没有处理

                int nrom = viewHolder.getAdapterPosition();
                int targ = target.getAdapterPosition();
                //数据交换
                if(nrom < targ){ //向下拖动
                    for (int i = nrom; i < targ; i++){
                        Collections.swap(customAlarmVoiceBeanList,i, i + 1);
                    }
                }else{//向上拖动
                    for (int i = nrom; i > targ; i--){
                        Collections.swap(customAlarmVoiceBeanList,i, i - 1);
                    }
                }
                // A single move notification matches the net effect of the chain of swaps.
                alarmVoiceItemAdapter.notifyItemMoved(nrom,targ);
                // A reorder changes only the in-memory list; it is written to the cache the next
                // time a deletion or addition saves the list.
                return true;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                //恢复背景色
                viewHolder.itemView.setBackgroundColor(0);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        };
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(swipeAlarmVoiceRecyclerView);

        // Called by the swipe widget with the row's position; the id argument is ignored here.
        swipeAlarmVoiceRecyclerView.setRightClickListener(new SwipeAlarmVoiceRecyclerView.OnRightClickListener() {
            @Override
            public void onRightClick(int position, String id) {
                // A position past the end of the data has nothing to delete, so the row is only
                // scrolled back closed.
                if(position>=customAlarmVoiceBeanList.size()) {
                    swipeAlarmVoiceRecyclerView.resetScroll(swipeAlarmVoiceRecyclerView.getChildAt(position -
                            ((LinearLayoutManager)swipeAlarmVoiceRecyclerView.getLayoutManager()).findFirstVisibleItemPosition()));
                }
                else {
                    // The last remaining entry is never deleted.
                    if(customAlarmVoiceBeanList.size() ==1) {
                        return;
                    }
                    CustomAlarmVoiceBean customAlarmVoiceBean = customAlarmVoiceBeanList.get(position);
                    // The selected entry is kept, and its row is not reset here. Only an
                    // unselected entry is removed, saved and then counted again.
                    if(!customAlarmVoiceBean.isSelected()) {
                        customAlarmVoiceBeanList.remove(position);
                        alarmVoiceItemAdapter.notifyDataSetChanged();
                        // After the removal, the row at the same child index is reset so that it
                        // does not stay slid open.
                        swipeAlarmVoiceRecyclerView.resetScroll(swipeAlarmVoiceRecyclerView.getChildAt(position -
                                ((LinearLayoutManager)swipeAlarmVoiceRecyclerView.getLayoutManager()).findFirstVisibleItemPosition()));
                        String ridUserId = rid + mySelfInfo.getUserID();
                        alarmVoiceInfo.setAlarmVoiceList(ridUserId,customAlarmVoiceBeanList);
                        alarmVoiceInfo.writeAlarmVoiceInfoToCache();
                        // Deleting can take the list below seven, which lets the custom-voice row
                        // return to its normal colour.
                        checkListSize();
                    }
                }
            }

        });

    }


    /**
     * Clears every bean flag and hides all three preset icons, leaving nothing selected. The
     * adapter must already exist.
     */
    private void cancelSelect() {
        for (CustomAlarmVoiceBean customAlarmVoiceBean : customAlarmVoiceBeanList) {
            customAlarmVoiceBean.setSelected(false);
        }
        alarmVoiceItemAdapter.notifyDataSetChanged();
        musicOneSelect.setVisibility(View.GONE);
        musicTwoSelect.setVisibility(View.GONE);
        musicThreeSelect.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        checkListSize();
    }

    private void checkListSize() {
        // At seven or more entries the custom-voice row takes the pressed colour to show that it
        // is full, matching the guard in onClick that refuses to open the editor.
        if(customAlarmVoiceBeanList.size() >= 7) {
            rlCustomVoice.setBackgroundColor(getResources().getColor(R.color.btn_register_pressed));
        } else {
            rlCustomVoice.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * One handler serves all five ids; the generated binder routes each click here.
     */
    @OnClick({R.id.main_back, R.id.rl_custom_voice, R.id.rl_music_one, R.id.rl_music_two,
            R.id.rl_music_three})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_custom_voice:
                // At seven or more entries the click does nothing.
                if(customAlarmVoiceBeanList.size() < 7) {
                    Intent intentRepeat = AlarmCustomVoiceActivity.getCallingIntent(AlarmVoiceActivity.this);
                    // The robot id is passed on so the custom screen works on the same robot.
                    intentRepeat.putExtra("robot_id",rid);
                    startActivityForResult(intentRepeat,ALARM_CUSTOM_VOICE_REQUEST_CODE);
                }
                break;
            case R.id.rl_music_one:
                // Tapping an already selected preset is ignored, which avoids clearing the
                // selection and setting it again.
                if(musicOneSelect.getVisibility() != View.VISIBLE) {
                    cancelSelect();
                    musicOneSelect.setVisibility(View.VISIBLE);
                    alarmVoice = "&&&早晨的太阳";
                }
                break;
            case R.id.rl_music_two:
                if(musicTwoSelect.getVisibility() != View.VISIBLE) {
                    cancelSelect();
                    musicTwoSelect.setVisibility(View.VISIBLE);
                    alarmVoice = "&&&复古机械闹钟";

                }
                break;
            case R.id.rl_music_three:
                if(musicThreeSelect.getVisibility() != View.VISIBLE) {
                cancelSelect();
                musicThreeSelect.setVisibility(View.VISIBLE);
                alarmVoice = "&&&起床歌";

            }
                break;
            case R.id.main_back:
                // Same result as onBackPressed: the dance flag and the chosen voice, with
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("alarm_dance",dance);
                intent.putExtra("alarm_voice",alarmVoice);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    /**
     * The system back key also returns the choice, so leaving by either route keeps the selection.
     */
    @Override
    public void onBackPressed() { // 返回按钮
        Intent intent = new Intent();
        intent.putExtra("alarm_dance",dance);
        intent.putExtra("alarm_voice",alarmVoice);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initInjector() {
        // Built from the base activity's application component and activity module; inject then
        // fills the @Inject fields.
        userComponent = DaggerAlarmVoiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .alarmVoiceModule(new AlarmVoiceModule()).build();
        userComponent.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ALARM_CUSTOM_VOICE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // 获取自定义语音
                    Bundle result = data.getExtras();
                    alarmVoice = result.getString("alarm_custom_voice");
                    CustomAlarmVoiceBean customAlarmVoiceBean = new CustomAlarmVoiceBean(alarmVoice);
                    // Clears the presets and the old list flags first; the new bean is flagged
                    // afterwards, so it ends up as the only selection.
                    cancelSelect();
                    customAlarmVoiceBean.setSelected(true);
                    customAlarmVoiceBeanList.add(customAlarmVoiceBean);
                    alarmVoiceItemAdapter.notifyDataSetChanged();
                    String ridUserId = rid + mySelfInfo.getUserID();
                    alarmVoiceInfo.setAlarmVoiceList(ridUserId,customAlarmVoiceBeanList);
                    alarmVoiceInfo.writeAlarmVoiceInfoToCache();
                    // Adding can bring the list to seven, which switches the custom-voice row to
                    // its full colour.
                    checkListSize();

                }
                break;

        }
    }

}
