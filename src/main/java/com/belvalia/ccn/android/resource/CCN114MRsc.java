package com.belvalia.ccn.android.resource;

import android.content.Context;

/**
 * <p>
 * "個人月刷卡記錄異動單"功能的系統資源類別
 * 功能ID: CCN114M
 * </p>
 * 
 * @see CCN114MCoreRsc
 */
public class CCN114MRsc extends CCN114MCoreRsc
{
    /**
     * Empty subclass of the core class that only forwards the context.
     */
    public CCN114MRsc(Context context) {
        super(context);
    }
}
