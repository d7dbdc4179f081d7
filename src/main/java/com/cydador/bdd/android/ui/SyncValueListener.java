/*
 * Callback pair for handing over or removing a value tagged with a message type.
 */
package com.cydador.bdd.android.ui;

public interface SyncValueListener
{
    void getValue(int messageType, Object response);

    void removeValue(int messageType, Object response);
}
