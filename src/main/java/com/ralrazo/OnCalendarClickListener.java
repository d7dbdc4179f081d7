package com.ralrazo;

/**
 * 日历点击监听器
 */
public interface OnCalendarClickListener {
    /**
     * 点击日号.
     *
     * @param year 年 year
     * @param month 月 month
     * @param day 日号day
     */
    void onClickDate(int year, int month, int day);

    /**
     * 月份变化事件.
     *
     * @param year 年 year
     * @param month 月 month
     * @param day 日号day
     */
    void onPageChange(int year, int month, int day);
}
