package com.ralvovo.ama.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.ralvovo.ama.widget.loadingIndicatorDialog.AVLoadingIndicatorView;

/**
 * Waiting dialog: a loading indicator on a transparent window over the dimmed page, with no title
 * or buttons. Callers decide whether it can be cancelled.
 */
public class LoadingIndicatorDialog extends Dialog {

    /**
     * Indicator size: 64 x 32 dp.
     */
    private static final int INDICATOR_WIDTH_DP = 64;
    private static final int INDICATOR_HEIGHT_DP = 32;

    public LoadingIndicatorDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        float density = context.getResources().getDisplayMetrics().density;
        AVLoadingIndicatorView indicator = new AVLoadingIndicatorView(context);
        setContentView(indicator, new ViewGroup.LayoutParams(
                (int) (INDICATOR_WIDTH_DP * density), (int) (INDICATOR_HEIGHT_DP * density)));

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
