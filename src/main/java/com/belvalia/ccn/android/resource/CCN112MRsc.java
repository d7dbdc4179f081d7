package com.belvalia.ccn.android.resource;

import android.content.Context;

/**
 * <p>
 * "補刷卡申請單行為"功能的系統資源類別
 * 功能ID: CCN112M
 * </p>
 * 
 * @see CCN112MCoreRsc
 */
public class CCN112MRsc extends CCN112MCoreRsc
{
    /**
     * Empty subclass of the core class that only forwards the context.
     */
    public CCN112MRsc(Context context) {
        super(context);
    }
}
