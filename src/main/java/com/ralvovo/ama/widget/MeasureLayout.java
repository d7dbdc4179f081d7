package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MeasureLayout extends FrameLayout {
    public interface KeyBoardStateListener { void stateChange(int state); }
    public MeasureLayout(Context context) { super(context); }
    public MeasureLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
