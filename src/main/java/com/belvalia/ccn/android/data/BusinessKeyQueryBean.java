package com.belvalia.ccn.android.data;

/**
 * Business Key
 */
public class BusinessKeyQueryBean extends BusinessKeyCoreQueryBean {
}
