package com.cydador.bdd.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

/**
 * Shortcut button of the social list header: an icon with a red-dot marker over a short label. The
 * icon and label come from android:src and android:text in XML and can be replaced in code.
 */
public class QuickEntryView extends LinearLayout implements IRedDotView {

    private ImageView image;
    private ImageView redDot;
    private TextView descript;

    public QuickEntryView(Context context) {
        super(context);
        init(context, null);
    }

    public QuickEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public QuickEntryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // The children must exist before the style attributes are applied, because those
        // attributes write into them.
        View.inflate(context, R.layout.quick_entry_view, this);
        image = (ImageView) findViewById(R.id.func_icon);
        redDot = (ImageView) findViewById(R.id.iv_reddot);
        descript = (TextView) findViewById(R.id.func_text);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QuickEntryView);
        int src = ta.getResourceId(R.styleable.QuickEntryView_android_src, 0);
        CharSequence text = ta.getText(R.styleable.QuickEntryView_android_text);
        ta.recycle();

        // An unset attribute leaves the layout default in place.
        if (src != 0) {
            setImage(src);
        }
        if (text != null) {
            descript.setText(text);
        }
        showRedDot(false);
    }

    public void setDescript(String text) {
        descript.setText(text);
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }

    @Override
    public void showRedDot(boolean isShow) {
        redDot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
