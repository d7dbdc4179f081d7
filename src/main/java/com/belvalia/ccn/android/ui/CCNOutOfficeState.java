/*
 * A state object whose enterState sends a new Message with what set to 9 to the handler given at
 * construction; init and retry do nothing.
 */
package com.belvalia.ccn.android.ui;

import android.os.Handler;
import android.os.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNOutOfficeState implements CCNSTATE{
    protected Logger logger = LoggerFactory.getLogger(getClass());
    public   Handler handler;
    CCNOutOfficeState(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void init() {

    }

    @Override
    public void enterState() {
        // The handler is used without a null check, so it must be set before enterState runs.
        Message msg = new Message();
        msg.what = 9;
        handler.sendMessage(msg);
    }

    @Override
    public void retry() {

    }
}
