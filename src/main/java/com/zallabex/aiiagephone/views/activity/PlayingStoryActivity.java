/*
 * Shows the story currently playing on a robot and lets the user pause, resume, skip or pick from
 * the playlist. onCreate injects dependencies, binds views, hands itself to the injected
 * PlayingStoryPresenter, and reads the title, playlist, robot id and play state from the launching
 * intent. Button taps send control commands through the presenter and disable the transport
 * buttons. The presenter's result_of_* callbacks then update the playing and rolling flags, the
 * control icon and the button state. Each exit path shown returns those two flags to the caller as
 * play_flag and roll_flag with RESULT_OK.
 */
package com.zallabex.aiiagephone.views.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerPlayingStoryComponent;
import com.zallabex.aiiagephone.di.components.PlayingStoryComponent;
import com.zallabex.aiiagephone.di.modules.PlayingStoryModule;
import com.zallabex.aiiagephone.presenters.PlayingStoryPresenter;
import com.zallabex.aiiagephone.views.adapters.StoryListAdapter;
import com.zallabex.aiiagephone.views.viewinterface.PlayingStoryView;
import com.zallabex.aiiagephone.widgets.MarqueeTextView;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.StoryListInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlayingStoryActivity extends BaseActivity implements PlayingStoryView {

    @Inject
    AudioControlInfo audioControlInfo;
    @Inject
    PlayingStoryPresenter mPresenter;
    @BindView(R.id.title_list)
    ImageView titleList;
    @BindView(R.id.iv_tab_bottom_pre)
    ImageView ivTabBottomPre;
    @BindView(R.id.iv_tab_bottom_control)
    ImageView ivTabBottomControl;
    @BindView(R.id.iv_tab_bottom_next)
    ImageView ivTabBottomNext;
    @BindView(R.id.title_story_name)
    MarqueeTextView titleStoryName;
    @BindView(R.id.rl_playing_title)
    RelativeLayout rlPlayingTitle;
    @BindView(R.id.playing_back)
    ImageButton playingBack;

    private ObjectAnimator animatorCover;
    private Dialog storyListDialog;
    /**
     * Whether the robot is playing. It picks the control icon in onResume, decides whether a
     * control tap sends pause or resume, and is returned to the caller on exit.
     */
    private boolean playing = true;
    /**
     * Returned to the caller as roll_flag. Only result_of_stopPlaying sets it false.
     */
    private boolean rolling = true;
    /**
     * rid is the robot id sent with every control command.
     */
    private String playingTitle,rid;
    /**
     * Story names from the launching intent. When it is null, the list dialog shows no rows.
     */
    private String []playlist;
    private int num;
    private List<String> searchList = new ArrayList<>();
    private RecyclerView sRecyclerView;
    private StoryListAdapter StoryListAdapter;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PlayingStoryActivity.class);
    }

    private PlayingStoryComponent userComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_story);
        // The layout must be set before ButterKnife.bind, and injection must happen before
        // initPresenter, because mPresenter is only filled by initInjector.
        initInjector();
        ButterKnife.bind(this);

        mPresenter.initPresenter(this);

        playingTitle = getIntent().getStringExtra("playing_title");
        playlist =  getIntent().getStringArrayExtra("playing_list");
        rid = getIntent().getStringExtra("robot_id");
        // A missing extra means playback is assumed to be running.
        playing = getIntent().getBooleanExtra("play_flag",true);
        setTitle(playingTitle);
        String key = rid + mySelfInfo.getUserID();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
        // The control icon is derived from playing on every resume: the stop icon while playing,
        // the play icon while paused.
        if (playing) {
            ivTabBottomControl.setBackgroundResource(R.drawable.story_stop);
        } else {
            ivTabBottomControl.setBackgroundResource(R.drawable.story_play);
        }
        // The title bar slides in on each resume and is hidden with a slide-out on pause.
        rlPlayingTitle.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        rlPlayingTitle.startAnimation(anim);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
        rlPlayingTitle.setVisibility(View.GONE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        rlPlayingTitle.startAnimation(anim);
    }


    @Override
    public void onBackPressed() {
        if (storyListDialog != null) {
            storyListDialog = null;
        }
        // Back returns the current flags in the same way as the playing_back button, so the caller
        // learns whether playback is still active.
        Intent in = new Intent();
        in.putExtra("play_flag", playing);
        in.putExtra("roll_flag", rolling);
        setResult(RESULT_OK, in);
        finish();
    }

    private void initInjector() {
        userComponent = DaggerPlayingStoryComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .playingStoryModule(new PlayingStoryModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    public void result_of_stopPlaying() {
        recoverButton();
        Intent in = new Intent();
        playing = false;
        rolling = false;
        in.putExtra("play_flag", playing);
        in.putExtra("roll_flag", rolling);
        setResult(RESULT_OK, in);
        finish();
    }


    @Override
    public void result_of_resumePlaying() {
        playing = true;
        rolling = true;
        ivTabBottomControl.setBackgroundResource(R.drawable.story_stop);
        startPlayAnimation();
        recoverButton();
    }

    @Override
    public void result_of_pausePlaying() {
        playing = false;
        rolling = true;
        ivTabBottomControl.setBackgroundResource(R.drawable.story_play);
        stopPlayAnimation();
        recoverButton();
    }


    @Override
    public void result_of_filenamePlaying(String filename) {
        setTitle(filename);
        playing = true;
        rolling = true;
        ivTabBottomControl.setBackgroundResource(R.drawable.story_stop);
        startPlayAnimation();
    }

    private void startPlayAnimation() {
    }

    private void stopPlayAnimation() {
    }

    /**
     * 显示播放列表，标出当前播放的条目
     */
    private void showSearchHistoryList() {
        // The dialog object is reused until the close button nulls it, but its content view is
        // inflated again on each opening, so the list reflects the current title.
        if (storyListDialog == null)
            storyListDialog = new Dialog(this, R.style.ActionSheetDialogStyle_search_list);

        View inflate = LayoutInflater.from(this).inflate(R.layout.story_play_list, null);

        storyListDialog.setContentView(inflate);
        Window dialogWindow = storyListDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = getWindowManager();
        // Setting the window width to the display width makes the bottom-anchored list span the
        // screen.
        int screenWidth = m.getDefaultDisplay().getWidth();
        lp.width = screenWidth;
        dialogWindow.setAttributes(lp);
        storyListDialog.setCanceledOnTouchOutside(true);
        storyListDialog.setCancelable(true);
        storyListDialog.show();
        sRecyclerView = (RecyclerView) inflate.findViewById(R.id.filename_list);
        ImageView close_up = (ImageView) inflate.findViewById(R.id.iv_close_up);

        List<StoryListInfo> listName = new ArrayList<>();
        if (playlist != null) {
            for (String name:
                    playlist) {
                // Spaces are stripped from both strings, and a row is marked current when the
                // title text contains the name. The title carries a prefix string before the name,
                // so a plain equality check would never match. For example, a title of the prefix
                // plus "The Fox" becomes the prefix plus "TheFox", which contains "TheFox". A name
                // that is part of another title also matches, so several rows can be marked.
                if (titleStoryName.getText().toString().replace(" ", "").contains(name.replace(" ",""))) {
                    listName.add(new StoryListInfo(name,true));
                } else {
                    listName.add(new StoryListInfo(name,false));
                }
            }
        }
        StoryListAdapter = new StoryListAdapter(this, R.layout.item_story_list, listName);
        sRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sRecyclerView.setAdapter(StoryListAdapter);
        close_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling the dialog after dismiss makes the next showSearchHistoryList build a
                // new one.
                if (storyListDialog != null) {
                    storyListDialog.dismiss();
                    storyListDialog = null;
                }
            }
        });
    }
    /**
     * 保存历史记录
     */
    @Override
    public void saveFilename(String filename) {
        // The newest name goes to the front of searchList, the transport buttons are re-enabled,
        // and an existing list adapter is told to redraw.
        searchList.add(0, filename);
        recoverButton();
        String key = rid + mySelfInfo.getUserID();
        if (StoryListAdapter != null)
            StoryListAdapter.notifyDataSetChanged();
    }

    /**
     * Disables the three transport buttons, so no second command can be sent until the presenter
     * answers and recoverButton re-enables them.
     */
    private void failButton() {
        ivTabBottomPre.setClickable(false);
        ivTabBottomNext.setClickable(false);
        ivTabBottomControl.setClickable(false);
    }

    @Override
    public void recoverButton() {
        ivTabBottomPre.setClickable(true);
        ivTabBottomNext.setClickable(true);
        ivTabBottomControl.setClickable(true);
    }

    @OnClick({R.id.title_list, R.id.playing_back, R.id.iv_tab_bottom_pre, R.id.iv_tab_bottom_control, R.id.iv_tab_bottom_next})
    public void onViewClicked(View view) {
        Intent in;
        // The three transport cases call failButton before sending, so the buttons stay disabled
        // while a command is pending.
        switch (view.getId()) {
            case R.id.iv_tab_bottom_pre:
                failButton();
                mPresenter.sendControlOrder(rid, "上一集");
                break;
            case R.id.iv_tab_bottom_control:
                failButton();
                // The control button toggles on the playing flag. While playing it sends the pause
                // command, and otherwise it sends the resume command.
                if (playing) {
                    mPresenter.sendControlOrder(rid, "暂停");
                } else {
                    mPresenter.sendControlOrder(rid, "继续");
                }
                break;
            case R.id.iv_tab_bottom_next:
                failButton();
                mPresenter.sendControlOrder(rid, "下一集");
                break;
            case R.id.playing_back:
                in = new Intent();
                in.putExtra("play_flag", playing);
                in.putExtra("roll_flag", rolling);
                setResult(RESULT_OK, in);
                finish();
                break;
            case R.id.title_list:
                showSearchHistoryList();
                break;
        }
    }

    public void setTitle(String filename) {
        // Prefixes the name with the audio_robot_playing string and sets marquee ellipsizing, so a
        // long title can scroll instead of being cut.
        titleStoryName.setText(getResources().getString(R.string.audio_robot_playing) + filename);
        titleStoryName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }
}
