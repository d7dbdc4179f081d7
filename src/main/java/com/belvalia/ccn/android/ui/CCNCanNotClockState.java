/*
 * A CCNSTATE that, on entering, sends a Message with code 10 to the Handler given at construction;
 * init and retry do nothing, so whatever this state means is decided by the Handler's code check.
 */
package com.belvalia.ccn.android.ui;

import android.os.Handler;
import android.os.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNCanNotClockState implements CCNSTATE {
    protected Logger logger = (Logger) LoggerFactory.getLogger(this.getClass());
    public Handler handler;
    CCNCanNotClockState(Handler handler){
        this.handler = handler;
    }

    @Override
    public void init() {

    }

    @Override
    public void enterState() {
        Message message = new Message();
        message.what = 10;
        handler.sendMessage(message);
    }

    @Override
    public void retry() {

    }
}
