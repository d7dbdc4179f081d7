package com.belvalia.ccn.android.ui;

/**
 * One state of the clock-in screen's state machine (initializing, positioning, in office by GPS or
 * Wi-Fi, out of office, not allowed, cannot clock, error). Each state reports itself to the
 * owning screen by posting a message to the Handler it was built with.
 */
public interface CCNSTATE {

    /**
     * Prepares the state before it is entered.
     */
    void init();

    /**
     * Makes this the current state; states post their message code to the owning handler here.
     */
    void enterState();

    /**
     * Runs the state's work again, e.g. a new positioning attempt.
     */
    void retry();
}
