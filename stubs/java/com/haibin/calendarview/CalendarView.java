/*
 * Stand-in for CalendarView of haibin's CalendarView (com.haibin:calendarview, not served here; the
 * app uses a forked copy, hence setFixMode, getMonthView and canCalendarClick). Written from the
 * app's calls. A row of weekday names over a swipeable month pager (or, once CalendarLayout shrinks
 * it, a week pager). The day views are the classes named by the month_view and week_view layout
 * attributes (plain ones otherwise); a RangeMonthView selects ranges, any other one single days.
 * Single mode: tapping a day selects it; swiping to another month selects today there or its first
 * selectable day. Range mode: the first tap starts a range and the second ends it, checked against
 * setSelectRange's limits. Days outside setRange cannot be selected, and the listeners hear every
 * selection, month change and month/week switch; a month-change listener, once set, first hears the
 * month shown (posted, as the library does while it sets up). setSchemeDate marks days, keyed by
 * Calendar.toString().
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.text.DateFormatSymbols;
import java.util.List;
import java.util.Map;

/**
 * Builds the calendar from views made in code and reads only the calendar_height, month_view and
 * week_view layout attributes, whereas the library's CalendarView also takes its colours, week
 * start, select mode and year range from layout attributes.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        /** A day outside the selectable range was tapped. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The range ending at the day would be shorter (true) or longer than allowed. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** A range was started (isEnd false) or completed (isEnd true) at the day. */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);

        /** Asked before each tap is handled; false ignores the tap. */
        boolean canCalendarClick();
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private final CalendarViewDelegate delegate;
    private final Class<? extends BaseMonthView> monthViewClass;
    private final Class<? extends BaseWeekView> weekViewClass;
    private final ViewPager monthPager;
    private final ViewPager weekPager;
    private final PagerAdapter monthAdapter;
    private final PagerAdapter weekAdapter;

    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;

    private boolean monthShown = true;
    private boolean moving;
    private int shownYear;
    private int shownMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new CalendarViewDelegate(context, this);
        int height = readDimension(context, attrs, "calendar_height");
        if (height > 0) {
            delegate.itemHeight = height;
        }
        monthViewClass = viewClass(readString(context, attrs, "month_view"), BaseMonthView.class, PlainMonthView.class);
        weekViewClass = viewClass(readString(context, attrs, "week_view"), BaseWeekView.class, PlainWeekView.class);
        // The select mode here follows the month view's class; the library instead sets it from
        // the select_mode layout attribute or from setSelectRangeMode, setSelectSingleMode and
        // their siblings, whatever the view class.
        delegate.selectMode = RangeMonthView.class.isAssignableFrom(monthViewClass)
                ? CalendarViewDelegate.SELECT_RANGE : CalendarViewDelegate.SELECT_SINGLE;
        delegate.selected = delegate.clamp(CalendarViewDelegate.today());

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(weekBar(context), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, delegate.weekBarHeight));

        monthPager = new ViewPager(context);
        monthPager.setId(View.generateViewId());
        monthAdapter = new MonthAdapter();
        monthPager.setAdapter(monthAdapter);
        column.addView(monthPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                delegate.itemHeight * delegate.rowsOf(delegate.selected.getYear(), delegate.selected.getMonth())));

        weekPager = new ViewPager(context);
        weekPager.setId(View.generateViewId());
        weekAdapter = new WeekAdapter();
        weekPager.setAdapter(weekAdapter);
        weekPager.setVisibility(GONE);
        column.addView(weekPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, delegate.itemHeight));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthPageSelected(position);
            }
        });
        weekPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onWeekPageSelected(position);
            }
        });
        moveTo(delegate.selected);
    }

    // ---- listeners

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.rangeSelectListener = listener;
    }

    /** As the library's: once set up (posted), the listener hears the month shown, as callers that skip that first change expect. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
        if (listener != null) {
            post(this::notifyMonthChange);
        }
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        this.viewChangeListener = listener;
    }

    // ---- settings

    /** Month pages always show six weeks. */
    public void setFixMode() {
        delegate.fixMode = true;
        monthAdapter.notifyDataSetChanged();
        updateMonthPagerHeight();
    }

    /** Days from the first to the second date (months 1 to 12) may be selected. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        delegate.minDate = new Calendar(minYear, minMonth, minDay);
        delegate.maxDate = new Calendar(maxYear, maxMonth, maxDay);
        if (delegate.selected != null) {
            delegate.selected = delegate.clamp(delegate.selected);
        }
        if (delegate.rangeStart != null && !delegate.isInRange(delegate.rangeStart)
                || delegate.rangeEnd != null && !delegate.isInRange(delegate.rangeEnd)) {
            delegate.rangeStart = null;
            delegate.rangeEnd = null;
        }
        monthAdapter.notifyDataSetChanged();
        weekAdapter.notifyDataSetChanged();
        moveTo(delegate.selected != null ? delegate.selected : delegate.minDate);
    }

    /** Shortest and longest range in days; -1 leaves a side open. */
    public void setSelectRange(int minRange, int maxRange) {
        delegate.minSelectRange = minRange;
        delegate.maxSelectRange = maxRange;
    }

    public void clearSelectRange() {
        delegate.rangeStart = null;
        delegate.rangeEnd = null;
        refresh();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        delegate.schemes.clear();
        if (schemeDates != null) {
            delegate.schemes.putAll(schemeDates);
        }
        refresh();
    }

    public void clearSchemeDate() {
        delegate.schemes.clear();
        refresh();
    }

    // ---- state

    public Calendar getSelectedCalendar() {
        return delegate.selectMode == CalendarViewDelegate.SELECT_RANGE ? delegate.rangeStart : delegate.selected;
    }

    public Calendar getSelectStartCalendar() {
        return delegate.rangeStart;
    }

    public Calendar getSelectEndCalendar() {
        return delegate.rangeEnd;
    }

    /** The days the shown month page holds, first to last. */
    public List<Calendar> getCurrentMonthCalendars() {
        return delegate.monthItems(shownYear, shownMonth);
    }

    /** The month page on screen, or null before it is made. */
    public BaseMonthView getMonthView() {
        int current = monthPager.getCurrentItem();
        for (int i = 0; i < monthPager.getChildCount(); i++) {
            View child = monthPager.getChildAt(i);
            if (child instanceof BaseMonthView && Integer.valueOf(current).equals(child.getTag())) {
                return (BaseMonthView) child;
            }
        }
        return null;
    }

    // ---- moving

    public void scrollToCurrent() {
        Calendar today = CalendarViewDelegate.today();
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    /**
     * Shows the day's month (and week). In single mode the day is also selected; a day outside the
     * range only moves to its month when that month can be shown.
     */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = new Calendar(year, month, day);
        if (!delegate.isInRange(target)) {
            int index = delegate.monthIndex(year, month);
            if (index >= 0 && index < delegate.monthCount()) {
                int oldYear = shownYear;
                int oldMonth = shownMonth;
                moveTo(delegate.clamp(target));
                notifyMonthChangeIfMoved(oldYear, oldMonth);
            }
            return;
        }
        int oldYear = shownYear;
        int oldMonth = shownMonth;
        if (delegate.selectMode == CalendarViewDelegate.SELECT_SINGLE) {
            delegate.selected = target;
        }
        moveTo(target);
        refresh();
        notifyMonthChangeIfMoved(oldYear, oldMonth);
        if (delegate.selectMode == CalendarViewDelegate.SELECT_SINGLE && selectListener != null) {
            selectListener.onCalendarSelect(decorated(target), false);
        }
    }

    /** Handles a tap on a day cell. */
    void onDayClicked(Calendar day) {
        if (delegate.selectMode == CalendarViewDelegate.SELECT_RANGE) {
            onRangeDayClicked(day);
            return;
        }
        if (!delegate.isInRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        int oldYear = shownYear;
        int oldMonth = shownMonth;
        delegate.selected = day;
        moveTo(day);
        refresh();
        notifyMonthChangeIfMoved(oldYear, oldMonth);
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, true);
        }
    }

    private void onRangeDayClicked(Calendar day) {
        if (rangeSelectListener != null && !rangeSelectListener.canCalendarClick()) {
            return;
        }
        if (!delegate.isInRange(day)) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(day);
            }
            return;
        }
        Calendar start = delegate.rangeStart;
        if (start == null || delegate.rangeEnd != null || day.compareTo(start) < 0) {
            delegate.rangeStart = day;
            delegate.rangeEnd = null;
            refresh();
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarRangeSelect(day, false);
            }
            return;
        }
        long days = CalendarViewDelegate.epochDay(day) - CalendarViewDelegate.epochDay(start) + 1;
        if (delegate.minSelectRange > 0 && days < delegate.minSelectRange) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onSelectOutOfRange(day, true);
            }
            return;
        }
        if (delegate.maxSelectRange > 0 && days > delegate.maxSelectRange) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onSelectOutOfRange(day, false);
            }
            return;
        }
        delegate.rangeEnd = day;
        refresh();
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(day, true);
        }
    }

    private void onMonthPageSelected(int position) {
        int[] yearMonth = delegate.monthAt(position);
        shownYear = yearMonth[0];
        shownMonth = yearMonth[1];
        updateMonthPagerHeight();
        if (moving) {
            return;
        }
        if (delegate.selectMode == CalendarViewDelegate.SELECT_SINGLE) {
            Calendar day = pickDay(CalendarViewDelegate.epochDay(shownYear, shownMonth, 1),
                    CalendarViewDelegate.daysInMonth(shownYear, shownMonth));
            delegate.selected = day;
            syncWeekPager(day);
            refresh();
            notifyMonthChange();
            if (selectListener != null) {
                selectListener.onCalendarSelect(decorated(day), false);
            }
        } else {
            notifyMonthChange();
        }
    }

    private void onWeekPageSelected(int position) {
        if (moving || delegate.selectMode != CalendarViewDelegate.SELECT_SINGLE) {
            return;
        }
        List<Calendar> week = delegate.weekItems(position);
        Calendar day = pickDay(CalendarViewDelegate.epochDay(week.get(0)), 7);
        int oldYear = shownYear;
        int oldMonth = shownMonth;
        delegate.selected = day;
        moveTo(day);
        refresh();
        notifyMonthChangeIfMoved(oldYear, oldMonth);
        if (selectListener != null) {
            selectListener.onCalendarSelect(decorated(day), false);
        }
    }

    /** Today when it is among the days and selectable, else the first selectable one. */
    private Calendar pickDay(long firstDay, int count) {
        Calendar today = CalendarViewDelegate.today();
        long todayDay = CalendarViewDelegate.epochDay(today);
        if (todayDay >= firstDay && todayDay < firstDay + count && delegate.isInRange(today)) {
            return today;
        }
        for (int i = 0; i < count; i++) {
            Calendar c = CalendarViewDelegate.fromEpochDay(firstDay + i);
            if (delegate.isInRange(c)) {
                return c;
            }
        }
        return delegate.clamp(CalendarViewDelegate.fromEpochDay(firstDay));
    }

    private Calendar decorated(Calendar c) {
        delegate.decorate(c, CalendarViewDelegate.today());
        c.setCurrentMonth(true);
        return c;
    }

    /** Shows the day's month and week without selecting anything. */
    private void moveTo(Calendar day) {
        moving = true;
        try {
            int monthIndex = delegate.monthIndex(day.getYear(), day.getMonth());
            monthPager.setCurrentItem(monthIndex, false);
            shownYear = day.getYear();
            shownMonth = day.getMonth();
            weekPager.setCurrentItem(delegate.weekIndex(day), false);
        } finally {
            moving = false;
        }
        updateMonthPagerHeight();
    }

    private void syncWeekPager(Calendar day) {
        moving = true;
        try {
            weekPager.setCurrentItem(delegate.weekIndex(day), false);
        } finally {
            moving = false;
        }
    }

    private void notifyMonthChange() {
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    private void notifyMonthChangeIfMoved(int oldYear, int oldMonth) {
        if (oldYear != shownYear || oldMonth != shownMonth) {
            notifyMonthChange();
        }
    }

    private void updateMonthPagerHeight() {
        if (shownYear == 0) {
            return;
        }
        ViewGroup.LayoutParams params = monthPager.getLayoutParams();
        int height = delegate.itemHeight * delegate.rowsOf(shownYear, shownMonth);
        if (params != null && params.height != height) {
            params.height = height;
            monthPager.setLayoutParams(params);
        }
    }

    private void refresh() {
        for (ViewPager pager : new ViewPager[]{monthPager, weekPager}) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).invalidate();
            }
        }
    }

    // ---- month / week switching, used by CalendarLayout

    int getItemHeight() {
        return delegate.itemHeight;
    }

    boolean isMonthViewShown() {
        return monthShown;
    }

    void showWeekView() {
        if (!monthShown) {
            return;
        }
        monthShown = false;
        Calendar anchor = delegate.selectMode == CalendarViewDelegate.SELECT_SINGLE ? delegate.selected : delegate.rangeStart;
        if (anchor == null || anchor.getYear() != shownYear || anchor.getMonth() != shownMonth) {
            anchor = pickDay(CalendarViewDelegate.epochDay(shownYear, shownMonth, 1),
                    CalendarViewDelegate.daysInMonth(shownYear, shownMonth));
        }
        syncWeekPager(anchor);
        monthPager.setVisibility(GONE);
        weekPager.setVisibility(VISIBLE);
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(false);
        }
    }

    void showMonthView() {
        if (monthShown) {
            return;
        }
        monthShown = true;
        if (delegate.selectMode == CalendarViewDelegate.SELECT_SINGLE && delegate.selected != null) {
            moveTo(delegate.selected);
        }
        weekPager.setVisibility(GONE);
        monthPager.setVisibility(VISIBLE);
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(true);
        }
    }

    // ---- pages

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return delegate.monthCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseMonthView view = newView(monthViewClass);
            int[] yearMonth = delegate.monthAt(position);
            view.setup(delegate, yearMonth[0], yearMonth[1]);
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    private final class WeekAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return delegate.weekCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseWeekView view = newView(weekViewClass);
            view.setup(delegate, position);
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    private <T extends BaseView> T newView(Class<T> type) {
        try {
            return type.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    /**
     * The weekday names come from the default locale and get a fixed size and grey colour; in the
     * library a WeekBar draws them, and layout attributes set their text colour and size.
     */
    private static LinearLayout weekBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 1; i <= 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(0xFF999999);
            name.setText(names[i]);
            bar.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        return bar;
    }

    // ---- layout attributes, looked up by name since this folder carries no resources

    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> viewClass(String name, Class<T> base, Class<? extends T> fallback) {
        if (name == null || name.trim().isEmpty()) {
            return fallback;
        }
        try {
            Class<?> type = Class.forName(name.trim());
            if (base.isAssignableFrom(type)) {
                return (Class<? extends T>) type;
            }
        } catch (ClassNotFoundException ignored) {
            // falls back below
        }
        return fallback;
    }

    private static String readString(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            try {
                String value = a.getString(0);
                if (value != null) {
                    return value;
                }
            } finally {
                a.recycle();
            }
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private static int readDimension(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return -1;
        }
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return -1;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getDimensionPixelSize(0, -1);
        } finally {
            a.recycle();
        }
    }

    // ---- plain day views, used when the layout names none

    static final class PlainMonthView extends MonthView {
        public PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight * 0.05f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isDisabled() || !calendar.isCurrentMonth()
                            ? mOtherMonthTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }

    static final class PlainWeekView extends WeekView {
        public PlainWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight * 0.85f, mItemHeight * 0.05f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isDisabled()
                            ? mOtherMonthTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
