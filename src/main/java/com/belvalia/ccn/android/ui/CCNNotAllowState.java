/*
 * A CCNSTATE whose init, enterState and retry all do nothing; it keeps a Handler but never sends
 * anything to it.
 */
package com.belvalia.ccn.android.ui;

import android.os.Handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNNotAllowState implements CCNSTATE {
    protected Logger logger = (Logger) LoggerFactory.getLogger(this.getClass());
    public Handler handler;
    CCNNotAllowState(Handler handler){
        this.handler = handler;
    }

    @Override
    public void init() {

    }

    @Override
    public void enterState() {

    }

    @Override
    public void retry() {

    }
}
