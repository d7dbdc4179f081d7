package com.belvalia.ccn.android.data;

/**
 * AdminLog
 */
public class AdminLogEbo extends AdminLogCoreEbo {

}
