package com.belvalia.sft.android.data;

/**
  * The POJO class of MbrEffectDateRg
  * @schema-type Data
  */
public class MbrEffectDateRgData extends MbrEffectDateRgCoreData {
    /**
     * Empty constructor; fields keep their declared defaults.
     */
    public MbrEffectDateRgData(){

    }
}
