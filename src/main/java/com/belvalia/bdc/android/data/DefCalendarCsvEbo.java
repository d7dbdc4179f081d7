package com.belvalia.bdc.android.data;

// 國定資料上傳檔(活頁簿1) 
public class DefCalendarCsvEbo extends DefCalendarCsvCoreEbo {
}
