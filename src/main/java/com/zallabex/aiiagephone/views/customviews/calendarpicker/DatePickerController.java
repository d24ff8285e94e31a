package com.zallabex.aiiagephone.views.customviews.calendarpicker;

/**
 * Controller class to communicate among the various components of the date picker dialog.
 */
public interface DatePickerController {

    /**
     * Callbacks the picker views use to report a picked day or range, and to read bounds.
     */
    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(final SimpleMonthAdapter.SelectedDays<CalendarDay> selectedDays);

    int getMinYear();

    int getMaxYear();

    int getTemperature();

}
