/*
 * Contract for passing an activity result's request code, result code and Intent to a handler.
 */
package com.belvalia.codegen.interfaces;

import android.content.Intent;

public interface OnActivityResultIntf {
    public void handleActivityResult(int requestCode, int resultCode, Intent data);
}
