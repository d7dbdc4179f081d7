package com.ralvovo.ama.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;

/**
 * Helpers for fragments.
 */
public class FragmentUtil {

    /**
     * Unregisters the receiver from the fragment's activity. A receiver that was never registered
     * (or was already unregistered), or a fragment without an activity, is ignored.
     */
    public static void unregisterReceiverIgnoreException(BroadcastReceiver receiver, Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (receiver == null || activity == null) {
            return;
        }
        try {
            activity.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }
}
