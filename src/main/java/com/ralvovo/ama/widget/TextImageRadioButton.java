/*
 * Radio button whose label can end with an inline image, and whose text is centred when it fits
 * the width and start-aligned when it does not.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.cydador.acc.android.ui.widget.CenteredImageSpan;

public class TextImageRadioButton extends AppCompatRadioButton {

    public TextImageRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextWithImage(int textResId, int imageResId) {
        setTextWithImage(getContext().getString(textResId), imageResId);
    }

    public void setTextWithImage(String text, int imageResId) {
        // Two spaces are appended and the span replaces only the last one, leaving the other as a
        // gap: "Mute" becomes six characters, with the image at index 5.
        text += "  ";
        SpannableString ss = new SpannableString(text);
        // An image id of 0 (as the in-group frame passes for an unmuted chat) means no image.
        if (imageResId != 0) {
            ss.setSpan(new CenteredImageSpan(getContext(), imageResId), text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        setText(ss);
    }

    public void reInitGravity() {

        setGravity(this.isTextOutOfBound() ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
    }

    private boolean isTextOutOfBound() {
        Paint paint = getPaint();
        paint.setTextSize(this.getTextSize());
        // Example: with a width of 200, text of 180 plus padding of 30 gives 210/200 = 1.05, so
        // start gravity is used; with a width of 0 before layout, the float ratio is infinite.
        float textWidth = paint.measureText(getText().toString()) + getPaddingLeft() + getPaddingRight();

        return (textWidth / getWidth()) > 1f;
    }
}
