package com.belvalia.bts.android.data;

/**
 * EO - participation
 */
public class PrjEmpMapEbo extends PrjEmpMapCoreEbo {
}
