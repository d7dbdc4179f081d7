package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WorkspaceLayout extends FrameLayout {
    public interface OnScreenChangeListener { }
    public WorkspaceLayout(Context context) { super(context); }
    public WorkspaceLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
