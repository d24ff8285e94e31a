package com.zallabex.aiiagephone.views.viewinterface;

/**
 * In sendListResult 0 means failure, so an empty list reads as a failed fetch. goToPlayer's
 * playList needs at least three entries.
 */
public interface StoryControlView extends MvpView {
    void saveFilename(String filename);

    /**
     * 跳转机器人播放界面
     *
     * @param theme    主题名称
     * @param playList 播放的文件名列表，0=要播放的文件所在的序号，1=要播放的文件的名字，2=要播放的文件的id
     */
    void goToPlayer(String theme, String[] playList);

    void robotReply(String reply);

    /**
     * 播放控制获取列表结果，0=获取失败，其他值为列表的个数
     *
     * @param num 列表的个数
     */
    void sendListResult(int num);

    void resultOf_handleEventLocalStoryControl(String s);

    void setTitle(String title);

    void resultOf_POST_LACK();//传参缺失

    void resultOf_DATE_WRONG_FORMAT();//格式错误

    void resultOf_USER_ID_ZERO();//id小于1

    void resultOf_LOGIN_OVERTIME();//当前用户信息已过期

    void resultOf_SQL_FAIL_UPDATE();//数据提交更新异常

}
