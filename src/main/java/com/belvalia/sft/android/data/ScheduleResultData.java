package com.belvalia.sft.android.data;

/**
  * The POJO class of ScheduleResult
  * @schema-type Data
  */
public class ScheduleResultData extends ScheduleResultCoreData {
    /**
     * Empty constructor; the count stays null.
     */
    public ScheduleResultData(){

    }
}
