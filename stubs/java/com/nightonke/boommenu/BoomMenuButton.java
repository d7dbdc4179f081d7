/*
 * Stand-in for boommenu's BoomMenuButton (com.nightonke:boommenu, not served here). A round button
 * showing one dot per menu button; tapping it opens the menu: the window is dimmed and the buttons
 * made from the added builders appear, each centred on its custom position (an offset from the
 * window's centre, as the app computes them; buttons without one are laid out in rows of three).
 * Opening and closing fade in and out over the show and hide durations, and the listener hears
 * will/did show and hide, button and background taps. Tapping the dim background or pressing back
 * closes the menu; a button tap does not, the app closes it with reboom(). The order, shadow and
 * place settings are kept but change nothing.
 */
package com.nightonke.boommenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nightonke.boommenu.Animation.OrderEnum;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;

public class BoomMenuButton extends FrameLayout {

    private final ArrayList<TextOutsideCircleButton.Builder> builders = new ArrayList<>();
    private final ArrayList<BoomButton> boomButtons = new ArrayList<>();
    private final ArrayList<PointF> customButtonPlacePositions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnBoomListener onBoomListener;
    private PiecePlaceEnum piecePlaceEnum = PiecePlaceEnum.DOT_6_1;
    private ButtonPlaceEnum buttonPlaceEnum = ButtonPlaceEnum.Custom;
    private OrderEnum orderEnum = OrderEnum.DEFAULT;
    private long showDuration = 300;
    private long showDelay = 50;
    private long hideDuration = 300;
    private long hideDelay = 50;
    private boolean shadowEffect = true;
    private int shadowRadius;
    private int shadowColor;
    private int dimColor = 0x55000000;
    private final float buttonHorizontalMargin = Util.dp2px(8);
    private final float buttonVerticalMargin = Util.dp2px(8);
    private final int buttonColor;

    private FrameLayout overlay;
    private boolean boomed;
    private boolean animating;

