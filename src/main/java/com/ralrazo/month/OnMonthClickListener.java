package com.ralrazo.month;

/**
 * 当前月份被点击(包括上下月被点击的日期)监听器
 */
public interface OnMonthClickListener {
    /**
     * 点击当前页面日号.
     *
     * @param year  年 year
     * @param month 月 month
     * @param day   日号day
     */
    void onClickThisMonth(int year, int month, int day);

    /**
     * 当前页面里点击上月日期.
     *
     * @param year  年 year
     * @param month 月 month
     * @param day   日号day
     */
    void onClickLastMonth(int year, int month, int day);

    /**
     * 当前页面里点击下月日期.
     *
     * @param year  年 year
     * @param month 月 month
     * @param day   日号day
     */
    void onClickNextMonth(int year, int month, int day);
}
