/*
 * Declares what a component must offer to start activities for a result and to expose its hosting
 * Activity.
 */
package com.ralvovo.ama.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface ActivityRegistered {
    
    public void startActivityForResult(Intent intent, int requestCode);

    public void startActivityForResult(Intent intent, int requestCode, Bundle options);

    public Activity getActivity();
}
