/*
 * Stand-in for Tooltip of the sephiroth target-tooltip library (not served here). Written from the
 * app's calls: Tooltip.make(context, new Builder().anchor(view, gravity).text(..).withOverlay(..)
 * .build()).show() and Tooltip.removeAll(context). show() puts a text bubble next to the anchor view
 * on the activity's window; tapping the bubble closes it; removeAll closes every bubble of the
 * activity. The overlay flag is kept but no overlay is drawn.
 */
package it.sephiroth.android.library.tooltip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class Tooltip {

    /** Marks bubbles added by this class, so removeAll takes only those. */
    private static final Object TOOLTIP_TAG = new Object();

    private Tooltip() {
    }

    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    public interface TooltipView {
        void show();
    }

    public static TooltipView make(Context context, Builder builder) {
        return new BubbleView(context, builder);
    }

    /** Closes every bubble shown on the activity of the context. */
    public static void removeAll(Context context) {
        ViewGroup root = rootOf(context);
        if (root == null) {
            return;
        }
        List<View> bubbles = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child.getTag() == TOOLTIP_TAG) {
                bubbles.add(child);
            }
        }
        for (View bubble : bubbles) {
            root.removeView(bubble);
        }
    }

    private static ViewGroup rootOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        View decor = ((Activity) context).getWindow().getDecorView();
        return decor instanceof ViewGroup ? (ViewGroup) decor : null;
    }

    public static class Builder {
        private View anchor;
        private Gravity gravity = Gravity.BOTTOM;
        private CharSequence text;
        private boolean overlay = true;

        public Builder() {
        }

        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            this.gravity = gravity;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withOverlay(boolean value) {
            this.overlay = value;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    private static final class BubbleView implements TooltipView {
        private final Context context;
        private final Builder builder;

        BubbleView(Context context, Builder builder) {
            this.context = context;
            this.builder = builder;
        }

        @Override
        public void show() {
            final ViewGroup root = rootOf(context);
            final View anchor = builder.anchor;
            if (root == null || anchor == null) {
                return;
            }
            final int margin = dp(8);
            final TextView bubble = new TextView(context);
            bubble.setText(builder.text);
            bubble.setTextColor(Color.WHITE);
            bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            bubble.setPadding(dp(12), dp(8), dp(12), dp(8));
            // The bubble is a plain rounded rectangle with no arrow pointing at the anchor, unlike
            // the library's tooltip, which draws one by default.
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6333333);
            background.setCornerRadius(dp(6));
            bubble.setBackground(background);
            bubble.setMaxWidth(root.getWidth() > 0 ? root.getWidth() - 2 * margin : Integer.MAX_VALUE);
            bubble.setTag(TOOLTIP_TAG);
            bubble.setVisibility(View.INVISIBLE);
            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    root.removeView(bubble);
                }
            });
            root.addView(bubble, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Placed once the bubble knows its own size.
            bubble.post(new Runnable() {
                @Override
                public void run() {
                    place(root, anchor, bubble, margin);
                    bubble.setVisibility(View.VISIBLE);
                }
            });
        }

        private void place(ViewGroup root, View anchor, View bubble, int margin) {
            int[] rootPos = new int[2];
            int[] anchorPos = new int[2];
            root.getLocationInWindow(rootPos);
            anchor.getLocationInWindow(anchorPos);
            int left = anchorPos[0] - rootPos[0];
            int top = anchorPos[1] - rootPos[1];
            int w = bubble.getWidth();
            int h = bubble.getHeight();
            float x;
            float y;
            switch (builder.gravity) {
                case TOP:
                    x = left + (anchor.getWidth() - w) / 2f;
                    y = top - h - margin;
                    break;
                case LEFT:
                    x = left - w - margin;
                    y = top + (anchor.getHeight() - h) / 2f;
                    break;
                case RIGHT:
                    x = left + anchor.getWidth() + margin;
                    y = top + (anchor.getHeight() - h) / 2f;
                    break;
                case CENTER:
                    x = left + (anchor.getWidth() - w) / 2f;
                    y = top + (anchor.getHeight() - h) / 2f;
                    break;
                case BOTTOM:
                default:
                    x = left + (anchor.getWidth() - w) / 2f;
                    y = top + anchor.getHeight() + margin;
                    break;
            }
            // Kept inside the window.
            x = Math.max(margin, Math.min(x, root.getWidth() - w - margin));
            y = Math.max(margin, Math.min(y, root.getHeight() - h - margin));
            bubble.setX(x);
            bubble.setY(y);
        }

        private int dp(int value) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics()));
        }
    }
}
