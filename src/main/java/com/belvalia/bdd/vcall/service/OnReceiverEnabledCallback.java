/*
 * A callback that reports, as one boolean, whether the receiver is enabled.
 */
package com.belvalia.bdd.vcall.service;

public interface OnReceiverEnabledCallback {
    void onReceiverEnabled(boolean receiverEnabled);
}
