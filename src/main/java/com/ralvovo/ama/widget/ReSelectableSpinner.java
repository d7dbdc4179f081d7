/*
 * Spinner that reports selections from setSelection itself, including a repeat of the current
 * position, rather than through the base class callback, which fires only on a change. The
 * listener is kept here and never handed to the base class. A flag, false at construction and
 * reset on every adapter data change, suppresses the first setSelection after either, and -1 is
 * never reported.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.lang.reflect.Method;

public class ReSelectableSpinner extends Spinner {
	private OnItemSelectedListener mListener;
	private Method setSelectedPositionIntMethod;
	private boolean readyForListenClick;

	public ReSelectableSpinner(Context context, AttributeSet attrs, int defStyle, int mode) {
		super(context, attrs, defStyle, mode);
		init();
	}

	public ReSelectableSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ReSelectableSpinner(Context context, int mode) {
		super(context, mode);
		init();
	}

	public ReSelectableSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ReSelectableSpinner(Context context) {
		super(context);
		init();
	}

	private void init() {
		try {
			// Resolves the hidden AdapterView method once per instance; if it is absent,
			// construction fails with a RuntimeException.
			setSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", Integer.TYPE);
			setSelectedPositionIntMethod.setAccessible(true);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		// A listener must be set before any reported setSelection, since setSelection calls it
		// with no null check.
		mListener = listener;
	}

	@Override
	public void setAdapter(final SpinnerAdapter adapter) {
		super.setAdapter(adapter);

		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				readyForListenClick = false;
			}
		});
	}

	@Override
	public void setSelection(int position) {
		super.setSelection(position);

		// A -1 position returns before the flag check, so it does not use up the suppressed
		// selection.
		if (-1 == position) {
			return;
		}

		// the first selection after the data changes is not reported
		if (!readyForListenClick) {
			readyForListenClick = true;
			return;
		}

		// report every selection, including re-selecting the same position
		mListener.onItemSelected(this, getSelectedView(), position, getItemIdAtPosition(position));
	}
}
