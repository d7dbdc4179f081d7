/*
 * Callback through which RadioQueueHandler hands each tab-change message to its listeners.
 */
package com.cydador.bdd.android.ui.social.tab;

public interface OnRadioTabChangedListener {
    public void update(RadioTabMessage msg);
}
