package com.belvalia.bdc.android.data;

// 行事曆預設資料(內政部) 
public class DefCalendarEbo extends DefCalendarCoreEbo {
}
