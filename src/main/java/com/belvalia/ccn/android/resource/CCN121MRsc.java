package com.belvalia.ccn.android.resource;

import android.content.Context;

/**
 * <p>
 * "補刷卡申請電子簽核關卡"功能的系統資源類別
 * 功能ID: CCN121M
 * </p>
 * 
 * @see CCN121MCoreRsc
 */
public class CCN121MRsc extends CCN121MCoreRsc
{
    /**
     * Empty subclass of the core class that only forwards the context.
     */
    public CCN121MRsc(Context context) {
        super(context);
    }
}
