/*
 * Enumerates robot motion commands, each tied to a fixed integer code. numOfValue turns a received
 * integer back into a constant and falls back to none for any code it does not know.
 */
package com.zallabex.common.utils.IM;

/**
 * 控制类型
 */

public enum RobotControlType {

    /**
     * none (0) is also the fallback result of numOfValue, so after decoding an explicit 0 and an
     * unknown code look the same.
     */
    none(0),
    stop_all(1),                //停止全身移动
    stop_body(2),               //停止身体移动
    stop_head(3),               //停止头部旋转
    stop_body_move(4),          //停止身体前后运动
    stop_body_rotate(5),        //停止身体旋转
    stop_head_vertical_rotate(6),   //停止头部垂直移动
    stop_head_horizontal_rotate(7), //停止头部水平移动
    move_body_forward(8),       //身体向前移动
    move_body_backward(9),      //身体向后移动
    rotate_body_left(10),       //身体左转
    rotate_body_right(11),      //身体右转
    rotate_head_horizontal_left(12),    //头部水平向左转
    rotate_head_horizontal_right(13),   //头部水平向右转
    rotate_head_vertical_up(14),        //头部垂直向上转
    rotate_head_vertical_down(15);      //头部垂直向下转

    private final int value;
    RobotControlType(int value) {
        this.value = value;
    }



    public int getValue() {
        return value;
    }

    /**
     * Scans values() in order; for example 11 yields rotate_body_right, while 16 or -1 match
     * nothing and return none.
     */
    static public RobotControlType numOfValue(int value) {
        RobotControlType[] enums = values();
        for (RobotControlType num : enums) {
            if (num.getValue() == value) {
                return num;
            }
        }
        return none;
    }
}
