package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PromotedActionsButton extends LinearLayout {
    public PromotedActionsButton(Context context) { super(context); }
    public PromotedActionsButton(Context context, AttributeSet attrs) { super(context, attrs); }
}
