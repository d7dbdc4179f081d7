/*
 * A CCNSTATE that drives the list fragment rather than the Handler: entering it disables the
 * fragment's clock button and, when the device's GPS is switched on, asks the fragment to check
 * permissions.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.os.Handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNInitializingState implements CCNSTATE {
    protected Logger logger = (Logger) LoggerFactory.getLogger(this.getClass());
    private Context context;
    private Handler handler;
    private CCNList102M2Fragment ccnList102M2Fragment;
    CCNInitializingState(Context context,Handler handler,CCNList102M2Fragment ccnList102M2Fragment){
        this.context = context;
        this.handler = handler;
        this.ccnList102M2Fragment = ccnList102M2Fragment;
    }

    @Override
    public void init() {

    }

    @Override
    public void enterState() {
        ccnList102M2Fragment.setPlayClockButtonCantNotClick();
        // When GPS is off, no permission check is made and the state ends with the clock button
        // still unclickable.
        if(ccnList102M2Fragment.checkDeviceSettingGpsEnable()) {
            ccnList102M2Fragment.checkPermission();
        }
    }

    @Override
    public void retry() {

    }
}
