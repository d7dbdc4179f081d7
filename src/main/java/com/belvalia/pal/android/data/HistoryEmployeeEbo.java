package com.belvalia.pal.android.data;

/**
 * 歷史資料
 */
public class HistoryEmployeeEbo extends HistoryEmployeeCoreEbo {
}
