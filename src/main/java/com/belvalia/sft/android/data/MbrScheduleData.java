package com.belvalia.sft.android.data;

/**
  * The POJO class of MbrSchedule
  * @schema-type Data
  */
public class MbrScheduleData extends MbrScheduleCoreData {
    /**
     * Empty constructor; fields keep their declared defaults.
     */
    public MbrScheduleData(){

    }
}
