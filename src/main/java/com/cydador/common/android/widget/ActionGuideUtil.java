/*
 * Shows a one-time guide over an activity: a full-window mask dims everything except one target,
 * and a tooltip sits next to that target. The target is either a view or an action-bar menu item
 * located by its index from the right. A caller builds an instance with a with(...) factory, sets
 * text and options through chained setters, then calls showWhenCondition. For a view target, the
 * code waits until the view is visible on screen before adding the mask to the decor view. The
 * mask reports taps back to the owning instance, which dismisses the guide, records a delay start
 * time in shared preferences and hands off to the base class; for one hour after that stored time,
 * checkCondition rejects showing unless the delay is disabled.
 */
package com.cydador.common.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.DisplayUtil_;

import it.sephiroth.android.library.tooltip.Tooltip;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActionGuideUtil extends GuideUtilBase{

    private static final Logger logger = LoggerFactory.getLogger(ActionGuideUtil.class);

    /**
     * Static switch read by isDelaying; it applies to every instance, and when true the one-hour
     * delay check is skipped entirely.
     */
    public static void setDisableDelay(boolean disableDelay) {
        ActionGuideUtil.disableDelay = disableDelay;
    }

    private static boolean disableDelay = false;

    /**
     * How the mask exposes the target: RECT punches a rounded-rectangle hole and CIRCLE a circle
     * through the dimming layer; with no style, the target is instead repainted above the mask as
     * a snapshot or a custom drawable.
     */
    public enum CaveStyle {
        RECT, CIRCLE
    }

    public enum TargetType {
        View, MenuItem
    }

    /**
     * The mask currently added to the decor view; null before startGuideView and after dismissal
     * or target detach.
     */
    private MaskLayout maskLayout;

    /**
     * Kept in a field so dismiss can remove it and a repeated showWhenCondition replaces it
     * instead of stacking a second one.
     */
    private View.OnAttachStateChangeListener targetAttachStateListener;

    private String tooltipText;
    /**
     * Kept so dismiss can stop a wait that is still pending for the view target.
     */
    private ViewPreparedWaiter viewPreparedWaiter;
    private TooltipPosition tooltipPosition;

    private CaveStyle caveStyle;

    /**
     * A null value leaves the choice to the target item, since MaskLayout.setCaveMode ignores
     * null.
     */
    public ActionGuideUtil setCaveMode(CaveStyle caveStyle) {
        this.caveStyle = caveStyle;
        return this;
    }

    /**
     * Maps the public position choice onto the tooltip library's gravity for the anchor.
     */
    public enum TooltipPosition {
        TOP(Tooltip.Gravity.TOP), BOTTOM(Tooltip.Gravity.BOTTOM),

        LEFT(Tooltip.Gravity.LEFT), RIGHT(Tooltip.Gravity.RIGHT),

        CENTER(Tooltip.Gravity.CENTER);

        private final Tooltip.Gravity gravity;

        TooltipPosition(Tooltip.Gravity gravity) {
            this.gravity = gravity;
        }

        Tooltip.Gravity getGravity() {
            return gravity;
        }
    }

    /**
     * -1 means no custom image; any other value is loaded as a drawable resource and painted over
     * the target, and only when no cave style is in effect.
     */
    private int customCoverImageResource = -1;

    private TargetItem targetItem;

    /**
     * The same preference key is used by every instance, so the stored time is shared wherever
     * getSharedPreference returns the same storage.
     */
    private final String KEY_DELAY_START_TIME = "KEY_DELAY_START_TIME";
    /**
     * 3,600,000 ms, one hour, which fits easily in an int; isDelaying adds it to a long.
     */
    private final int DELAY_TIME_MILLI_SECOND = 60 * 60 * 1000;

    /**
     * The base constructor runs before these checks because Java requires super(...) first, so
     * null arguments reach it before being rejected here.
     */
    private ActionGuideUtil(Activity activity, TargetItem targetItem, String key) {
        super(activity, key);
        this.targetItem = targetItem;

        if (activity == null) throw new IllegalArgumentException("Param [activity] should not be null");
        if (targetItem == null) throw new IllegalArgumentException("Param [targetItem] should not be null");
        if (key == null) throw new IllegalArgumentException("Param [key] should not be null");
    }

    /// region Creator method's for view

    /**
     * @param key
     *            Please make sure this key is unique
     */
    public static ActionGuideUtil with(Activity activity, View targetView, String key) {
        // Wraps the view so the rest of the code treats views and menu items through the same
        // TargetItem interface.
        return new ActionGuideUtil(activity, new TargetViewItem(targetView), key);
    }

    /**
     * @param key
     *            Please make sure this key is unique
     */
    public static ActionGuideUtil with(Activity activity, View targetView, String key, int tooltipTextResId, TooltipPosition tooltipPosition) {
        return with(activity, targetView, key).setTooltipText(tooltipTextResId, tooltipPosition);
    }

    /**
     * @param key
     *            Please make sure this key is unique
     */
    public static ActionGuideUtil with(Activity activity, View targetView, String key, String tooltipText, TooltipPosition tooltipPosition) {
        return with(activity, targetView, key).setTooltipText(tooltipText, tooltipPosition);
    }

    /// endregion

    /**
     * @param key
     *            Please make sure this key is unique
     */
    public static ActionGuideUtil with(Activity activity, TargetItem targetItem, String key) {
        // Use this form for a TargetMenuItem or any other TargetItem subclass.
        return new ActionGuideUtil(activity, targetItem, key);
    }

    /**
     * @param key
     *            Please make sure this key is unique
     */
    public static ActionGuideUtil with(Activity activity, TargetItem targetItem, String key, int tooltipTextResId, TooltipPosition
            tooltipPosition) {
        return with(activity, targetItem, key).setTooltipText(tooltipTextResId, tooltipPosition);
    }

    /**
     * Resolves the string through the activity, so the activity must be usable at call time.
     */
    public ActionGuideUtil setTooltipText(int resId, TooltipPosition tooltipPosition) {
        return setTooltipText(getActivity().getString(resId), tooltipPosition);
    }

    /**
     * @param tooltipPosition
     *            Position of tooltip
     */
    public ActionGuideUtil setTooltipText(String tooltipText, TooltipPosition tooltipPosition) {
        // Both values are required by checkParams; an empty string passes that check, but
        // setupTooltip then shows no tooltip.
        this.tooltipText = tooltipText;
        this.tooltipPosition = tooltipPosition;
        return this;
    }

    @Override
    public ActionGuideUtil addDependsOn(String dependseOnKey) {
        // Narrows the base return type so chained calls keep access to this class's setters.
        return (ActionGuideUtil)super.addDependsOn(dependseOnKey);
    }

    @Override
    public ActionGuideUtil addDependsOn(String dependseOnKey, int ActivityId) {
        return (ActionGuideUtil)super.addDependsOn(dependseOnKey, ActivityId);
    }

    @Override
    public ActionGuideUtil addDependsOn(String dependseOnKey, int keyDefinedActivityId, int dependsOnKeyChainPosition) {
        return (ActionGuideUtil)super.addDependsOn(dependseOnKey, keyDefinedActivityId, dependsOnKeyChainPosition);
    }

    /**
     * Pass -1 to go back to the snapshot; the drawable is stretched to the target's screen bounds.
     */
    public ActionGuideUtil setCustomCoverImageResource(int drawableResId) {
        customCoverImageResource = drawableResId;
        return this;
    }

    @Override
    public void showWhenCondition() {
        // Missing text, missing position or a view target with a null view stops here before any
        // state changes.
        if (!checkParams()) {
            logInfo("check params not passed!!!!!!! something wrong!!!!");
            return;
        }
        logInfo("Show when condition");

        // checkCondition here combines the one-hour delay with the base class check.
        if (checkCondition()) {
            // show action guide if not shown
            addToShowMap();

            if (targetItem instanceof TargetViewItem) {
                // A fresh waiter per call; its callback starts the guide at once if the view is
                // already visible, otherwise at the first global layout pass where it is.
                viewPreparedWaiter = new ViewPreparedWaiter();
                viewPreparedWaiter.waitView(getKey(), targetItem.getView(), new ViewPreparedWaiter.OnViewPrepared() {
                    @Override
                    public void onViewPrepared(View view) {
                        logInfo("ViewPreparedWatter => onViewPrepared");
                        startGuideView();
                    }
                });

                // Removes a listener left by an earlier call so only one detach handler stays
                // registered.
                if (targetAttachStateListener != null) {
                    targetItem.getView().removeOnAttachStateChangeListener(targetAttachStateListener);
                }
                targetAttachStateListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        logInfo("onViewDetachedFromWindow");
                        if (maskLayout != null) {
                            // make layout invisible first
                            maskLayout.setVisibility(View.GONE);
                            // Removed from the decor view later, not during this detach pass,
                            // which may be iterating the decor view's children.
                            final MaskLayout detachedMask = maskLayout;
                            detachedMask.post(new Runnable() {
                                @Override
                                public void run() {
                                    detachedMask.cleanUp();
                                }
                            });
                        }
                        // The mask is removed from the decor view by the posted cleanUp above, so
                        // the reference is cleared before dismiss.
                        maskLayout = null;

                        // dismiss also unregisters this listener, since the target view is
                        // non-null here, so each registered handler runs at most once.
                        dismiss();
                    }
                };
                targetItem.getView().addOnAttachStateChangeListener(targetAttachStateListener);
            } else if (targetItem instanceof TargetMenuItem) {
                // A menu item has no view to wait for, so the mask is added right away.
                startGuideView();
            }
        }
    }

    @Override
    boolean checkCondition() {
        // The delay check runs first and short-circuits, so the base check is skipped while
        // delaying.
        return !isDelaying() && super.checkCondition();
    }

    /**
     * True while less than one hour has passed since the stored delay start time.
     */
    private boolean isDelaying() {
        if (disableDelay) {
            logInfo("Delay checker is disabled");
            return false;
        }
        logInfo("Check is delaying");
        boolean isDelaying = false;
        // With no stored value the default 0 puts the finish time 3,600,000 ms after the epoch,
        // long past, so the first run is never delayed. Example: stored start 1,000,000,000,000
        // and now 1,000,001,800,000 give finish 1,000,003,600,000, so showing stays blocked for
        // another 1,800,000 ms.
        long lastDelayStartTime = getSharedPreference().getLong(KEY_DELAY_START_TIME, 0);
        logInfo("KEY_DELAY_START_TIME:" + lastDelayStartTime);
        long delayFinishTime = lastDelayStartTime + DELAY_TIME_MILLI_SECOND;
        logInfo("delayFinishedTime:" + delayFinishTime);
        long currentTime = System.currentTimeMillis();
        logInfo("currentTime:" + currentTime);
        isDelaying = currentTime < delayFinishTime;
        logInfo("isDelaying:" + String.valueOf(isDelaying));
        return isDelaying;
    }

    private void updateDelayStartTime() {
        logInfo("update delay start time");
        long currentTime = System.currentTimeMillis();
        logInfo("new delay start time:" + currentTime);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a following isDelaying in the same process already sees the new time.
        getSharedPreference().edit().putLong(KEY_DELAY_START_TIME, currentTime).apply();
    }

    private boolean checkParams() {
        logInfo("Check params");
        // A menu item target has no view and skips this check.
        if (targetItem instanceof TargetViewItem && targetItem.getView() == null) {
            logInfo("Target view is null");
            return false;
        }
        if (tooltipText == null || tooltipPosition == null) {
            logInfo("TooltipText==null:" + String.valueOf(tooltipText == null));
            logInfo("TooltipPosition==null:" + String.valueOf(tooltipPosition == null));
            return false;
        }

        return true;
    }

    private static final int PORTRAIT = 0;
    private static final int LANDSCAPE = 1;

    /**
     * Dismisses as not seen, so only the delay is recorded, not the seen flag.
     */
    public static void dismiss(String guideUtilKey) {
        dismiss(guideUtilKey, false);
    }

    public static void dismiss(String guideUtilKey, boolean hasSeen) {
        // Looks the guide up by key; an unknown key or a guide of another subclass is ignored.
        GuideUtilBase base = getGuideUtil(guideUtilKey);
        if (base != null && base instanceof ActionGuideUtil) {
            ActionGuideUtil actionGuideUtil = (ActionGuideUtil)base;
            actionGuideUtil.dismiss(hasSeen);
        }
    }

    /**
     * Base-class callers get the not-seen variant.
     */
    @Override
    public void dismiss() {
        dismiss(false);
    }

    /**
     * Removing the attach listener first means a later detach of the target no longer triggers
     * another dismiss.
     */
    public void dismiss(boolean hasSeen) {
        logInfo("dismiss");
        if (targetAttachStateListener != null && targetItem.getView() != null) {
            targetItem.getView().removeOnAttachStateChangeListener(targetAttachStateListener);
            targetAttachStateListener = null;
        }
        // When the base class does not report the guide as shown, only the mask is hidden: no seen
        // flag, no delay and no base dismiss.
        if (!isShown()) {
            logInfo("not shown on screen now");
            if (maskLayout != null) {
                maskLayout.setVisibility(View.GONE);
            }
            return;
        }

        if (viewPreparedWaiter != null && viewPreparedWaiter.isWaiting()) {
            logInfo("ViewPreparedWaiter is waiting now, stop it.");
            viewPreparedWaiter.stopWait();
        }

        // Only a tap inside the target area passes true here.
        if (hasSeen) {
            logInfo("hasSeen:true, set to read");
            updateSharedPref();
        }

        // Every dismissal of a shown guide restarts the one-hour delay, whether or not it was
        // seen.
        updateDelayStartTime();

        if (maskLayout != null) {
            logInfo("mask layout is shown, clean up it.");
            maskLayout.cleanUp();
            maskLayout = null;
        }
        // Runs last, after the mask is removed and preferences are written.
        super.dismiss();
    }

    @Override
    void startGuideView() {
        logInfo(getKey(), "start guide view");

        // The field is set before the mask is attached, because attaching fires callbacks that
        // reach setupTooltip, which reads maskLayout.
        maskLayout = new MaskLayout(getActivity(), targetItem, this, onMaskLayoutCallback);
        maskLayout.setContentDescription("ActionGuideMaskLayout");
        maskLayout.setCustomCoverImage(customCoverImageResource);
        maskLayout.setCaveMode(caveStyle);
        maskLayout.setDevMode(getDevMode());

        // Adding the mask to an attached decor view attaches the mask too, which runs
        // MaskLayout.onAttachedToWindow and so init.
        setupMaskLayout();
    }

    private void setupMaskLayout() {
        logInfo("setup mask layout");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);

        // must use DecorView, not ContentView.
        ViewGroup rootView = ((ViewGroup)getActivity().getWindow().getDecorView().getRootView());
        // The mask compares raw screen coordinates of touches with the target's screen position,
        // so its origin must sit at the screen's top-left corner.
        int[] rootPosition = new int[2];
        rootView.getLocationOnScreen(rootPosition);

        // A negative top margin pulls the mask up by the root's screen offset; a root at screen y
        // 63 gets a margin of -63, so mask y 0 is screen y 0.
        layoutParams.setMargins(0, -rootPosition[1], 0, 0);
        rootView.addView(maskLayout, layoutParams);
    }

    /**
     * Routes mask events back to this instance: taps end the guide, and fake target changes
     * rebuild the tooltip.
     */
    private MaskLayout.OnMaskLayoutCallback onMaskLayoutCallback = new MaskLayout.OnMaskLayoutCallback() {

        @Override
        public void onMaskLayoutTouched(Action action) {
            if (action == Action.TARGET_VIEW_TOUCHED) {
                // A tap on the target counts as seen; a tap anywhere else dismisses without
                // marking it seen.
                dismiss(true);
            } else if (action == Action.MASK_TOUCHED) {
                dismiss(false);
            }
        }

        @Override
        public void onFakeTargetViewPrepared() {
            setupTooltip();
        }

        @Override
        public void onFakeTargetViewLayoutChanged(boolean start) {
            // The tooltip is hidden when a move of the fake target view starts and rebuilt once
            // the move is done.
            if (start) {
                hideTooltip();
            } else {
                setupTooltip();
            }
        }
    };

    private void setupTooltip() {
        // An empty text, a missing mask or a fake target not yet created skips the tooltip without
        // error.
        if (tooltipText != null && !tooltipText.isEmpty() && maskLayout != null && maskLayout.getFakeTargetView() != null) {
            logInfo("setup tooltip");
            // Clears existing tooltips first so repeated calls from the prepared and
            // layout-changed callbacks leave a single tooltip.
            hideTooltip();

            Tooltip.Builder builder = new Tooltip.Builder();
            // Anchored to the padded fake view, not the target, so the tooltip sits the fake
            // view's padding away from the target's edge; no overlay is requested, as the mask
            // already dims the screen.
            Tooltip.make(getActivity(), builder.anchor(maskLayout.getFakeTargetView(), tooltipPosition.getGravity())
                    .text(tooltipText)
                    .withOverlay(false)
                    .build())
                    .show();
        }
    }

    private void hideTooltip() {
        // Removes every tooltip the library holds for the activity, not only this guide's.
        Tooltip.removeAll(getActivity());
    }

    private void logInfo(String message) {
        logInfo(getKey(), message);
    }

    /**
     * Prefixes each message with the guide key so interleaved logs from several guides can be told
     * apart; debug level only.
     */
    private static void logInfo(String key, String message) {
        logger.debug("[" + key + "]" + message);
    }

    /**
     * Which part of the mask a touch hit, as reported by MaskLayout.dispatchTouchEvent.
     */
    public enum Action {
        MASK_TOUCHED, TARGET_VIEW_TOUCHED
    }

    /**
     * Full-window overlay that dims the screen, exposes the target area and owns the invisible
     * fake view the tooltip anchors to; all its geometry is in screen coordinates taken from the
     * target item.
     */
    private static class MaskLayout extends FrameLayout {

        /**
         * Events from the mask to its owner: prepared when the fake view first becomes visible,
         * layout changed after each repositioning of the fake view, and touched on every
         * dispatched touch event.
         */
        interface OnMaskLayoutCallback {
            /**
             * Called when layout is prepare okay
             */
            void onFakeTargetViewPrepared();

            void onFakeTargetViewLayoutChanged(boolean start);

            void onMaskLayoutTouched(Action action);
        }

        /**
         * Rect to draw all real contents which will not be masked by mask layer
         * in order to be touched
         */
        private Rect touchableRect;
        /**
         * Fills the touchable rect only in dev mode, as a visual check of the hit area.
         */
        private Paint touchableAreaPaint;

        /**
         * Two colors used to mask
         */
        private int maskColor = Color.parseColor("#99000000");
        /**
         * Also used as the fake view's background in dev mode.
         */
        private int touchableRectColor = Color.parseColor("#AA0000FF");

        /**
         * If you want your tip as an image, please use this
         */
        private int customCoverImage = -1;
        /**
         * Loaded in init from customCoverImage, with bounds set to touchableRect.
         */
        private Drawable customCoverDrawable;
        /**
         * If you have cave mode, this bitmap will not necessary
         */
        private Bitmap targetViewBitmap;

        /**
         * Bitmap which will draw on the screen
         */
        private Bitmap bgBitmapForCaveMode;
        /**
         * Offscreen canvas over bgBitmapForCaveMode; the hole is punched here so its cleared
         * pixels stay transparent when the bitmap is drawn onto the view.
         */
        private Canvas bgCanvasForCaveMode;

        /**
         * Target's top-left corner on screen as {x, y}, reread on every target change.
         */
        private int[] targetViewPosition;

        /**
         * The CLEAR transfer mode makes every pixel it touches fully transparent, whatever the
         * paint color; anti-aliasing softens the hole's edge.
         */
        private Paint eraserPaint;

        /**
         * This view will be anchor view of tooltip
         */
        private View fakeTargetView;

        /**
         * If you want to display some tips around fake target view. please also
         * consider about the padding of fake target view. because the tips is
         * near fake target view, not near target view.
         */
        private int fakeTargetView_padding = 20;

        /**
         * Corner radius in pixels for the RECT hole.
         */
        private int rectCaveRadius = 16;

        private OnMaskLayoutCallback callback;
        private TargetItem targetItem;
        private Activity activity;

        private CaveStyle caveStyle;
        /**
         * When true, the hit area and the fake view are painted in touchableRectColor.
         */
        private boolean devMode = false;

        private ActionGuideUtil actionGuideUtil;

        /**
         * Does no setup itself; init runs on attach, so setters called before addView take effect.
         */
        public MaskLayout(Activity activity, TargetItem targetItem, ActionGuideUtil actionGuideUtil, OnMaskLayoutCallback callback) {
            super(activity);
            this.activity = activity;
            this.targetItem = targetItem;
            this.actionGuideUtil = actionGuideUtil;
            this.callback = callback;
        }

        public void setDevMode(boolean devMode) {
            this.devMode = devMode;
        }

        public void setCustomCoverImage(int customCoverImage) {
            this.customCoverImage = customCoverImage;
        }

        public void setCaveMode(CaveStyle caveStyle) {
            // Null keeps the current style, leaving init to fall back to the target item's style.
            if (caveStyle == null) {
                return;
            }
            this.caveStyle = caveStyle;
        }

        public View getFakeTargetView() {
            return fakeTargetView;
        }

        /**
         * rawX and rawY are screen coordinates, matching touchableRect because the mask is placed
         * at the screen origin.
         */
        private boolean isTouchedTargetView(int rawX, int rawY) {
            return touchableRect.contains(rawX, rawY);
        }

        /**
         * Called from onAttachedToWindow; the view stays INVISIBLE while it builds state and turns
         * VISIBLE at the end.
         */
        private void init() {
            logInfo(actionGuideUtil.getKey(), "Mask init()");
            setWillNotDraw(false);
            setVisibility(View.INVISIBLE);
            resetTargetViewPositionArr();

            Point size = new Point();
            size.x = activity.getResources().getDisplayMetrics().widthPixels;
            // getFullActivityHeight picks the real display height on tall screens; the cave bitmap
            // below is created at this size.
            size.y = getFullActivityHeight(activity);

            // for draw touchable area
            touchableAreaPaint = new Paint();
            touchableAreaPaint.setColor(touchableRectColor);
            // Needs targetViewPosition from the call above; the rect spans the target's width and
            // height from that corner.
            resetTouchableRect();

            // for wiping off mask
            eraserPaint = new Paint();
            eraserPaint.setColor(getResources().getColor(android.R.color.transparent));
            eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            eraserPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

            // A style set on the owner wins; otherwise the target item decides, which is RECT for
            // menu items and null for plain views.
            if (caveStyle == null) caveStyle = targetItem.getCaveStyle();
            if (caveStyle != null) {
                try {
                    // ARGB_8888 takes 4 bytes per pixel, so 1080 x 2340 needs about 10 MB; any
                    // failure, OutOfMemoryError included, is caught as Throwable and the mask
                    // falls back to drawing without a hole.
                    bgBitmapForCaveMode = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
                    bgBitmapForCaveMode.eraseColor(Color.TRANSPARENT);
                    bgCanvasForCaveMode = new Canvas(bgBitmapForCaveMode);
                } catch (Throwable e) {
                    logInfo(actionGuideUtil.getKey(), "Create screen size bitmap failed, close cave mode");
                    e.printStackTrace();
                    caveStyle = null;
                }
            }

            // Without a hole the target is repainted above the dimming layer, either as a snapshot
            // or as the custom image.
            if (caveStyle == null) {
                if (customCoverImage == -1) {
                    // The snapshot is taken once here; later changes to the target's look are not
                    // redrawn.
                    targetViewBitmap = loadBitmapFromView(targetItem.getView());
                } else {
                    customCoverDrawable = getResources().getDrawable(customCoverImage);
                    // Bounds come from touchableRect, so the image is stretched to the target's
                    // on-screen size.
                    if (customCoverDrawable != null) customCoverDrawable.setBounds(touchableRect);
                }
            }

            fakeTargetView = new View(activity);
            if (devMode) fakeTargetView.setBackgroundColor(touchableRectColor);

            // Added with screen-coordinate margins, so it covers the target plus padding on every
            // side.
            addView(fakeTargetView, getLayoutParamsForFakeTargetView());

            // Places the fake view and requests the first draw; the callback with false lets the
            // owner build the tooltip right away.
            onTargetViewChanged(false);

            setVisibility(View.VISIBLE);
        }

        private void onTargetViewChanged(boolean start) {
            logInfo(actionGuideUtil.getKey(), "Mask on target view changed => redraw all");
            // Position is reread before the rect, since resetTouchableRect reads
            // targetViewPosition.
            resetTargetViewPositionArr();
            resetTouchableRect();

            updateViewLayout(fakeTargetView, getLayoutParamsForFakeTargetView());
            invalidate();

            if (callback != null) callback.onFakeTargetViewLayoutChanged(start);
        }

        private void resetTargetViewPositionArr() {
            targetViewPosition = targetItem.getTargetViewPosition();
        }

        private void resetTouchableRect() {
            touchableRect = new Rect(targetViewPosition[0], targetViewPosition[1], targetViewPosition[0] + targetItem.getWidth(),
                    targetViewPosition[1] + targetItem.getHeight());
        }

        /**
         * Example: a 100 x 40 target at screen (50, 300) with padding 20 gives a 140 x 80 view
         * with left and top margins 30 and 280.
         */
        private FrameLayout.LayoutParams getLayoutParamsForFakeTargetView() {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(touchableRect.width() + fakeTargetView_padding * 2,
                    touchableRect.height() + fakeTargetView_padding * 2);
            layoutParams.setMargins(targetViewPosition[0] - fakeTargetView_padding, targetViewPosition[1] - fakeTargetView_padding, 0, 0);
            return layoutParams;
        }

        protected void cleanUp() {
            // Does nothing when the mask has no parent, so calling it again after removal has no
            // effect.
            if (getParent() != null) ((ViewGroup)getParent()).removeView(this);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            init();

            // A waiter separate from the owner's; it fires onFakeTargetViewPrepared once the fake
            // view just added by init is on screen.
            ViewPreparedWaiter viewPreparedWaiter = new ViewPreparedWaiter();
            viewPreparedWaiter.waitView(actionGuideUtil.getKey(), getFakeTargetView(), new ViewPreparedWaiter.OnViewPrepared() {
                @Override
                public void onViewPrepared(View view) {
                    logInfo(actionGuideUtil.getKey(), "on fake target view prepared");
                    callback.onFakeTargetViewPrepared();
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            Canvas drawingCanvas = canvas;
            // In cave mode drawing goes to the offscreen bitmap, which is first wiped so the
            // previous frame's mask and hole do not pile up.
            if (caveStyle != null) {
                drawingCanvas = bgCanvasForCaveMode;
                Rect r = new Rect(0, 0, drawingCanvas.getWidth(), drawingCanvas.getHeight());
                drawingCanvas.drawRect(r, eraserPaint);
            }

            logInfo(actionGuideUtil.getKey(), "draw mask color");
            // Fills the whole canvas with maskColor before the target area is handled.
            drawingCanvas.drawColor(maskColor);

            if (caveStyle != null) {
                if (caveStyle == CaveStyle.RECT) {
                    RectF rectF = new RectF(touchableRect);

                    // Example: a 100 x 40 target gives a rounded hole of exactly 100 x 40 with 16
                    // px corners.
                    drawingCanvas.drawRoundRect(rectF, rectCaveRadius, rectCaveRadius, eraserPaint);
                } else {
                    // Radius is half the width, so a 100 x 40 target gets a 100 px circle that
                    // overshoots its height by 30 px above and below.
                    drawingCanvas.drawCircle(touchableRect.centerX(), touchableRect.centerY(), touchableRect.width() / 2, eraserPaint);
                }

            } else if (customCoverDrawable != null) {
                logInfo(actionGuideUtil.getKey(), "draw target on mask with CustomCoverDrawable:" + customCoverDrawable.getBounds()
                        .toString());
                customCoverDrawable.draw(drawingCanvas);
            } else if (targetViewBitmap != null) {
                logInfo(actionGuideUtil.getKey(),
                        "draw target on mask with TargetViewBitmap: size:" + targetViewBitmap.getRowBytes() + " width:" +
                        targetViewBitmap
                        .getWidth()
                                + " height:" +
                        targetViewBitmap.getHeight());
                // Drawn at the target's screen position, which matches the mask's placement at the
                // screen origin.
                drawingCanvas.drawBitmap(targetViewBitmap, targetViewPosition[0], targetViewPosition[1], null);
            } else {
                logger.error("No target resource found");
            }

            if (devMode) {
                drawingCanvas.drawRect(touchableRect, touchableAreaPaint);
            }

            if (caveStyle != null) {
                // The finished bitmap, with its transparent hole, is composited onto the view's
                // real canvas at the origin.
                canvas.drawBitmap(bgBitmapForCaveMode, 0, 0, null);
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Raw coordinates are screen based; getX and getY would be relative to the mask.
            int rawX = (int)ev.getRawX();
            int rawY = (int)ev.getRawY();

            // Returning false lets the decor view offer the event to the views below the mask;
            // every event inside the rect, not just the first, reports TARGET_VIEW_TOUCHED.
            if (isTouchedTargetView(rawX, rawY)) {
                callback.onMaskLayoutTouched(Action.TARGET_VIEW_TOUCHED);
                return false;
            }

            // Returning true consumes the event, so nothing beneath the mask sees a touch outside
            // the target.
            callback.onMaskLayoutTouched(Action.MASK_TOUCHED);
            return true;
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();

            if (targetItem.getView() != null && onTargetViewLayoutChangeListener != null) {
                targetItem.getView().removeOnLayoutChangeListener(onTargetViewLayoutChangeListener);
                onTargetViewLayoutChangeListener = null;
            }
        }

        private View.OnLayoutChangeListener onTargetViewLayoutChangeListener;

        private Bitmap loadBitmapFromView(View v) {
            // Re-measures with AT_MOST at the current measured size and lays out at the current
            // position, so a view already laid out keeps its size; a view never measured gets 0.
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(v.getMeasuredHeight(), View.MeasureSpec.AT_MOST));
            v.layout(v.getLeft(), v.getTop(), v.getMeasuredWidth() + v.getLeft(),
                    v.getMeasuredHeight() + v.getTop());

            Bitmap b = null;
            try {
                // createBitmap rejects a zero width or height with an IllegalArgumentException,
                // which is rethrown with a hint about visibility.
                b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (RuntimeException e) {
                throw new RuntimeException("Create bitmap error from target view, are you sure your target view is visible now?", e);
            }

            Canvas c = new Canvas(b);
            // Offsets by the scroll position so the snapshot shows the content as it appears on
            // screen.
            c.translate(-v.getScrollX(), -v.getScrollY());
            v.draw(c);
            return b;
        }

    }

    /**
     * Target backed by a real view; position and size are read live from the view on each call.
     */
    public static class TargetViewItem extends TargetItem {
        private final View view;

        public TargetViewItem(View view) {
            this.view = view;
        }

        @Override
        protected TargetType getTargetType() {
            return TargetType.View;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        protected int[] getTargetViewPosition() {
            int[] pos = new int[2];
            // Screen coordinates, including the status bar area, so they match MotionEvent raw
            // coordinates.
            getView().getLocationOnScreen(pos);
            return pos;
        }

        @Override
        protected int getWidth() {
            return getView().getWidth();
        }

        @Override
        protected int getHeight() {
            return getView().getHeight();
        }
    }

    /**
     * Target for an action-bar item picked by index from the right end; its rectangle is estimated
     * from window geometry, not read from a view.
     */
    public static class TargetMenuItem extends TargetItem {

        private final int menuItemIndexFromRight;
        private final Activity activity;

        public TargetMenuItem(Activity activity, int menuItemIndexFromRight) {
            this.activity = activity;
            this.menuItemIndexFromRight = menuItemIndexFromRight;
        }

        @Override
        protected TargetType getTargetType() {
            return TargetType.MenuItem;
        }

        @Override
        protected Rect getRect() {
            // Without an action bar this returns null, and getTargetViewPosition, getWidth and
            // getHeight all dereference the result, so this target needs an action bar.
            if (activity.getActionBar() != null) {
                Rect topRect = new Rect();
                Window window = activity.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(topRect);
                int contentTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
                int top = topRect.top;
                // Bar height is taken as the gap between the visible frame top and the content
                // view top.
                int height = contentTop - top;
                DisplayUtil displayUtil = DisplayUtil_.getInstance_(activity);
                int screenWidth = displayUtil.getScreenWidth();
                // Each item is taken as bar height plus 6 dp wide. Example: frame top 63 and
                // content top 231 give height 168; if 6 dp converts to 18 px the item is 186 px,
                // so on a 1080 px screen index 0 spans x 894..1080 and index 1 spans 708..894.
                int itemWidth = (int)(height + displayUtil.getPxFromDp(6));
                int itemIndex = menuItemIndexFromRight;
                return new Rect(screenWidth - (itemIndex + 1) * itemWidth, top, screenWidth - itemIndex * itemWidth, height + top);
            }
            return null;
        }

        @Override
        protected CaveStyle getCaveStyle() {
            // Menu items always get a rectangular hole, since there is no view to snapshot.
            return CaveStyle.RECT;
        }

        @Override
        protected int[] getTargetViewPosition() {
            // getRect recomputes the window geometry on every call, so position, width and height
            // are each computed separately.
            Rect rect = getRect();
            int[] targetViewPosition = {rect.left, rect.top};
            return targetViewPosition;
        }

        @Override
        protected int getWidth() {
            return getRect().width();
        }

        @Override
        protected int getHeight() {
            return getRect().height();
        }
    }

    /**
     * What the guide points at: subclasses supply screen position and size, and may supply a view,
     * rectangle or cave style, all null by default.
     */
    public static abstract class TargetItem {

        protected TargetItem() {
        }

        protected abstract TargetType getTargetType();

        protected View getView() {
            return null;
        }

        protected Rect getRect() {
            return null;
        }

        protected CaveStyle getCaveStyle() {
            return null;
        }

        protected abstract int[] getTargetViewPosition();

        protected abstract int getWidth();

        protected abstract int getHeight();
    }

    /**
     * Guide keys; each constant's value is its own name.
     */
    public static class KeyList {
        public static final String KEY_ACCCUSTOM702M1_SWITCH_DOMAIN_BUTTON = "KEY_ACCCUSTOM702M1_SWITCH_DOMAIN_BUTTON";

        public static final String KEY_BDD713M1_IN_GROUP_DO_BUTTON = "KEY_BDD713M1_IN_GROUP_DO_BUTTON";
        public static final String KEY_BDD713M1_IN_GROUP_SETTING_BUTTON = "KEY_BDD713M1_IN_GROUP_SETTING_BUTTON";

        public static final String KEY_BDD757M1_UNBINDING_DOMAIN_INVITE = "KEY_BDD757M1_UNBINDING_DOMAIN_INVITE";

        public static final String KEY_SVC_DETAIL_PAGE_MORE_BUTTON = "KEY_SVC_DETAIL_PAGE_MORE_BUTTON";

        public static final String KEY_WALL_CREATE_BUTTON = "KEY_WALL_CREATE_BUTTON";
    }

    /**
     * Waits until the given view is visible on screen, then notifies the callback once
     */
    private static class ViewPreparedWaiter {

        interface OnViewPrepared {
            void onViewPrepared(View view);
        }

        /**
         * Set by waitView and read by the global layout listener; one waiter handles one wait at a
         * time.
         */
        private OnViewPrepared callback;
        private String key;
        private View viewToWaitingFor;
        private boolean waiting = false;

        /**
         * Runs on every layout pass while registered; it unregisters itself before the callback so
         * the callback fires at most once.
         */
        private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isShownOnScreen()) {
                    stopWait();
                    logInfo(key, "View prepared");
                    callback.onViewPrepared(viewToWaitingFor);
                }
            }
        };

        void waitView(String key, View viewToWaitingFor, OnViewPrepared callback) {
            // A second waitView while a wait is pending is dropped, keeping the first view and
            // callback.
            if (isWaiting()) {
                logInfo(key, "Is waiting now, return");
                return;
            }
            this.key = key;
            this.viewToWaitingFor = viewToWaitingFor;
            this.callback = callback;
            waiting = true;

            // Already visible: the callback runs synchronously inside waitView and no listener is
            // added.
            if (isShownOnScreen()) {
                logInfo(key, "Target view is shown on screen, view prepared");
                waiting = false;
                callback.onViewPrepared(this.viewToWaitingFor);
            } else {
                logInfo(key, "Target view is not shown on screen, add global layout listener");
                // The listener goes on the observer the view has at this moment.
                this.viewToWaitingFor.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        }

        void stopWait() {
            logInfo(key, "stop wait");
            // Nothing is removed when not waiting, so calling stopWait twice, or after the view
            // was found, has no effect.
            if (waiting) {
                waiting = false;
                // removeGlobalOnLayoutListener is the pre-API-16 name of the same call; newer
                // versions use removeOnGlobalLayoutListener.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    viewToWaitingFor.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
                } else {
                    viewToWaitingFor.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }
        }

        public boolean isWaiting() {
            return waiting;
        }

        private boolean isShownOnScreen() {
            Rect rect = new Rect();
            // getGlobalVisibleRect is true when any part of the view is unclipped; isShown needs
            // the view and all its ancestors to be VISIBLE.
            boolean waitingViewHasBeenDrawnOnScreen = viewToWaitingFor.getGlobalVisibleRect(rect);
            if (waitingViewHasBeenDrawnOnScreen && viewToWaitingFor.isShown()) {
                // isAttachedToWindow exists only from API 19, so older versions skip the
                // attachment check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !viewToWaitingFor.isAttachedToWindow()) {
                    logInfo(key, "Target view is not shown: viewToWaitingFor.isAttachedToWindow()="
                            + viewToWaitingFor.isAttachedToWindow());
                    return false;
                }
                logInfo(key, "TargetView is shown on screen");
                return true;
            }
            logInfo(key, "Target view is not shown: waitingViewHasBeenDrawnOnScreen=" + waitingViewHasBeenDrawnOnScreen
                    + " viewToWaitingFor.isShown():" + viewToWaitingFor.isShown());
            return false;
        }
    }

    /**
     * Real display sizes indexed by PORTRAIT (0) and LANDSCAPE (1), filled lazily per orientation.
     */
    private static volatile Point[] mRealSizes = new Point[2];

    /**
     * Lets isAllScreenDevice compute once per process; later calls return mIsAllScreenDevice
     * directly.
     */
    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;
    /**
     * 获取包括StatusBar和NavigationBar在内的高度
     */
    public static int getFullActivityHeight(Context context) {
        if (!isAllScreenDevice(context)) {
            // 没有虚拟键时不需要获取全屏幕高度
            return getScreenHeight(context);
        } else {
            // 全面屏获取的是已经减掉虚拟键的高度，所以这里需要重新获取真实高度
            return getScreenRealHeight(context);
        }
    }

    /**
     * 获取全屏幕高度。
     */
    public static int getScreenRealHeight(Context context) {
        // Display.getRealSize exists only from API 17; older versions fall back to the
        // DisplayMetrics height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getScreenHeight(context);
        }
        // 每次屏幕方向变更，重新获取。
        int screenHeightIndex = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? PORTRAIT :
                LANDSCAPE;
        // The size is read once per orientation and then reused for the rest of the process.
        if (mRealSizes[screenHeightIndex] == null) {
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                // A missing window manager falls back without caching, so the next call tries
                // again.
                return getScreenHeight(context);
            }
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);

            mRealSizes[screenHeightIndex] = point;
        }
        return mRealSizes[screenHeightIndex].y;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // A null context yields 0.
        if (null != context) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }

        return 0;
    }

    /**
     * 是否全面屏设备
     */
    public static boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        int deviceWidth = 0;
        int deviceHeight = 0;
        // The checked flag is set before the early returns, so an old API level or a missing
        // window manager caches false for good.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        if (null == windowManager) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();

        Point point = new Point();
        display.getRealSize(point);
        // Orders the sides so the ratio is long side over short side, whatever the current
        // orientation.
        if (point.x < point.y) {
            deviceWidth = point.x;
            deviceHeight = point.y;
        } else {
            deviceWidth = point.y;
            deviceHeight = point.x;
        }
        // Example: 1080 x 2340 gives about 2.17 and counts as a tall screen; 1080 x 1920 gives
        // about 1.78 and does not.
        float ratio = (float)deviceHeight / deviceWidth;
        // 实际屏幕显示高/宽>1.97判断为全面屏。
        if (ratio >= 1.97f) {
            mIsAllScreenDevice = true;
        }
        return mIsAllScreenDevice;
    }

}
