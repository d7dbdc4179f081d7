/*
 * Stand-in for boommenu's TextOutsideCircleButton (com.nightonke:boommenu, not served here): a
 * coloured circle holding an image, with the text below it, built from the Builder settings the app
 * makes (colours or colour resources, image resource or drawable, image rectangle, circle radius,
 * text or text resource, text colour, size and top margin, click listener). The highlighted colour
 * shows while pressed; text rotation and shadows are kept but not drawn.
 */
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextOutsideCircleButton extends BoomButton {

    private final ImageView imageView;
    private final TextView textView;

    private TextOutsideCircleButton(Context context, Builder builder) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int radius = builder.buttonRadius > 0 ? builder.buttonRadius : Math.round(40 * density);
        int diameter = radius * 2;

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setDuplicateParentStateEnabled(true);

        FrameLayout circle = new FrameLayout(context);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, oval(color(context, builder.highlightedColor,
                builder.highlightedColorRes, builder.resolvedNormalColor(context))));
        background.addState(new int[0], oval(builder.resolvedNormalColor(context)));
        circle.setBackground(background);
        circle.setDuplicateParentStateEnabled(true);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (builder.normalImageDrawable != null) {
            imageView.setImageDrawable(builder.normalImageDrawable);
        } else if (builder.normalImageRes != 0) {
            imageView.setImageResource(builder.normalImageRes);
        }
        // Only the rectangle's width and height are used, and the image is centred in the circle.
        // The library instead places the image at the rectangle's left and top inside the button.
        Rect rect = builder.imageRect;
        int imageWidth = rect != null ? rect.width() : diameter;
        int imageHeight = rect != null ? rect.height() : diameter;
        circle.addView(imageView, new FrameLayout.LayoutParams(imageWidth, imageHeight, Gravity.CENTER));
        column.addView(circle, new LinearLayout.LayoutParams(diameter, diameter));

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (builder.normalText != null) {
            textView.setText(builder.normalText);
        } else if (builder.normalTextRes != 0) {
            textView.setText(builder.normalTextRes);
        }
        textView.setTextColor(color(context, builder.normalTextColor, builder.normalTextColorRes, 0xFFFFFFFF));
        if (builder.textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        }
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = builder.textTopMargin >= 0 ? builder.textTopMargin : Math.round(4 * density);
        column.addView(textView, textParams);

        int width = Math.max(diameter, Math.round(80 * density));
        addView(column, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        setClickable(true);
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    private static int color(Context context, Integer color, int colorRes, int fallback) {
        if (color != null) {
            return color;
        }
        if (colorRes != 0) {
            return context.getResources().getColor(colorRes);
        }
        return fallback;
    }

    public static class Builder {
        private Integer normalColor;
        private int normalColorRes;
        private Integer highlightedColor;
        private int highlightedColorRes;
        private int normalImageRes;
        private Drawable normalImageDrawable;
        private Rect imageRect;
        private int buttonRadius;
        private String normalText;
        private int normalTextRes;
        private Integer normalTextColor;
        private int normalTextColorRes;
        private int textSize;
        private int textTopMargin = -1;
        private boolean rotateText = true;
        private boolean shadowEffect = true;
        private int shadowColor;
        private int shadowCornerRadius;
        private OnBMClickListener listener;

        public Builder() {
        }

        public Builder normalColor(int color) {
            this.normalColor = color;
            return this;
        }

        public Builder normalColorRes(int colorRes) {
            this.normalColorRes = colorRes;
            this.normalColor = null;
            return this;
        }

        public Builder highlightedColorRes(int colorRes) {
            this.highlightedColorRes = colorRes;
            this.highlightedColor = null;
            return this;
        }

        public Builder normalImageRes(int imageRes) {
            this.normalImageRes = imageRes;
            return this;
        }

        public Builder normalImageDrawable(Drawable drawable) {
            this.normalImageDrawable = drawable;
            return this;
        }

        public Builder imageRect(Rect rect) {
            this.imageRect = rect;
            return this;
        }

        public Builder buttonRadius(int radius) {
            this.buttonRadius = radius;
            return this;
        }

        public Builder normalText(String text) {
            this.normalText = text;
            return this;
        }

        public Builder normalTextRes(int textRes) {
            this.normalTextRes = textRes;
            this.normalText = null;
            return this;
        }

        public Builder normalTextColor(int color) {
            this.normalTextColor = color;
            return this;
        }

        public Builder normalTextColorRes(int colorRes) {
            this.normalTextColorRes = colorRes;
            this.normalTextColor = null;
            return this;
        }

        /** Text size in sp. */
        public Builder textSize(int size) {
            this.textSize = size;
            return this;
        }

        /** Gap between circle and text in pixels. */
        public Builder textTopMargin(int margin) {
            this.textTopMargin = margin;
            return this;
        }

        public Builder rotateText(boolean rotate) {
            this.rotateText = rotate;
            return this;
        }

        public Builder shadowEffect(boolean shadow) {
            this.shadowEffect = shadow;
            return this;
        }

        public Builder shadowColor(int color) {
            this.shadowColor = color;
            return this;
        }

        public Builder shadowCornerRadius(int radius) {
            this.shadowCornerRadius = radius;
            return this;
        }

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Made by the menu button that the builder is added to. */
        public TextOutsideCircleButton build(Context context) {
            return new TextOutsideCircleButton(context, this);
        }

        public OnBMClickListener getListener() {
            return listener;
        }

        private int resolvedNormalColor(Context context) {
            return color(context, normalColor, normalColorRes, 0xFF2196F3);
        }
    }
}
