package com.ralvovo.ama.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinning progress dialog without text that the user cannot cancel.
 */
public class CustomProgress extends ProgressDialog {

    public CustomProgress(Context context) {
        super(context);
        setIndeterminate(true);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
