/*
 * A CCNSTATE that, on entering, sends a Message with code 8 to the Handler given at construction;
 * init and retry do nothing, so the Handler alone decides how the code is handled.
 */
package com.belvalia.ccn.android.ui;

import android.os.Handler;
import android.os.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNInOfficeGpsState implements CCNSTATE {
    protected Logger logger = (Logger) LoggerFactory.getLogger(this.getClass());
    public Handler handler;
    CCNInOfficeGpsState(Handler handler){
        this.handler = handler;
    }

    @Override
    public void init() {

    }

    @Override
    public void enterState() {
        Message message = new Message();
        message.what = 8;
        handler.sendMessage(message);
    }

    @Override
    public void retry() {

    }
}
