package com.belvalia.pal.android.data;

/**
 * 歷史資料
 */
public class HistoryEmployeeQueryBean extends HistoryEmployeeCoreQueryBean {
    
}
