package com.belvalia.sft.android.data;

/**
  * The POJO class that map to the database shift table
  * @schema-type EBO
  */
public class ShiftEbo extends ShiftCoreEbo {
}
