package com.belvalia.ccn.android.data;

/** 
 * Business Key
 */
public class BusinessKeyEbo extends BusinessKeyCoreEbo {
}
