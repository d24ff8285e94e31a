package com.zallabex.aiiagephone.views.customviews.calendarpicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.List;

/**
 * The months of the DayPickerView, one row each, from January of the controller's min year to
 * December of its max year. Each month asks the ScheduleDaysProvider for its marked days when it
 * is bound (a null answer marks none; notifyDataSetChanged asks again) and shows today with the
 * controller's temperature.
 * <p>
 * A tapped day goes to DatePickerController.onDayOfMonthSelected and becomes the selection; the
 * first tap starts a range and the second ends it and is reported by onDateRangeSelected (a third
 * starts a new range).
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder>
        implements SimpleMonthView.OnDayClickListener {

    protected static final int MONTHS_IN_YEAR = 12;

    private final Context mContext;
    private final DatePickerController mController;
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();
    private ScheduleDaysProvider scheduleDaysProvider;

    public SimpleMonthAdapter(Context context, DatePickerController datePickerController) {
        mContext = context;
        mController = datePickerController;
    }

    public void setScheduleDaysProvider(ScheduleDaysProvider scheduleDaysProvider) {
        this.scheduleDaysProvider = scheduleDaysProvider;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleMonthView simpleMonthView = new SimpleMonthView(mContext);
        return new ViewHolder(simpleMonthView, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        int year = mController.getMinYear() + position / MONTHS_IN_YEAR;
        int month = position % MONTHS_IN_YEAR;
        List<Integer> days = scheduleDaysProvider == null ? null
                : scheduleDaysProvider.provideScheduleDays(month, year);
        // The last tapped day is shown as selected.
        CalendarDay selected = selectedDays.getLast() != null ? selectedDays.getLast() : selectedDays.getFirst();
        viewHolder.simpleMonthView.setMonthParams(year, month, selected,
                new CalendarDay(System.currentTimeMillis()), days, mController.getTemperature());
    }

    @Override
    public int getItemCount() {
        return (mController.getMaxYear() - mController.getMinYear() + 1) * MONTHS_IN_YEAR;
    }

    /**
     * Position of the day's month, kept within the list (a day before the first month gives 0,
     * one after the last month the last position).
     */
    public int getPositionOf(CalendarDay calendarDay) {
        int position = (calendarDay.year - mController.getMinYear()) * MONTHS_IN_YEAR + calendarDay.month;
        return Math.max(0, Math.min(getItemCount() - 1, position));
    }

    @Override
    public void onDayClick(SimpleMonthView simpleMonthView, CalendarDay calendarDay) {
        if (calendarDay != null) {
            onDayTapped(calendarDay);
        }
    }

    protected void onDayTapped(CalendarDay calendarDay) {
        mController.onDayOfMonthSelected(calendarDay.year, calendarDay.month, calendarDay.day);
        setSelectedDay(calendarDay);
    }

    public void setSelectedDay(CalendarDay calendarDay) {
        if (selectedDays.getFirst() != null && selectedDays.getLast() == null) {
            selectedDays.setLast(calendarDay);
            mController.onDateRangeSelected(selectedDays);
        } else if (selectedDays.getLast() != null) {
            selectedDays.setFirst(calendarDay);
            selectedDays.setLast(null);
        } else {
            selectedDays.setFirst(calendarDay);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleMonthView simpleMonthView;

        public ViewHolder(SimpleMonthView itemView, SimpleMonthView.OnDayClickListener onDayClickListener) {
            super(itemView);
            simpleMonthView = itemView;
            simpleMonthView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            simpleMonthView.setClickable(true);
            simpleMonthView.setOnDayClickListener(onDayClickListener);
        }
    }

    /**
     * The days of the calendar that are marked (e.g. have schedule entries).
     */
    public interface ScheduleDaysProvider {
        /**
         * month from 0. Null when not known yet.
         */
        List<Integer> provideScheduleDays(int month, int year);
    }

    /**
     * First and last day of a picked range; last is null while only one day is picked.
     */
    public static class SelectedDays<K> implements Serializable {
        private static final long serialVersionUID = 3942549765282708376L;
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
