package com.ralvovo.ama.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.coreui.R;
import com.ralvovo.ama.util.AppType;

/**
 * One floating action declared in a layout: an optional label (android:text) beside a round
 * button showing android:src. Inside a PromotedActionsMenu it is one of the rows the menu slides
 * out; on its own it is a single floating button. Its view id is the option id reported on click.
 */
public class PromotedActionsButton extends LinearLayout {

    /**
     * Attributes read from the layout; obtainStyledAttributes needs them in ascending id order.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private TextView label;
    private ImageView button;

    public PromotedActionsButton(Context context) {
        super(context);
        init(context, null);
    }

    public PromotedActionsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PromotedActionsButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        setClickable(true);

        Drawable src = null;
        CharSequence text = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            src = a.getDrawable(0);
            text = a.getText(1);
            a.recycle();
        }

        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        label = new TextView(context);
        label.setText(text);
        label.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.rightMargin = margin;
        addView(label, labelParams);

        // round background in the app's colour, as the menu's main button: blue for work type,
        // orange otherwise
        int size = getResources().getDimensionPixelSize(R.dimen.promote_btn_size);
        ShapeDrawable background = new ShapeDrawable(new OvalShape());
        background.getPaint().setColor(Color.parseColor(AppType.isWorkType(context) ? "#0184C5" : "#ff6417"));
        button = new ImageView(context);
        button.setBackground(background);
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setImageDrawable(src);
        button.setDuplicateParentStateEnabled(true);
        addView(button, new LayoutParams(size, size));
    }

    public void setImageResource(int resId) {
        button.setImageResource(resId);
    }

    /**
     * Clicks report this view's id to the listener; within a menu the menu also closes itself.
     */
    public void setOnFabClickListener(final PromotedActionsMenu.PromoteButtonListener listener, PromotedActionsMenu menu) {
        if (menu != null) {
            menu.setOnFabClickListener(listener, this);
        } else {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onButtonClick(v.getId());
                }
            });
        }
    }
}
