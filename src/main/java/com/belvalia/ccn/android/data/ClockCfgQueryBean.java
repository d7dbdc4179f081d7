package com.belvalia.ccn.android.data;

/**
 * Contains actual query fields based on ClockCfgCoreQueryBean.
 */
public class ClockCfgQueryBean extends ClockCfgCoreQueryBean { 
}
