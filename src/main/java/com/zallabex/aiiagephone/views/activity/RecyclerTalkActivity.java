/*
 * Shows the robot's show list as a three-column grid where taps toggle a selection, and sends the
 * input text with the selected ids as a "recyclertalk" event through the presenter, or a "stop"
 * event. onCreate injects dependencies, binds views, starts the presenter and loads the cached
 * lists. onResume rebuilds both lists from myRobotInfo and works out each entity's selected flag
 * again from the stored ids. Each selection change is written back to the cache at once, and
 * leaving by the back view or the back key sends a stop event first.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.TextKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerRecyclerTalkComponent;
import com.zallabex.aiiagephone.di.components.RecyclerTalkComponent;
import com.zallabex.aiiagephone.di.modules.RecyclerTalkModule;
import com.zallabex.aiiagephone.presenters.RecyclerTalkPresenter;
import com.zallabex.aiiagephone.views.adapters.RobotShowListAdapter;
import com.zallabex.aiiagephone.views.viewinterface.RecyclerTalkView;
import com.zallabex.data.jsonodata.bean.RobotShowEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecyclerTalkActivity extends BaseActivity implements RecyclerTalkView {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_input)
    EditText input;
    @BindView(R.id.text_recycler_talk)
    TextView recyclerTalk;
    @BindView(R.id.text_recycler_stop)
    TextView recyclerStop;

    /**
     * This text is put into the input on every resume and replaces whatever the user typed before.
     */
    private final String defaultTalk = "你好，我是小武。别看我外表呆萌，我的功能很强大呢！我能主动抓拍宝宝的照片，还能主动和宝宝交流；我有海量资源，包含七大类别、150多种应用和技能；小武还是热舞达人、灵魂歌手、居家小帮手。想和我一起玩吗？叫一声“小武小武”，我就来啦！";

    @Inject
    RecyclerTalkPresenter recyclerTalkPresenter;

    private RecyclerTalkComponent userComponent;

    /**
     * Both lists are filled in place in onResume, and the adapter holds this same list instance,
     * so the list must be cleared and refilled rather than reassigned.
     */
    private List<RobotShowEntity> robotShowEntityList = new ArrayList<>();
    /**
     * Ids of the selected show entities. This list is sent with every talk and stop event and is
     * written to the cache on each toggle.
     */
    private List<String> robotShowSelectList = new ArrayList<>();
    private RobotShowListAdapter robotShowListAdapter;
    private MaterialDialog hintInfoDialog;

    public RecyclerTalkActivity() {
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, RecyclerTalkActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_recycler_talk);
        // Injection must run before anything uses recyclerTalkPresenter or myRobotInfo, and
        // binding must run before mainTitle is touched, or these calls would hit null fields.
        initInjector();
        ButterKnife.bind(this);

        getIntent();

        mainTitle.setText(R.string.recycler_talk);
        recyclerTalkPresenter.initPresenter(this);

        myRobotInfo.getRobotShowListCache();
        myRobotInfo.getRobotShowSelectListCache();

        robotShowListAdapter = new RobotShowListAdapter(this, R.layout.item_robot_show_list, robotShowEntityList);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(robotShowListAdapter);

        robotShowListAdapter.setOnItemClickListener(new RobotShowListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                RobotShowEntity robotShowEntity = robotShowEntityList.get(position);

                if (robotShowEntity.isSelected()){
                    // Converts the adapter position to a child index among the attached rows: with
                    // position 7 and first visible position 3, child 4 is the tapped cell. Its
                    // checkbox is redrawn directly before the data change is announced.
                    recyclerView.getChildAt(position
                            - ((GridLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition())
                            .findViewById(R.id.show_robot_select).setBackgroundResource(R.mipmap.checkbox_default);
                    robotShowEntity.setSelected(false);

                    // Removes the first matching id string. The updated list is then stored and
                    // written to the cache so the choice survives the next onResume.
                    robotShowSelectList.remove(robotShowEntity.getrId());

                    myRobotInfo.setRobotShowSelectList(robotShowSelectList);
                    myRobotInfo.writeRobotShowSelectListToCache();

                    robotShowListAdapter.notifyDataSetChanged();
                } else {
                    recyclerView.getChildAt(position
                            - ((GridLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition())
                            .findViewById(R.id.show_robot_select).setBackgroundResource(R.mipmap.checkbox_selected);
                    robotShowEntity.setSelected(true);

                    robotShowSelectList.add(robotShowEntity.getrId());

                    myRobotInfo.setRobotShowSelectList(robotShowSelectList);
                    myRobotInfo.writeRobotShowSelectListToCache();

                    robotShowListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null &&
                    getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        input.clearFocus();
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        recyclerTalkPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        robotShowEntityList.clear();
        robotShowEntityList.addAll(myRobotInfo.getRobotShowEntityList());

        robotShowSelectList.clear();
        robotShowSelectList.addAll(myRobotInfo.getRobotShowSelectList());

        // Every flag is reset first so that entities no longer in the stored selection show as
        // unselected.
        for (int i = 0; i < robotShowEntityList.size(); i++) {
            robotShowEntityList.get(i).setSelected(false);
        }

        if (!robotShowSelectList.isEmpty()) {
            // Marks each entity whose id appears in the stored selection. For stored ids a and c
            // over entities a, b and c, entities a and c end up selected. An id with no matching
            // entity changes nothing.
            for (String rId : robotShowSelectList) {
                for (int i = 0; i < robotShowEntityList.size(); i++) {
                    RobotShowEntity robotShowEntity = robotShowEntityList.get(i);
                    if (robotShowEntity.getrId().equals(rId)) {
                        robotShowEntity.setSelected(true);
                    }
                }
            }
        }

        robotShowListAdapter.notifyDataSetChanged();

        input.setText(defaultTalk);

        super.onResume();
    }

    @OnClick({R.id.main_back, R.id.text_recycler_talk, R.id.text_recycler_stop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_recycler_talk:
                // Starting is ignored when the input is empty. Otherwise the talk button is
                // disabled until stop is pressed, and the input's key listener is removed, which
                // makes the text read-only while the event runs.
                if (input.getText()!=null&&!input.getText().toString().isEmpty()) {
                    recyclerTalk.setClickable(false);
                    recyclerTalkPresenter.sendEvent(robotShowSelectList, "recyclertalk", input.getText().toString());
                    recyclerTalk.setBackgroundResource(R.mipmap.play_btn_select);
                    recyclerStop.setBackgroundResource(R.drawable.cycler_stop_button);
                    input.setTextColor(getResources().getColor(R.color.btn_register_pressed));
                    input.setKeyListener(null);
                }
                break;
            case R.id.text_recycler_stop:
                // Stop reverses the start state: the talk button becomes clickable again, and a
                // word-capitalizing key listener makes the input editable.
                recyclerTalk.setClickable(true);
                recyclerTalkPresenter.sendEvent(robotShowSelectList, "stop", null);
                recyclerTalk.setBackgroundResource(R.drawable.cycler_play_button);
                recyclerStop.setBackgroundResource(R.mipmap.stop_btn_pressed);
                input.setTextColor(getResources().getColor(R.color.black));
                input.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.WORDS, true));
                break;
            case R.id.main_back:
                recyclerTalkPresenter.sendEvent(robotShowSelectList, "stop", null);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the component from the application component, the activity module and a new
     * RecyclerTalkModule, then injects the fields that the members injector sets.
     */
    private void initInjector() {

        userComponent = DaggerRecyclerTalkComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .recyclerTalkModule(new RecyclerTalkModule())
                .build();

        userComponent.inject(RecyclerTalkActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Sends the stop event before the default back handling finishes the activity.
        recyclerTalkPresenter.sendEvent(robotShowSelectList, "stop", null);
        super.onBackPressed();
    }

    @Override
    public void showError(final String msg) {
        // Posts the toast to the UI thread, so the presenter may report errors from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RecyclerTalkActivity.this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
