/*
 * A multi-line CgEditText whose pageType attribute, read from XML while styling, picks between two
 * looks. "ApiDialog" gives a fixed-height bordered box with no label. Any other type puts the
 * label on the left when read-only and on top when editable. In read-only, non-dialog mode,
 * setValue hides the text until after layout, then moves the label above it if the text wraps to
 * more than one line.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.R;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.StringUtil;

public class CgTextArea extends CgEditText {
    private String pageType;

    public CgTextArea(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CgTextArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CgTextArea(Context context) {
        super(context);
    }

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        super.onStyleView(context, attrs);

        // Recycled right after reading, so pageType must be copied out first.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CgTextArea);
        pageType = ta.getString(R.styleable.CgTextArea_pageType);
        setInputStyle(pageType);
        ta.recycle();
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);

        if (StringUtil.isNonEmpty(pageType) && pageType.equals("ApiDialog")) {
            // Do nothing
        } else {
            if (isReadOnly()) {
                // Hidden until the posted run, so the label move is not seen after the text first
                // appears.
                getEditText().setVisibility(View.INVISIBLE);
                getEditText().post(new Runnable() {
                    @Override
                    public void run() {
                        // Line count is only known once the text has been laid out, which is why
                        // this check runs in a posted Runnable.
                        if (getEditText().getLineCount() > 1) {
                            setLabelDisplay(LABEL_DISPLAY_TOP);
                            getEditText().setGravity(Gravity.START);
                        }
                        getEditText().setVisibility(View.VISIBLE);
                        // Reapplies the inherited info after the layout change.
                        setInfo(info);
                    }
                });
            }
        }
    }

    public void setAlwaysMaxLines() {
        setLabelDisplay(LABEL_DISPLAY_TOP);
        getEditText().setGravity(Gravity.START);
        // setMinHeight sets the TextView's own minimum and setMinimumHeight sets the View's, so
        // both are set to 35dp in pixels.
        getEditText().setMinHeight((int)DisplayUtil_.getInstance_(getContext()).getPxFromDp(35));
        getEditText().setMinimumHeight((int)DisplayUtil_.getInstance_(getContext()).getPxFromDp(35));
    }

    public void setInputStyle(String type) {
        getEditText().setSingleLine(false);

        if (StringUtil.isNonEmpty(type) && type.equals("ApiDialog")) {
            getEditText().setGravity(Gravity.START);

            ViewGroup.LayoutParams layoutParams = getEditText().getLayoutParams();

            // The dialog box height is a fixed 80dp, converted to pixels for this device's
            // density.
            layoutParams.height = (int) DisplayUtil_.getInstance_(getContext()).getPxFromDp(80);
            getEditText().setLayoutParams(layoutParams);

            getEditText().setBackground(getResources().getDrawable(R.drawable.cg_edittext_bg));

            setLabelDisplay(LABEL_DISPLAY_NONE);
            setBottomLineVisibility(true);
        } else {
            if (isReadOnly()) {
                setLabelDisplay(LABEL_DISPLAY_LEFT);
            } else {
                // The watcher is only enabled in editable mode; the read-only and dialog paths
                // leave it as it is.
                if (watcher != null) {
                    watcher.enable();
                }
                setLabelDisplay(LABEL_DISPLAY_TOP);
                getEditText().setGravity(Gravity.START);
            }

            setInfo(info);
        }
    }
}
