package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Layout that places its children left to right and starts a new line when the next child does
 * not fit, like words in a paragraph. It is filled with one key view per string; subclasses
 * decide how a key view looks.
 */
public class FlowView extends ViewGroup {

    /**
     * Gap between neighbouring views and between lines: 6 dp.
     */
    private static final int SPACING_DP = 6;

    protected Context context;
    private int spacing;

    public FlowView(Context context) {
        super(context);
        init(context);
    }

    public FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.spacing = (int) (SPACING_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces the views with one per key, in list order.
     */
    public void addKeyStringView(List<String> keys) {
        removeAllViews();
        if (keys == null) {
            return;
        }
        for (String key : keys) {
            View view = constructKeyView(key);
            if (view != null) {
                addView(view);
            }
        }
    }

    /**
     * Replaces the views with one per key, in the map's order; the value tells whether the key
     * is selected.
     */
    public void addKeyStringView(Map<String, Boolean> keys) {
        removeAllViews();
        if (keys == null) {
            return;
        }
        for (Map.Entry<String, Boolean> entry : keys.entrySet()) {
            View view = constructKeyView(entry.getKey(), entry.getValue());
            if (view != null) {
                addView(view);
            }
        }
    }

    /**
     * A plain text view showing the key.
     */
    protected View constructKeyView(String key) {
        TextView textView = new TextView(context);
        textView.setText(key);
        return textView;
    }

    /**
     * The view for key, marked selected when selected is true.
     */
    protected View constructKeyView(String key, Boolean selected) {
        View view = constructKeyView(key);
        view.setSelected(Boolean.TRUE.equals(selected));
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + spacing + childWidth > maxLineWidth) {
                // next line
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
