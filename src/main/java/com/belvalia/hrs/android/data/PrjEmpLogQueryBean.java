package com.belvalia.hrs.android.data;

/**
 * QueryBean for Ebo {@link PrjEmpLogEbo}
 */
public class PrjEmpLogQueryBean extends PrjEmpLogCoreQueryBean {
}
