package com.ralvovo.ama.service;

import android.app.Activity;

/**
 * Cogen App Util Service
 */
public interface CogenAppUtilService extends AppService
{
    /**
     * 判断当前的Activity instance 是不是 713的另外的Tab中的一个
     * @param activity
     */
    boolean is713ActivityOtherTab(Activity activity);
}
