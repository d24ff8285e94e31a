/*
 * Wheel adapter with two items: index 0 is shown as "am" and index 1 as "pm". indexOf reverses
 * that mapping.
 */
package com.zallabex.aiiagephone.views.customviews.pick_view;

/**
 * AmPm adapter implementation
 */
public class AmPmWheelAdapter implements WheelAdapter {

    public static final int DEFAULT_MAX_VALUE = 1;

    // Min value
    private static final int DEFAULT_MIN_VALUE = 0;

    // Values
    private int minValue;
    private int maxValue;

    /**
     * Default constructor
     */
    public AmPmWheelAdapter() {
        minValue = DEFAULT_MIN_VALUE;
        maxValue = DEFAULT_MAX_VALUE;
    }

    @Override
    public Object getItem(int index) {
        // An out-of-range index returns the integer 0 instead of a label.
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            return value == 0 ? "am" : "pm";
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        // Any value other than "am" maps to index 1.
        return o.equals("am") ? 0 : 1;
    }



}
