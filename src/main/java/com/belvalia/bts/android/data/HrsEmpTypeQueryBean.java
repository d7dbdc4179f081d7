package com.belvalia.bts.android.data;

/**
 * Query bean of the EO: employee type
 */
public class HrsEmpTypeQueryBean extends HrsEmpTypeCoreQueryBean {
}
