/*
 * Lets the user write one question with up to nine answers for a robot and save it as a new entry
 * or as an edit of an existing one. onCreate injects the presenter, binds the views and reads the
 * robot, user, time and status values from the launching Intent; in edit mode it also refills the
 * title, question and answer boxes. Pressing finish checks the input, joins the answers with "&&&"
 * and calls the presenter's add or update. When both the question and the name are empty, it first
 * fetches the robot's existing answers, so resultOf_getAllKnownAnswerPost can choose a free "未命名"
 * name and then save. The presenter reports back through the AnswerPresupposeView callbacks, which
 * show a toast and either close the screen or re-enable finish.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.AnswerPresupposeComponent;
import com.zallabex.aiiagephone.di.components.DaggerAnswerPresupposeComponent;
import com.zallabex.aiiagephone.di.modules.AnswerPresupposeModule;
import com.zallabex.aiiagephone.presenters.AnswerPresupposePresenter;
import com.zallabex.aiiagephone.utils.Tools;
import com.zallabex.aiiagephone.views.customviews.MaxLengthWatcher;
import com.zallabex.aiiagephone.views.viewinterface.AnswerPresupposeView;
import com.zallabex.aiiagephone.widgets.CustomToast;
import com.zallabex.data.jsonodata.bean.CustomAnswerBean;
import com.tencent.stat.StatService;

import java.util.List;

import javax.inject.Inject;

/**
 * @Description 预设问题回答
 */

public class AnswerPresupposeActivity extends BaseActivity implements AnswerPresupposeView {

