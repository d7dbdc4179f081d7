package com.belvalia.sft.android.data;

/**
 * The POJO of DayShift for Partial Response
 * @schema-type Data
 */
public class DayShiftPartialData extends DayShiftPartialCoreData {
    /**
     * Empty constructor for frameworks that instantiate by reflection; all fields keep their
     * declared defaults.
     */
    public DayShiftPartialData(){

    }
}
