package com.belvalia.sft.android.data;

/**
  * The QueryBean class maps to a table
  * @schema-type QueryBean
  */
public class ShiftQueryBean extends ShiftCoreQueryBean {
}
