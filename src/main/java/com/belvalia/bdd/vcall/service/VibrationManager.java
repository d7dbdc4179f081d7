package com.belvalia.bdd.vcall.service;

import android.content.Context;

/**
 * The ringing vibration of com.belvalia.call.VibrationManager under the name the call screens of
 * this package use.
 */
public class VibrationManager extends com.belvalia.call.VibrationManager {

    public VibrationManager(Context context) {
        super(context);
    }
}
