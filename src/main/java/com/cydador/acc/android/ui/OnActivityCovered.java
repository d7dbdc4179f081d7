/*
 * Callback interface with one method that receives an Activity.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;

public interface OnActivityCovered {
    void onActivityCovered(Activity activity);
}
