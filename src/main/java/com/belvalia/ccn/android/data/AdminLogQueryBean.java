package com.belvalia.ccn.android.data;

/**
 * AdminLogQueryBean
 */
public class AdminLogQueryBean extends AdminLogCoreQueryBean {
}
