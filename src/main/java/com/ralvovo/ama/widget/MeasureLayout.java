package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that tells when the soft keyboard opens or closes. With the window resized for the
 * keyboard (adjustResize), a drop in height of more than 100 dp at the same width means the
 * keyboard opened (state 1), and a rise by as much means it closed (state 0).
 */
public class MeasureLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_HIDE = 0;
    public static final int KEYBOARD_STATE_SHOW = 1;

    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    public interface KeyBoardStateListener {
        void stateChange(int state);
    }

    private KeyBoardStateListener listener;

    public MeasureLayout(Context context) {
        super(context);
    }

    public MeasureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListener(KeyBoardStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout and rotations (width changes) say nothing about the keyboard.
        if (oldh == 0 || w != oldw) {
            return;
        }
        int threshold = (int) (KEYBOARD_MIN_HEIGHT_DP * getResources().getDisplayMetrics().density);
        final int state;
        if (oldh - h > threshold) {
            state = KEYBOARD_STATE_SHOW;
        } else if (h - oldh > threshold) {
            state = KEYBOARD_STATE_HIDE;
        } else {
            return;
        }
        // Reported after this layout pass, so listeners may scroll or relayout their views.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.stateChange(state);
                }
            }
        });
    }
}
