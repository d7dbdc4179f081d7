package com.ralvovo.ama.widget;

import android.app.Dialog;
import android.content.Context;

public class LoadingIndicatorDialog extends Dialog {
    public LoadingIndicatorDialog(Context context) { super(context); }
}
