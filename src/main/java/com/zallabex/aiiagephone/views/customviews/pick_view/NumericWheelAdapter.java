package com.zallabex.aiiagephone.views.customviews.pick_view;

/**
 * Wheel of whole numbers from minValue to maxValue, one step apart; items are Integers, e.g.
 * (0, 23) gives the 24 hours 0..23 and index 5 is 5.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        return Integer.valueOf(o.toString()) - minValue;
    }
}
