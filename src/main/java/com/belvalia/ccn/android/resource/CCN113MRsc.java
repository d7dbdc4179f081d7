package com.belvalia.ccn.android.resource;

import android.content.Context;

/**
 * <p>
 * "個人刷卡資料維護艸單功能"功能的系統資源類別
 * 功能ID: CCN113M
 * </p>
 * 
 * @see CCN113MCoreRsc
 */
public class CCN113MRsc extends CCN113MCoreRsc
{
    /**
     * Empty subclass of the core class that only forwards the context.
     */
    public CCN113MRsc(Context context) {
        super(context);
    }
}
