/*
 * Wheel adapter that shows a list of strings by position and remembers the last index it handed
 * out.
 */
package com.zallabex.aiiagephone.views.customviews.pick_view;

import java.util.List;

public class StringWheelAdapter implements WheelAdapter {

    public static final int DEFAULT_MAX_VALUE = 9;
    private static final int DEFAULT_MIN_VALUE = 0;

    private int minValue;
    private int maxValue;
    private List<String> list;
    private int selIndex=0;

    public StringWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public StringWheelAdapter(List<String> list) {
        this.minValue = DEFAULT_MIN_VALUE;
        this.list = list;
        // The item count becomes the list size, so an empty list gives zero items.
        this.maxValue = list.size()-1;
    }

    public StringWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // The last index read here is kept in selIndex.
            selIndex = index;
            // The list is read by index directly, not by minValue + index.
            return list.get(index);
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        if (list != null) {
            // Returns -1 when the string is not in the list.
            return list.indexOf(o);
        }
        // Without a list, this falls back to the last index getItem returned, shifted by minValue.
        return selIndex - minValue;
    }
}
