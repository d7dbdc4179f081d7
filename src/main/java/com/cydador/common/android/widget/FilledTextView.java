/*
 * A TextView that draws its own text one character at a time, wrapping at the padded width and
 * stopping after two lines with "..." when the text does not fit. Characters before the end of the
 * first ForegroundColorSpan take that span's color. After drawing, it sets its height from the
 * number of lines used.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class FilledTextView extends TextView {

	/**
	 * Width left for text after padding, recomputed on every draw.
	 */
	private float mTotalWidth;
	/**
	 * Line spacing factor: line n (counting from 0) has its baseline at textSize * 1.2 * (n + 1).
	 */
	private float mLineSpacing = 1.2F;
    private Spanned txt;
    private int maxLines = 2;
	public FilledTextView(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
	    int color = getCurrentTextColor();
	    int endEachSpintIndex = 0;
	    boolean isSpinText = false;
		char[] text = getText().toString().toCharArray();
		mTotalWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		int startX = 0, count = 0;
		float txtWidth = 0L;
		if(getText()==null){
		    return;
		}
		if(getText() instanceof Spanned){
		    isSpinText = true;
		    txt = (Spanned)getText();
		}
        // Only the first span is used, and every character from index 0 up to its end takes its
        // color, including any before the span's start.
        if (isSpinText) {
            ForegroundColorSpan[] spans = txt.getSpans(0, getText().length(), ForegroundColorSpan.class);
            if(spans != null && spans.length>0){
                ForegroundColorSpan what = spans[0];
                int end = txt.getSpanEnd(what);
                endEachSpintIndex = end;
                // set text color
                color = what.getForegroundColor();
            }
        }
        
		for (int i = 0; i < text.length; ++i) {
			startX = getPaddingLeft();
			char c = text[i];
			float cw = getPaint().measureText(text, i, 1);
			if (c == '\n') {
				// A newline on the last allowed line, with more text after it, ends the text with
				// "..." instead of starting a new line.
				if (count+1==maxLines && i+1<text.length) {
				    canvas.drawText("...", startX+txtWidth, getTextSize()
                            * mLineSpacing *(count+1), getPaint());
				    break;
				}
				count++;
				txtWidth = 0L;
				continue;
			}
			// Wraps when the next character no longer fits in the remaining width.
			if(mTotalWidth- txtWidth<cw){
				count++;
				txtWidth = 0L;
			}
			// On the last line, drawing stops when less than two character widths remain, leaving
			// room for "...": width 100, 85 used and cw 10 give 15 < 20.
			if (count+1==maxLines && mTotalWidth-txtWidth<cw*2) {
			    canvas.drawText("...", startX+txtWidth, getTextSize()
                        * mLineSpacing *(count+1), getPaint());
			    break;
			}else{
	            if (isSpinText && i < endEachSpintIndex) {
	                getPaint().setColor(color);
	            } else {
	                getPaint().setColor(getCurrentTextColor());
	            }
	            canvas.drawText(text, i, 1, startX+txtWidth, getTextSize()
	                    * mLineSpacing *(count+1), getPaint());
	            txtWidth += cw;
			}
		}
		// For example, a text size of 40 over two lines gives (40 * 1.2 + 10) * 2 = 116 pixels.
		setHeight((int) ((getTextSize() * mLineSpacing+10) * (count+1)));
	}
}
