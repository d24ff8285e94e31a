/*
 * Event carrying the reply to a call request: who sent the request, who was asked, and the kind of
 * response. The constructor takes the response as a raw integer and maps it to ResponseType
 * through enumOfValue. Setters let all three values be replaced after construction.
 */
package com.zallabex.common.utils.events.im;

import com.zallabex.common.utils.events.base.BaseRxEvent;

@SuppressWarnings("unused")
public class EventCallResponse extends BaseRxEvent {

    private String reqAuthorID; //请求发起者
    private String targetUserID; //被请求者
    private ResponseType responseType;

    public EventCallResponse(String reqAuthorID, String targetUserID, int responseType) {
        this.reqAuthorID = reqAuthorID;
        this.targetUserID = targetUserID;
        // Codes outside 0 to 11 map to none (-1); for example 12 or -5 become none, and -1 itself
        // also maps to none.
        this.responseType = ResponseType.enumOfValue(responseType);
    }

    /**
     * Response kinds keyed by integer code: accept is 0, the refusal and failure reasons run from
     * 1 to 11, and none (-1) is the fallback.
     */
    public enum ResponseType {
        none(-1),
        accept(0),                  //接受
        busy_refuse(1),             //忙线拒接
        click_refuse(2),            //点击拒接
        overtime_refuse(3),         //超时拒接
        caller_cancel(4),           //发起者取消
        replymsg(5),                //回复短信
        robot_freezing(6),          //冻结状态
        is_online(7),               //已在线
        robot_sounding(8),          //机器人正在响
        robot_enter_failed(9),      //机器人已占线
        phone_enter_failed(10),     //发送者已占线
        robot_obstacle_enter(11);     //机器人遇障碍物

        private int value;
        ResponseType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Package-private, so only code in this package can decode raw codes; it scans values()
         * and returns the first constant whose code matches.
         */
        static ResponseType enumOfValue(int value) {
            ResponseType[] enums = values();
            for (ResponseType num : enums) {
                if (num.getValue() == value) {
                    return num;
                }
            }
            return none;
        }
    }

    public String getReqAuthorID() {
        return reqAuthorID;
    }

    public void setReqAuthorID(String reqAuthorID) {
        this.reqAuthorID = reqAuthorID;
    }

    public ResponseType getResponseType() {
        return responseType;
    }

    public void setResponseType(ResponseType responseType) {
        this.responseType = responseType;
    }

    public String getTargetUserID() {
        return targetUserID;
    }

    public void setTargetUserID(String targetUserID) {
        this.targetUserID = targetUserID;
    }
}
