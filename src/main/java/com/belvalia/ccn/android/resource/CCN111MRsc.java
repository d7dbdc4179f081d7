package com.belvalia.ccn.android.resource;

import android.content.Context;

/**
 * <p>
 * "補刷卡申請艸單行為"功能的系統資源類別
 * 功能ID: CCN111M
 * </p>
 * 
 * @see CCN111MCoreRsc
 */
public class CCN111MRsc extends CCN111MCoreRsc
{
    /**
     * Extension point over the generated core class; it adds nothing of its own and only forwards
     * the context.
     */
    public CCN111MRsc(Context context) {
        super(context);
    }
}
