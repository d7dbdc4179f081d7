/*
 * Holds the close icon, submit button and draft button of a save dialog. The three fields are
 * filled by the subclass EformSaveDialogView_ after it inflates its layout, and it then calls
 * afterViews. One click listener serves all three views, so that listener must tell them apart by
 * the view it receives.
 */
package com.belvalia.codegen.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvovo.ama.util.AppType;

public class EformSaveDialogView extends LinearLayout {
    ImageView cancelX;
    Button eformSubmit;
    Button eformDraft;

    public EformSaveDialogView(Context context) {
        super(context);
    }

    public EformSaveDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EformSaveDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void afterViews() {
        // The cast requires the submit button's background to be a GradientDrawable; any other
        // background throws ClassCastException. The drawable is then filled with the app's theme
        // color.
        GradientDrawable drawable = (GradientDrawable) eformSubmit.getBackground();
        drawable.setColor(AppType.getThemeColor(getContext()));
    }

    public void setClickListeners(View.OnClickListener onClickListener) {
        cancelX.setOnClickListener(onClickListener);
        eformSubmit.setOnClickListener(onClickListener);
        eformDraft.setOnClickListener(onClickListener);
    }
}
