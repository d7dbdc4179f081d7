package com.belvalia.ccn.android.resource;

import android.content.Context;

/**
 * <p>
 * "補刷卡申請歷史記錄關卡"功能的系統資源類別
 * 功能ID: CCN122M
 * </p>
 * 
 * @see CCN122MCoreRsc
 */
public class CCN122MRsc extends CCN122MCoreRsc
{
    /**
     * Empty subclass of the core class that only forwards the context.
     */
    public CCN122MRsc(Context context) {
        super(context);
    }
}
