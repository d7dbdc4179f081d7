/*
 * Callbacks for starting a one-to-one call or a conference call from the function panel.
 */
package com.cydador.acc.android.ui.widget;

public interface VideoCallFuncListener {
    void onBuddyCallClick();
    void onConferenceCallClick();
}
