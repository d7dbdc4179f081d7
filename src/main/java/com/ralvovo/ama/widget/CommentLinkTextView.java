/*
 * A TextView that fires a clickable span itself on touch. After the normal touch handling runs, it
 * looks for ClickableSpans in the current selection range of the text and calls the first one it
 * finds.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommentLinkTextView extends TextView {

	@SuppressWarnings("unused")
	private static final Logger logger = LoggerFactory
			.getLogger(CommentLinkTextView.class);

	public CommentLinkTextView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CommentLinkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommentLinkTextView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The superclass runs first so that it can update the selection that the span lookup below
		// reads.
		super.onTouchEvent(event);

		CharSequence text = getText();
		// Copies the text into a SpannableString so that spans can be queried even when getText
		// returns another CharSequence type.
		SpannableString sp = new SpannableString(text);
		int startSelection = getSelectionStart();
		int endSelection = getSelectionEnd();

		ClickableSpan[] clickables = sp.getSpans(startSelection, endSelection,
				ClickableSpan.class);

		if (clickables.length != 0) {
			// When several spans overlap the selection, only the first one returned is clicked.
			ClickableSpan link = clickables[0];

			link.onClick(this);

			return true;
		}

		// Returns false when no span matched, even though the superclass has already handled the
		// event.
		return false;
	}

}
