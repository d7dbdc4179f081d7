/*
 * Empty-state view that inflates a fixed layout of an image, a hint text and an underlined create
 * link into itself and exposes setters for them. XML attributes may set the hint, which then
 * becomes visible, and replace the image. The show methods make a part visible as well as setting
 * it, while the set methods only change content.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

public class SimpleEmptyPageHintView extends FrameLayout {
    private TextView hintText;
    private TextView createText;

    public SimpleEmptyPageHintView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SimpleEmptyPageHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SimpleEmptyPageHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.bdd_empty_page_hint_view, this, true);

        hintText = (TextView) findViewById(R.id.empty_desc);
        ImageView imageView = (ImageView) findViewById(R.id.empty_image);
        createText = (TextView) findViewById(R.id.tv_create_btn);

        // Underline the create button text
        createText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (attrs != null) {
            // Attributes are read only when the view comes from XML, and the array is recycled in
            // finally even if a read throws.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleEmptyPageHintView, defStyle, 0);
            try {
                String text = a.getString(R.styleable.SimpleEmptyPageHintView_empty_page_text);
                // Without the attribute, the hint keeps the visibility and text given by the
                // layout.
                if (text != null) {
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(text);
                }

                Drawable image = a.getDrawable(R.styleable.SimpleEmptyPageHintView_empty_page_image);
                if (image != null) {
                    imageView.setImageDrawable(image);
                }
            } finally {
                a.recycle();
            }
        }
    }


    public void showHint(int resId) {
        hintText.setVisibility(View.VISIBLE);
        setHint(resId);
    }

    public void showHint(CharSequence text) {
        hintText.setVisibility(View.VISIBLE);
        setHint(text);
    }

    public void setHint(int resId) {
        hintText.setText(resId);
    }

    public void setHint(CharSequence text) {
        hintText.setText(text);
    }

    public void showCreateBtn(int textId) {
        createText.setVisibility(View.VISIBLE);
        createText.setText(textId);
    }

    /**
     * The value goes straight to setTextColor, so it must be a resolved color value, not a
     * resource id.
     */
    public void setColor(int colorId){
        hintText.setTextColor(colorId);

    }

    /**
     * TextView reads this single-argument size in scaled pixels, e.g. 14 means 14sp.
     */
    public void setTextSize(int textSize){
        hintText.setTextSize(textSize);
    }

    public void setTextStyle(int style){
        // Keeps the current typeface and applies the style on top of it, e.g. Typeface.BOLD.
        hintText.setTypeface(hintText.getTypeface(), style);
    }

    public void hintCreateBtn() {
        createText.setVisibility(View.GONE);
    }

    public void setCreateClickListener(View.OnClickListener listener){
        createText.setOnClickListener(listener);
    }

}
