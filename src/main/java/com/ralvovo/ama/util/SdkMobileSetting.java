/*
 * Returns the app_name string resource as the brand name, using the context given at construction.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import com.ralvovo.ama.R;

public class SdkMobileSetting {
    protected final Context context;

    public SdkMobileSetting(Context context) {
        this.context = context;
    }

    public String getBrandName() {
        return this.context.getString(R.string.app_name);
    }
}