    @BindView(R.id.et_question)
    EditText question;
    /**
     * The nine answer boxes match pieces 0 to 8 of the "&&&"-joined answer string, in this order.
     */
    @BindView(R.id.et_answer_one)
    EditText answerOne;
    @BindView(R.id.et_answer_two)
    EditText answerTwo;
    @BindView(R.id.et_answer_three)
    EditText answerThree;
    @BindView(R.id.et_answer_four)
    EditText answerFour;
    @BindView(R.id.et_answer_five)
    EditText answerFive;
    @BindView(R.id.et_answer_six)
    EditText answerSix;
    @BindView(R.id.et_answer_seven)
    EditText answerSeven;
    @BindView(R.id.et_answer_eight)
    EditText answerEight;
    @BindView(R.id.et_answer_nine)
    EditText answerNine;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.title_finish)
    TextView titleFinish;


    @Inject
    AnswerPresupposePresenter answerPresupposePresenter;

    /**
     * answerName starts empty, not null, so the isEmpty() test on finish works in new mode, where
     * onCreate never sets it.
     */
    private String answerName="";
    private String answerStr="";
    private String questionStr;
    private String rid;
    private String toUserId;
    /**
     * status stays 1 unless an edit Intent supplies answer_status; beenStatus and timeStatus are
     * always overwritten in onCreate, where getInt gives 0 for a missing extra.
     */
    private int status = 1;
    private int beenStatus = 1;
    private int timeStatus = 1;
    private int questionID;
    private String startTime;
    private String endTime;

    private Context context;
    private AnswerPresupposeComponent userComponent;

    /**
     * Edit mode applies only when flag equals ANSWER_EDIT_FLAG; any other value, including 0 from
     * a missing extra, is handled as a new answer.
     */
    private int flag;//页面标识
    private final int ANSWER_NEW_FLAG = 100;
    private final int ANSWER_EDIT_FLAG = 101;
    /**
     * Result code used when the user gives up without answers, distinct from the RESULT_OK set
     * after a successful save.
     */
    private final int ANSWER_PRE_RESULT_CODE = 102;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AnswerPresupposeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_answer_presuppose);

        // Injection must come before answerPresupposePresenter is used, and ButterKnife.bind must
        // come before any view field is touched below.
        initInjector();
        ButterKnife.bind(this);
        context = this;
        answerPresupposePresenter.initPresenter(this);
        // The launching Intent must carry extras, because the bundle is used without a null check.
        Bundle bundle = getIntent().getExtras();
        startTime = bundle.getString("start_time_str");
        endTime =  bundle.getString("end_time_str");
        toUserId =  bundle.getString("to_uid");
        rid =  bundle.getString("robot_id");
        beenStatus =  bundle.getInt("been_status");
        timeStatus =  bundle.getInt("time_status");

        flag = bundle.getInt("answer_flag");
        if(flag==ANSWER_EDIT_FLAG){
            status = bundle.getInt("answer_status");
            questionID = bundle.getInt("question_id");
            answerName = bundle.getString("answer_name");
            questionStr = bundle.getString("answer_question");
            answerStr = bundle.getString("answer_answer");
            // Title rule: an empty name, or one made of "未命名" followed by a suffix that
            // Tools.isNumeric1 accepts (substring(3) skips those three characters), gives way to
            // the question text when there is one; a name the user chose is shown as it is.
            if((answerName==null||answerName.isEmpty()) || (answerName.contains("未命名")&&Tools.isNumeric1(answerName.substring(3)))) {
                if((questionStr==null||questionStr.isEmpty())){
                    titleText.setText(answerName);
                }else {
                    titleText.setText(questionStr);
                }
            }else {
                titleText.setText(answerName);
            }
            if((questionStr!=null&&!questionStr.isEmpty())){
                question.setText(questionStr);
            }
            // The stored answers arrive as one "&&&"-joined string, the same form that
            // obtainAnswer builds.
            dealAnswerStr(answerStr);
        }
    }

    /**
     * Fills the boxes in order from the pieces Tools.convertStrToArray returns for the "&&&"
     * separator; if it returns {"a","b"}, only answerOne and answerTwo are set, and pieces beyond
     * the ninth are ignored.
     */
    private void dealAnswerStr(String answer) {
        // Null or empty input leaves all nine boxes unchanged.
        if (answer == null || answer.isEmpty()) {
        } else {
            String[] strArray = Tools.convertStrToArray(answer, "&&&");
            if(strArray.length>0){
                answerOne.setText(strArray[0]);
            }
            if(strArray.length>1){
                answerTwo.setText(strArray[1]);
            }
            if(strArray.length>2){
                answerThree.setText(strArray[2]);
            }
            if(strArray.length>3){
                answerFour.setText(strArray[3]);
            }
            if(strArray.length>4){
                answerFive.setText(strArray[4]);
            }
            if(strArray.length>5){
                answerSix.setText(strArray[5]);
            }
            if(strArray.length>6){
                answerSeven.setText(strArray[6]);
            }
            if(strArray.length>7){
                answerEight.setText(strArray[7]);
            }
            if(strArray.length>8){
                answerNine.setText(strArray[8]);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Wired through the view binder with debounced listeners, so a fast double tap on finish is
     * delivered once.
     */
    @OnClick({R.id.answer_presuppose_back, R.id.title_finish, R.id.title_text})
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.title_text:
                showDialog_changename();
                break;
            case R.id.answer_presuppose_back:
                finish();
                break;
            case R.id.title_finish:
                //保存
                StatService.trackCustomEvent(this, "2108_questions_answers_finish");
                // Finish is disabled while the input is checked and a request is started; every
                // exit path below, and showError, makes it clickable again.
                titleFinish.setClickable(false);
                // An empty result happens only when every box is empty, and obtainAnswer has
                // already shown the no-answer dialog in that case.
                answerStr = obtainAnswer();
                if(answerStr.isEmpty()){
                    titleFinish.setClickable(true);
                    return;
                }
                questionStr = question.getText().toString();
                if((questionStr==null||questionStr.isEmpty())&&answerName.isEmpty()){
                    // The 160 limit counts the characters in all nine boxes, not the joined string
                    // with its separators; for example, boxes holding 80 and 80 characters pass,
                    // while 81 and 80 fail.
                    if (answerOne.length() + answerTwo.length() + answerThree.length() + answerFour.length() + answerFive.length() + answerSix.length() + answerSeven.length() + answerEight.length() + answerNine.length() > 160) {
                        CustomToast.showToast(this, "这个问题的回答总字符数超出限制");
                        titleFinish.setClickable(true);
                        return;
                    }
                    //查找列表，更新名称
                    answerPresupposePresenter.getAllKnownAnswerPost(rid);
                    titleFinish.setClickable(true);
                }else {
                    // The question is capped at 31 characters before the answer total is checked,
                    // so an over-long question is reported first.
                    if(questionStr.length()>31){
                        CustomToast.showToast(this, "为保证小武能正确识别，此处限制31个字符");
                        titleFinish.setClickable(true);
                        return;
                    }
                    if (answerOne.length() + answerTwo.length() + answerThree.length() + answerFour.length() + answerFive.length() + answerSix.length() + answerSeven.length() + answerEight.length() + answerNine.length() > 160) {
                        CustomToast.showToast(this, "这个问题的回答总字符数超出限制");
                        titleFinish.setClickable(true);
                    } else {
                        // Edit mode updates the entry with questionID; otherwise a new entry is
                        // added with the same remaining fields.
                        if(flag==ANSWER_EDIT_FLAG){
                            answerPresupposePresenter.updateKnownAnswerPost(questionID,rid,toUserId,answerStr,answerName,questionStr,startTime,endTime,status,beenStatus,timeStatus);
                        }else {
                            answerPresupposePresenter.addKnownAnswerPost(rid,toUserId,answerStr,answerName,questionStr,startTime,endTime,status,beenStatus,timeStatus);
                        }
                        titleFinish.setClickable(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The chosen name only updates answerName and the title; it is sent with the next save.
     */
    private void showDialog_changename() {//修改回答名称
        LayoutInflater inflater = LayoutInflater.from(this);
        View changeNameDialog = inflater.inflate(R.layout.dialog_change_answer_name, null);
        final EditText et_name_dialog = (EditText) changeNameDialog.findViewById(R.id.et_show);
        et_name_dialog.addTextChangedListener(new MaxLengthWatcher(11, et_name_dialog, 8, 11));
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(changeNameDialog);

        final AlertDialog ad = builder.create();
        // The dialog is shown before findViewById, because AlertDialog installs its content view
        // only when it is first shown.
        ad.show();

        Button bt_queding_dialog_changename_L = (Button) ad.findViewById(R.id.button_confirm);
        bt_queding_dialog_changename_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a name made only of spaces is rejected and the dialog
                // stays open.
                answerName = et_name_dialog.getText().toString().trim();
                if (answerName.length() > 0) {
                    ad.dismiss();
                    titleText.setText(answerName);
                } else {
                    CustomToast.showToast(context, "名称不能为空");
                }
            }
        });

        Button dialog_changename_quxiao_bt_L = (Button) ad.findViewById(R.id.button_cancel);
        dialog_changename_quxiao_bt_L.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
    }

    /**
     * Shown when all nine boxes are empty: "set" keeps the user editing, while "give up" closes
     * the screen with ANSWER_PRE_RESULT_CODE and saves nothing.
     */
    private void showDialog_no_answer() {//未填写答案提示
        LayoutInflater inflater = LayoutInflater.from(this);
        View changeNameDialog = inflater.inflate(R.layout.dialog_know_no_answer, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(changeNameDialog);

        final AlertDialog ad = builder.create();
        ad.show();

        Button bt_set_dialog = (Button) ad.findViewById(R.id.button_set);
        bt_set_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });

        Button bt_give_up_dialog = (Button) ad.findViewById(R.id.button_give_up);
        bt_give_up_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ad.dismiss();
                //不设置标准答案，直接退出
                setResult(ANSWER_PRE_RESULT_CODE);
                finish();
            }
        });
    }

    /**
     * Joins the non-empty boxes in order with "&&&" and skips the empty ones; for example, boxes
     * one and three holding a and c give "a&&&c". It returns "" when every box is empty.
     */
    private String obtainAnswer() {

        String answerStr = "";
        if (noAnswer()) {
            //没有答案 弹dialog
            showDialog_no_answer();
        } else {
            if (!answerOne.getText().toString().isEmpty()) {
                // This is an assignment, not an append, because answerStr is still empty here;
                // each non-empty box adds exactly one leading "&&&", and substring(3) strips the
                // first one.
                answerStr = "&&&" + answerOne.getText().toString();
            }
            if (!answerTwo.getText().toString().isEmpty()) {
                answerStr = answerStr + "&&&" + answerTwo.getText().toString();
            }
            if (!answerThree.getText().toString().isEmpty()) {
                answerStr = answerStr + "&&&" + answerThree.getText().toString();
            }
            if (!answerFour.getText().toString().isEmpty()) {
                answerStr = answerStr + "&&&" + answerFour.getText().toString();
            }
            if (!answerFive.getText().toString().isEmpty()) {
                answerStr = answerStr + "&&&" + answerFive.getText().toString();
            }
            if (!answerSix.getText().toString().isEmpty()) {
                answerStr = answerStr + "&&&" + answerSix.getText().toString();
            }
            if (!answerSeven.getText().toString().isEmpty()) {
                answerStr = answerStr + "&&&" + answerSeven.getText().toString();
            }
            if (!answerEight.getText().toString().isEmpty()) {
                answerStr = answerStr + "&&&" + answerEight.getText().toString();
            }
            if (!answerNine.getText().toString().isEmpty()) {
                answerStr = answerStr + "&&&" + answerNine.getText().toString();
            }
            answerStr = answerStr.substring(3);
        }

        return answerStr;
    }

    //判断回答格是否没有填写答案
    private boolean noAnswer() {
        // True only when all nine boxes are empty; text made only of spaces counts as an answer.
        return answerOne.getText().toString().isEmpty() && answerTwo.getText().toString().isEmpty() && answerThree.getText().toString().isEmpty() && answerFour.getText().toString().isEmpty() && answerFive.getText().toString().isEmpty() && answerSix.getText().toString().isEmpty() && answerSeven.getText().toString().isEmpty() && answerEight.getText().toString().isEmpty() && answerNine.getText().toString().isEmpty();
    }

    private void initInjector() {
        userComponent = DaggerAnswerPresupposeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .answerPresupposeModule(new AnswerPresupposeModule())
                .build();
        userComponent.inject(this);
    }
    /**
     * Re-enables finish so the user can retry after a failed request.
     */
    @Override
    public void showError(String msg) {
        CustomToast.showToast(this, msg);
        titleFinish.setClickable(true);
    }

    @Override
    public void resultOf_addKnownAnswerPost() {
        CustomToast.showToast(this, R.string.answer_add_success);
        // RESULT_OK tells the caller that a save happened; an update ends the same way.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void resultOf_updateKnownAnswerPost() {
        CustomToast.showToast(this, R.string.answer_edit_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void resultOf_getAllKnownAnswerPost(List<CustomAnswerBean> customAnswerBeanList) {
        // 按列表中已有的"未命名"名称生成下一个序号
        answerName = "未命名";
        if(customAnswerBeanList==null||customAnswerBeanList.isEmpty()){
        }else {
            // n holds the next free number: a bare "未命名" makes it at least 1, and a suffix k that
            // Tools.isNumeric1 accepts raises it to k+1. For example, "未命名" and "未命名3" give
            // "未命名4", "未命名" alone gives "未命名1", and a list with no such names keeps plain "未命名".
            int n=0;
            for(CustomAnswerBean customAnswerBean:customAnswerBeanList){
              // getName() is used without a null check, so every entry in the list needs a name.
              String name = customAnswerBean.getName();
                if(name.contains("未命名")){
                    if(name.substring(3).isEmpty()){
                        if(n==0){
                            n=1;
                        }
                    }else if(!name.substring(3).isEmpty()&&Tools.isNumeric1(name.substring(3))){
                        // Integer.valueOf throws NumberFormatException for a suffix too large for
                        // an int, even when Tools.isNumeric1 accepts it.
                        if (Integer.valueOf(name.substring(3)).intValue()>=n){
                            n = Integer.valueOf(name.substring(3)).intValue()+1;
                        }
                    }
                }
            }
            if(n!=0){
                answerName = "未命名"+n;
            }
        }

        // The save reuses the answerStr and questionStr captured at the finish click, so they must
        // stay unchanged until this callback runs.
        if(flag==ANSWER_EDIT_FLAG){
            answerPresupposePresenter.updateKnownAnswerPost(questionID,rid,toUserId,answerStr,answerName,questionStr,startTime,endTime,status,beenStatus,timeStatus);
        }else {
            answerPresupposePresenter.addKnownAnswerPost(rid,toUserId,answerStr,answerName,questionStr,startTime,endTime,status,beenStatus,timeStatus);
        }
    }
}
