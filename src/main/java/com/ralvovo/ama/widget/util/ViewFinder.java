/*
 * Wraps findViewById on an activity or a parent view and casts the result unchecked to whatever
 * View subtype the caller assigns it to.
 */
package com.ralvovo.ama.widget.util;

import android.app.Activity;
import android.view.View;

public class ViewFinder {
    
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int viewId) {
        return (T) activity.findViewById(viewId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View parent, int viewId) {
        return (T) parent.findViewById(viewId);
    }
}
