/*
 * Wheel adapter over evenly spaced integers from minValue to maxValue, shown as two-digit
 * zero-padded strings. indexOf parses a label back to its position using the same step.
 */
package com.zallabex.aiiagephone.views.customviews.pick_view;

public class NumericPeriodAdapter implements WheelAdapter {

    // Default min & max values
    public static final int DEFAULT_MAX_VALUE = 9;
    private static final int DEFAULT_MIN_VALUE = 0;
    private static final int DEFAULT_PERIOD = 1;

    private int minValue;
    private int maxValue;
    private int period = DEFAULT_PERIOD;

    public NumericPeriodAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public NumericPeriodAdapter(int minValue, int maxValue, int period) {
        // This check runs only when assertions are enabled. The span must divide evenly by period
        // so that maxValue is the last item.
        assert ((maxValue - minValue) % period == 0);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.period = period;
    }

    public NumericPeriodAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    /**
     * Gets period
     *
     * @return the period
     */
    public int getPeriod() {
        return period;
    }

    /**
     * Sets period
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // With min 0 and period 5, index 3 gives 15, shown as "15". A value of 7 would show as
            // "07".
            int value = minValue + period * index;
            return String.format("%02d", value);
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        // With min 0, max 55 and period 5 this gives 11 + 1 = 12 items. A zero period makes the
        // division throw ArithmeticException.
        return ((maxValue - minValue) / period) + 1;
    }

    @Override
    public int indexOf(Object o) {
        // This is the inverse of getItem: "15" with min 0 and period 5 gives (15 - 0) / 5 = 3.
        return (Integer.valueOf(o.toString()) - minValue) / period;
    }

}
