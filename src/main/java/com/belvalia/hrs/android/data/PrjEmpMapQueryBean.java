package com.belvalia.hrs.android.data;

/**
 * QueryBean for Ebo {@link PrjEmpMapEbo}
 */
public class PrjEmpMapQueryBean extends PrjEmpMapCoreQueryBean {
}