    public BoomMenuButton(Context context) {
        this(context, null);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoomMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        buttonColor = a.getColor(0, 0xFF2196F3);
        a.recycle();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boom();
            }
        });
    }

    public void setOnBoomListener(OnBoomListener listener) {
        this.onBoomListener = listener;
    }

    public OnBoomListener getOnBoomListener() {
        return onBoomListener;
    }

    public void setShowDuration(long duration) {
        this.showDuration = duration;
    }

    public long getShowDuration() {
        return showDuration;
    }

    public void setShowDelay(long delay) {
        this.showDelay = delay;
    }

    public long getShowDelay() {
        return showDelay;
    }

    public void setHideDuration(long duration) {
        this.hideDuration = duration;
    }

    public void setHideDelay(long delay) {
        this.hideDelay = delay;
    }

    public void setOrderEnum(OrderEnum orderEnum) {
        this.orderEnum = orderEnum;
    }

    public void setShadowEffect(boolean shadowEffect) {
        this.shadowEffect = shadowEffect;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setDimColor(int dimColor) {
        this.dimColor = dimColor;
    }

    public float getButtonHorizontalMargin() {
        return buttonHorizontalMargin;
    }

    public float getButtonVerticalMargin() {
        return buttonVerticalMargin;
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return piecePlaceEnum;
    }

    public void setPiecePlaceEnum(PiecePlaceEnum piecePlaceEnum) {
        this.piecePlaceEnum = piecePlaceEnum;
        invalidate();
    }

    public ButtonPlaceEnum getButtonPlaceEnum() {
        return buttonPlaceEnum;
    }

    public void setButtonPlaceEnum(ButtonPlaceEnum buttonPlaceEnum) {
        this.buttonPlaceEnum = buttonPlaceEnum;
    }

    /** Centres of the opened buttons, as offsets from the window's centre. */
    public ArrayList<PointF> getCustomButtonPlacePositions() {
        return customButtonPlacePositions;
    }

    /** Adds a menu button; it is made at once and kept until clearBuilders. */
    public void addBuilder(TextOutsideCircleButton.Builder builder) {
        builders.add(builder);
        final int index = boomButtons.size();
        final BoomButton button = builder.build(getContext());
        final OnBMClickListener clickListener = builder.getListener();
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onBoomButtonClick(index);
                }
                if (onBoomListener != null) {
                    onBoomListener.onClicked(index, button);
                }
            }
        });
        boomButtons.add(button);
        invalidate();
    }

    public void clearBuilders() {
        builders.clear();
        for (BoomButton button : boomButtons) {
            detach(button);
        }
        boomButtons.clear();
        invalidate();
    }

    public ArrayList<BoomButton> getBoomButtons() {
        return boomButtons;
    }

    /** The menu button at the index, or null. */
    public BoomButton getBoomButton(int index) {
        return index >= 0 && index < boomButtons.size() ? boomButtons.get(index) : null;
    }

    public boolean isBoomed() {
        return boomed;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Opens the menu. */
    public void boom() {
        final ViewGroup root = windowRoot();
        if (root == null || boomed || animating || boomButtons.isEmpty()) {
            return;
        }
        animating = true;
        if (overlay == null) {
            makeOverlay(root);
        }
        for (BoomButton button : boomButtons) {
            detach(button);
            button.setVisibility(INVISIBLE);
            overlay.addView(button, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        overlay.setAlpha(0f);
        overlay.setVisibility(VISIBLE);
        overlay.requestFocus();
        if (onBoomListener != null) {
            onBoomListener.onBoomWillShow();
        }
        overlay.post(new Runnable() {
            @Override
            public void run() {
                placeButtons();
                overlay.animate().alpha(1f).setStartDelay(showDelay).setDuration(showDuration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                animating = false;
                                boomed = true;
                                if (onBoomListener != null) {
                                    onBoomListener.onBoomDidShow();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Makes the dim overlay and adds it to the window's root, once: it is shown and hidden after, so a view that
     * the listener adds to the root at an opening (the app's cover of header buttons) stays above it at every opening.
     */
    private void makeOverlay(ViewGroup root) {
        overlay = new FrameLayout(getContext());
        overlay.setBackgroundColor(dimColor);
        overlay.setClickable(true);
        overlay.setFocusableInTouchMode(true);
        overlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBoomListener != null) {
                    onBoomListener.onBackgroundClick();
                }
                reboom();
            }
        });
        overlay.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    reboom();
                    return true;
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        root.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Closes the menu with its hide fade. */
    public void reboom() {
        if (!boomed || animating || overlay == null) {
            return;
        }
        animating = true;
        if (onBoomListener != null) {
            onBoomListener.onBoomWillHide();
        }
        overlay.animate().alpha(0f).setStartDelay(hideDelay).setDuration(hideDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finishHide();
                    }
                });
    }

    /** Closes the menu at once. */
    public void reboomImmediately() {
        if (overlay == null || (!boomed && !animating)) {
            return;
        }
        overlay.animate().setListener(null).cancel();
        if (onBoomListener != null) {
            onBoomListener.onBoomWillHide();
        }
        finishHide();
    }

    private void finishHide() {
        if (overlay != null) {
            overlay.setVisibility(GONE);
            overlay.removeAllViews();
        }
        boomed = false;
        animating = false;
        if (onBoomListener != null) {
            onBoomListener.onBoomDidHide();
        }
    }

    private void placeButtons() {
        float centerX = overlay.getWidth() / 2f;
        float centerY = overlay.getHeight() / 2f;
        int columns = 3;
        int gridCount = boomButtons.size() - customButtonPlacePositions.size();
        for (int i = 0; i < boomButtons.size(); i++) {
            BoomButton button = boomButtons.get(i);
            float x;
            float y;
            if (i < customButtonPlacePositions.size()) {
                PointF offset = customButtonPlacePositions.get(i);
                x = centerX + offset.x;
                y = centerY + offset.y;
            } else {
                int slot = i - customButtonPlacePositions.size();
                int rows = (gridCount + columns - 1) / columns;
                float cellWidth = button.getWidth() + buttonHorizontalMargin;
                float cellHeight = button.getHeight() + buttonVerticalMargin;
                x = centerX + (slot % columns - (columns - 1) / 2f) * cellWidth;
                y = centerY + (slot / columns - (rows - 1) / 2f) * cellHeight;
            }
            button.setX(x - button.getWidth() / 2f);
            button.setY(y - button.getHeight() / 2f);
            button.setVisibility(VISIBLE);
        }
    }

    private static void detach(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    private ViewGroup windowRoot() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            View decor = ((Activity) context).getWindow().getDecorView();
            if (decor instanceof ViewGroup) {
                return (ViewGroup) decor;
            }
        }
        return null;
    }

    /** A round button with one dot per menu button (or per piece of the piece setting). */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) {
            return;
        }
        if (getBackground() == null) {
            paint.setColor(buttonColor);
            canvas.drawCircle(cx, cy, radius, paint);
        }
        // Here the number of dots follows the number of added buttons, and the dots sit evenly on
        // a ring starting at the top. The piece setting counts only when no button has been added.
        // In the real library, the piece setting decides how many pieces there are and how they
        // are laid out.
        int dots = boomButtons.isEmpty() ? Math.max(piecePlaceEnum.pieceNumber(), 0) : boomButtons.size();
        if (dots == 0) {
            return;
        }
        paint.setColor(Color.WHITE);
        float dotRadius = radius * 0.09f;
        float ring = radius * 0.45f;
        for (int i = 0; i < dots; i++) {
            double angle = 2 * Math.PI * i / dots - Math.PI / 2;
            canvas.drawCircle(cx + (float) (ring * Math.cos(angle)), cy + (float) (ring * Math.sin(angle)), dotRadius, paint);
        }
    }
}
