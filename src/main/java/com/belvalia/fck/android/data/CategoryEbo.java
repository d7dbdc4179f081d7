package com.belvalia.fck.android.data;

/**
 * The BO class is used for simulating POJO structure with data binding mechanism.
 */
public class CategoryEbo extends CategoryCoreEbo {
}
