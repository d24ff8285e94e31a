/*
 * Runs a music playback screen: it shows the current title, spins a disc image while playing, and
 * sends playback commands for a robot ID through the presenter. onCreate must inject dependencies
 * and bind views before the presenter and the title use them. The PlayingView callbacks
 * result_of_* then update the playing and rolling flags, the control icon and the animations.
 * Transport buttons are disabled while a command is outstanding and re-enabled by recoverButton. A
 * search history keyed by robot ID plus user ID is stored through audioControlInfo and shown in a
 * bottom dialog, and leaving the screen returns both flags to the caller as result extras.
 */
package com.zallabex.aiiagephone.views.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerPlayingComponent;
import com.zallabex.aiiagephone.di.components.PlayingComponent;
import com.zallabex.aiiagephone.di.modules.PlayingModule;
import com.zallabex.aiiagephone.presenters.PlayingPresenter;
import com.zallabex.aiiagephone.utils.Tools;
import com.zallabex.aiiagephone.views.adapters.SearchHistoryListAdapter;
import com.zallabex.aiiagephone.views.viewinterface.PlayingView;
import com.zallabex.data.entities.AudioControlInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlayingActivity extends BaseActivity implements PlayingView {

    /**
     * Decides the control icon, the disc animation and which command the control button sends. It
     * defaults to true and is overwritten from the play_flag extra in onCreate.
     */
    private boolean playing = true;
    /**
     * Returned to the caller as roll_flag. Only result_of_stopPlaying sets it to false.
     */
    private boolean rolling = true;
    /**
     * Infinite rotation of ivCd, created on first start and reused afterwards. It is paused when
     * playback stops and cancelled in onDestroy.
     */
    private ObjectAnimator animatorCover;
    @BindView(R.id.title_song_name)
    TextView titleSongName;
    @BindView(R.id.title_singer)
    TextView titleSinger;
    @BindView(R.id.iv_cd)
    ImageView ivCd;
    @BindView(R.id.iv_handle)
    ImageView ivHandle;
    @BindView(R.id.id_tab_bottom_pre)
    LinearLayout bottomPre;
    @BindView(R.id.id_tab_bottom_next)
    LinearLayout bottomNext;
    @BindView(R.id.id_tab_bottom_control)
    LinearLayout bottomControl;
    @BindView(R.id.iv_tab_bottom_control)
    ImageView tabBottomControl;

    @Inject
    PlayingPresenter playingPresenter;
    @Inject
    AudioControlInfo audioControlInfo;

    private PlayingComponent userComponent;
    private RecyclerView sRecyclerView;
    /**
     * Search history, with saveFilename putting new names first. It is loaded in onCreate and
     * written back through audioControlInfo after every change.
     */
    private List<String> searchList = new ArrayList<>();
    private Dialog searchHistoryDialog;
    private SearchHistoryListAdapter searchHistoryListAdapter;
    private String playingTitle;
    private String rid;
    private int num;

    /**
     * onCreate reads playing_title, robot_id and play_flag from the launching intent, and this
     * intent carries none of them. Without them rid and the title are null and playing defaults to
     * true.
     */
    public static Intent getCallingIntent(Context context){
        return  new Intent(context,PlayingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_playing);

        // Injection must come before initPresenter and before mySelfInfo is read below. Binding
        // must come after setContentView so the IDs resolve in the inflated layout.
        initInjector();
        ButterKnife.bind(this);
        playingPresenter.initPresenter(this);

        playingTitle = getIntent().getStringExtra("playing_title");
        rid = getIntent().getStringExtra("robot_id");
        playing = getIntent().getBooleanExtra("play_flag",true);

        showTitle(playingTitle);

        // Runs before getMusicSearchList reads the history for one key.
        audioControlInfo.getMusicSearchInfoCache();

        // The key is a plain concatenation: rid "r1" and user ID "42" give "r142". A null rid
        // becomes the text "null".
        String ridUserId = rid + mySelfInfo.getUserID();
        if(null!=audioControlInfo.getMusicSearchList(ridUserId)){
            searchList.clear();
            // The entries are copied into this class's own list rather than assigned, so edits
            // here reach audioControlInfo only through setMusicSearchList.
            searchList.addAll(audioControlInfo.getMusicSearchList(ridUserId));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null!=animatorCover){
            // Stops the endlessly repeating rotation so it does not keep running after the
            // activity is gone.
            animatorCover.cancel();
        }
        playingPresenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playingPresenter.onResume();
        // Restores the visuals from the playing flag each time the screen returns. The animator is
        // created on first use to turn 0 to 359 degrees every 20000 ms, which is one turn per 20
        // s, linear and repeating forever.
        if(playing){
            if(null!=animatorCover){
                animatorCover.start();
            } else {
                animatorCover = ObjectAnimator.ofFloat(ivCd,"rotation",0f,359f).setDuration(20000);
                animatorCover.setInterpolator(new LinearInterpolator());
                animatorCover.setRepeatCount(ValueAnimator.INFINITE);
                animatorCover.start();
            }
            tabBottomControl.setBackgroundResource(R.mipmap.bofang);
        } else {
            stopPlayAnimation();
            tabBottomControl.setBackgroundResource(R.mipmap.zanting);
        }
    }

    @OnClick({R.id.playing_back,R.id.id_tab_bottom_pre,R.id.id_tab_bottom_control,R.id.id_tab_bottom_next,R.id.title_list})
    public void onClick(View v){
        // Each transport control first disables the three buttons, so no second command goes out
        // before they are re-enabled.
        switch (v.getId()){
            case R.id.playing_back:
                if(null!=searchHistoryDialog){
                    searchHistoryDialog = null;
                }
                // Hands the current flags back to the launching activity, and finish then delivers
                // the result.
                Intent intent = new Intent();
                intent.putExtra("play_flag",playing);
                intent.putExtra("roll_flag",rolling);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.id_tab_bottom_pre:
                failButton();
                playingPresenter.sendControlOrder(rid,"上一首");
                break;
            case R.id.id_tab_bottom_control:
                failButton();
                // Sends the pause command while playing and the resume command otherwise. playing
                // itself changes only when result_of_pausePlaying or result_of_resumePlaying
                // arrives.
                if(playing){
                    playingPresenter.sendControlOrder(rid,"暂停");
                } else {
                    playingPresenter.sendControlOrder(rid,"继续");
                }
                break;
            case R.id.id_tab_bottom_next:
                failButton();
                playingPresenter.sendControlOrder(rid,"下一首");
                break;
            case R.id.title_list:
                showSearchHistoryList();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if(null!=searchHistoryDialog){
            searchHistoryDialog = null;
        }
        Intent intent = new Intent();
        intent.putExtra("play_flag",playing);
        intent.putExtra("roll_flag",rolling);
        setResult(RESULT_OK,intent);
        finish();
    }

    private void initInjector() {
        // Builds a component from the application component and this activity's module. inject
        // then fills the @Inject fields, including playingPresenter and audioControlInfo.
        userComponent = DaggerPlayingComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .playingModule(new PlayingModule())
                .build();
        userComponent.inject(this);

    }

    @Override
    public void result_of_stopPlaying() {
        // A stop ends the screen: both flags go false and are returned as the result before
        // finishing.
        recoverButton();
        Intent intent = new Intent();
        playing = false;
        rolling = false;
        intent.putExtra("play_flag",playing);
        intent.putExtra("roll_flag",rolling);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void result_of_resumePlaying() {
        playing = true;
        rolling = true;
        tabBottomControl.setBackgroundResource(R.mipmap.bofang);
        startPlayAnimation();
        recoverButton();
    }

    @Override
    public void result_of_pausePlaying() {
        playing = false;
        // A pause still counts as rolling; only a stop clears that flag.
        rolling = true;
        tabBottomControl.setBackgroundResource(R.mipmap.zanting);
        stopPlayAnimation();
        recoverButton();
    }

    @Override
    public void result_of_filenamePlaying(String filename) {
        // A new file name means playback is running, so the same flag, icon and animation state as
        // a resume is applied.
        showTitle(filename);

        playing = true;
        rolling = true;
        tabBottomControl.setBackgroundResource(R.mipmap.bofang);
        startPlayAnimation();
    }

    /**
     * "singer - song" shows the singer and the song name; a title without " - " is shown whole as
     * the song name.
     */
    private void showTitle(String title) {
        String[] strArray = Tools.convertStrToArray(title, " - ");
        if (strArray.length > 1) {
            titleSinger.setText(strArray[0]);
            titleSongName.setText(strArray[1]);
        } else {
            titleSinger.setText("");
            titleSongName.setText(title);
        }
    }

    private void startPlayAnimation(){
        if(null!=animatorCover){
            animatorCover.start();
        } else {
            // Created the same way as in onResume. Calling start on an existing animator runs it
            // again from its start value.
            animatorCover = ObjectAnimator.ofFloat(ivCd,"rotation",0f,359f).setDuration(20000);
            animatorCover.setInterpolator(new LinearInterpolator());
            animatorCover.setRepeatCount(ValueAnimator.INFINITE);
            animatorCover.start();
        }
        // The handle swings from -30 to 0 degrees over 500 ms about a fixed pivot given in pixels.
        // stopPlayAnimation swings it back from 0 to -30.
        ivHandle.setPivotX(103);
        ivHandle.setPivotY(104);
        ObjectAnimator.ofFloat(ivHandle,"rotation",-30f,0f).setDuration(500).start();
    }

    private void stopPlayAnimation(){
        // pause keeps the animator for reuse. The check skips an animator that was never created
        // or is not running.
        if(null!=animatorCover&&animatorCover.isRunning()){
            animatorCover.pause();
        }
        ivHandle.setPivotX(103);
        ivHandle.setPivotY(104);
        ObjectAnimator.ofFloat(ivHandle,"rotation",0f,-30f).setDuration(500).start();
    }

    private void showSearchHistoryList() {
        // The dialog object is reused when present, but its content, adapter and listeners are
        // rebuilt on every call.
        if (null == searchHistoryDialog) {
            searchHistoryDialog = new Dialog(this,
                    R.style.ActionSheetDialogStyle_search_list);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View inflate = layoutInflater.inflate(R.layout.music_play_list, null);
        searchHistoryDialog.setContentView(inflate);
        Window dialogWindow = searchHistoryDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Makes the sheet span the full display width, and it is anchored to the bottom.
        int width = this.getWindowManager().getDefaultDisplay().getWidth();
        lp.width = (int) width;
        dialogWindow.setAttributes(lp);
        searchHistoryDialog.setCanceledOnTouchOutside(true);
        searchHistoryDialog.setCancelable(true);
        searchHistoryDialog.show();
        sRecyclerView = (RecyclerView) inflate.findViewById(R.id.filename_history_list);
        RelativeLayout rlClearUp = (RelativeLayout) inflate
                .findViewById(R.id.rl_clear_up);
        ImageView close_up = (ImageView) inflate.findViewById(R.id.iv_close_up);
        searchHistoryListAdapter = new SearchHistoryListAdapter(PlayingActivity.this,R.layout.item_search_list,searchList);
        sRecyclerView.setLayoutManager(new LinearLayoutManager(PlayingActivity.this));
        sRecyclerView.setAdapter(searchHistoryListAdapter);
        searchHistoryListAdapter.setOnItemClickListener(new SearchHistoryListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClearClick(int position) {
                // The bounds check ignores a stale position. After removal, the shortened list is
                // stored under the same key and written to the cache.
                if (position < searchList.size()) {
                    searchList.remove(position);
                    String ridUserId = rid + mySelfInfo.getUserID();
                    audioControlInfo.setMusicSearchList(ridUserId, searchList);
                    audioControlInfo.writeMusicSearchInfoToCache();
                    searchHistoryListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnItemClick(int position) {
                String filename = searchList.get(position);
                // Asks the presenter to play the chosen history entry, passing its name after a
                // fixed prefix.
                playingPresenter.sendControlOrder(rid,"&&&&&" + filename);
            }


        });
        rlClearUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the list in place, saves the empty list under the key and refreshes the
                // view.
                searchList.clear();
                String ridUserId = rid + mySelfInfo.getUserID();
                audioControlInfo.setMusicSearchList(ridUserId, searchList);
                audioControlInfo.writeMusicSearchInfoToCache();
                searchHistoryListAdapter.notifyDataSetChanged();
            }
        });
        close_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=searchHistoryDialog){
                    // Nulling after dismiss makes the next showSearchHistoryList build a new
                    // dialog.
                    searchHistoryDialog.dismiss();
                    searchHistoryDialog = null;
                }
            }
        });
    }

    @Override
    public void saveFilename(String filename) {
        searchList.add(0,filename);
        recoverButton();

        String ridUserId = rid + mySelfInfo.getUserID();
        audioControlInfo.setMusicSearchList(ridUserId, searchList);
        audioControlInfo.writeMusicSearchInfoToCache();

        if (null != searchHistoryListAdapter) {
            searchHistoryListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Disables the three transport controls; recoverButton is the only method that re-enables
     * them.
     */
    private void failButton(){
        bottomPre.setClickable(false);
        bottomNext.setClickable(false);
        bottomControl.setClickable(false);
    }

    @Override
    public void recoverButton(){
        bottomPre.setClickable(true);
        bottomNext.setClickable(true);
        bottomControl.setClickable(true);
    }
}
