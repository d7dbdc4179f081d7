/*
 * Builds a floating action menu: a circular main button that, when tapped, fans a stack of
 * labelled item views out from itself with property animations and collapses them again. Items
 * come from XML children collected after inflation or from addItem calls, and all live in the
 * promotedActions list, whose order sets each item's travel distance and duration. Opening or
 * closing also restyles this layout as a translucent full-width overlay or a transparent
 * content-width one. isMenuOpened drives the icon swap and whether the overlay's touch listener
 * consumes taps, and setup must run before the main button is built because it creates that
 * button's default background.
 */
package com.ralvovo.ama.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.belvalia.coreui.R;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.ralvovo.ama.util.AppType;

import java.util.ArrayList;

public class PromotedActionsMenu extends FrameLayout {

    public static final int BUTTON_MAIN = -1;

    /**
     * Receives the id stored in a clicked item's tag; the menu starts closing right after this
     * call returns.
     */
    public interface PromoteButtonListener {
        void onButtonClick(int buttonId);
    }

    /**
     * Consulted at the start of openPromotedActions; returning true stops the open before any
     * styling or animation.
     */
    public interface OnPreviewHookListener {
        boolean onPreviewHook();
    }

    private ImageView mainImageButton;
    private boolean isMenuOpened;
    /**
     * Ordered item views; index 0 is the first added and travels farthest when the menu opens.
     */
    private ArrayList<LinearLayout> promotedActions = new ArrayList<>();
    /**
     * Reused between opens and closes and reallocated only when its length no longer matches the
     * item count.
     */
    private ObjectAnimator[] objectAnimator;
    private RotateAnimation rotateOpenAnimation;
    private RotateAnimation rotateCloseAnimation;

    /**
     * Milliseconds per step: an item's animation lasts this times (size - index), so with three
     * items the durations are 60, 40 and 20 ms.
     */
    private static final int ANIMATION_TIME = 20;
    private float itemHeight;
    private float btnSize;
    private float btnMarginBottom;
    private OnPreviewHookListener onPreviewHookListener;
    /**
     * Circular bitmap in the app-type color, used as the main button's background until
     * setMainItemBackgroundResource replaces it.
     */
    private RoundedBitmapDrawable defaultBg;

    /**
     * Main button icon while closed; toggle_menu_drawable is shown while open. Both stay null
     * unless the XML attributes set them.
     */
    private Drawable menu_drawable;

    private Drawable toggle_menu_drawable;

    /**
     * A view built in code gets no onFinishInflate, so the views are built here directly, and both
     * icons stay null.
     */
    public PromotedActionsMenu(Context context) {
        super(context);
        this.context = context;
        afterViews();
    }

    /**
     * Only reads attributes here; the views are built in onFinishInflate, so XML-declared children
     * already exist when addItem() scans them.
     */
    public PromotedActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Each drawable is null when its attribute is absent, and the TypedArray is recycled right
        // after the two reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PromotedActionsMenu);
        menu_drawable = a.getDrawable(R.styleable.PromotedActionsMenu_menu_drawable);
        toggle_menu_drawable = a.getDrawable(R.styleable.PromotedActionsMenu_toggle_menu_drawable);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        afterViews();
    }

    /**
     * Order matters: setup creates defaultBg and the dimensions, addMainItem uses defaultBg, and
     * addItem() then collects the declared item children.
     */
    protected void afterViews() {
        setup();
        addMainItem();
        addItem();
    }

    public void setup() {
        itemHeight = context.getResources().getDimension(R.dimen.promote_btn_height);
        btnSize = context.getResources().getDimension(R.dimen.promote_btn_size);
        btnMarginBottom = context.getResources().getDimension(R.dimen.promote_btn_margin_bottom);

        //draw default background
        int color = Color.parseColor(AppType.isWorkType(getContext()) ? "#0184C5" : "#ff6417");  // blue for work type, orange otherwise.
        // The float size is truncated to whole pixels, e.g. 56.7 becomes 56, so the bitmap can be
        // a fraction smaller than btnSize.
        Bitmap defaultBitmap = Bitmap.createBitmap((int) btnSize, (int) btnSize, Bitmap.Config.ARGB_8888);
        defaultBitmap.eraseColor(color);

        defaultBg = RoundedBitmapDrawableFactory.create(getResources(), defaultBitmap);
        defaultBg.setCircular(true);

        buildOpenRotationAnim();
        buildCloseRotationAnim();
    }

    private ImageView addMainItem() {
        return addMainItem(menu_drawable, null);
    }

    /**
     * Inflates without attaching so the view can be configured first; a supplied click listener
     * replaces the default open/close toggle.
     */
    private ImageView addMainItem(Drawable imageRes, OnClickListener customClickListener) {
        ImageView fab = (ImageView) LayoutInflater.from(context).inflate(
                R.layout.main_promoted_action_button_copy, this, false);
        fab.setBackground(defaultBg);

        if (imageRes != null) {
            fab.setImageDrawable(imageRes);
        }

        if (customClickListener != null) {
            fab.setOnClickListener(customClickListener);
        } else {
            fab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClick();
                }
            });
        }

        // Index 0 puts the main button first among the children, so item views added later are
        // drawn above it.
        addView(fab, 0);

        // The listener sits on the whole layout, not the button. While closed it returns false so
        // touches pass through; while open it consumes every event and closes the menu on a tap
        // that stayed within SCROLL_THRESHOLD on both axes.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(!isMenuOpened)
                    return false;
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        // Moving past the threshold on either axis, e.g. 25 px horizontally, turns
                        // the gesture into a drag, so the later ACTION_UP leaves the menu open.
                        if (isOnClick && (Math.abs(mDownX - event.getX()) > SCROLL_THRESHOLD  || Math.abs(mDownY - event.getY()) > SCROLL_THRESHOLD)) {
                            isOnClick = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isOnClick) {
                            closePromotedActions();
                            isMenuOpened = false;
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        mDownX = event.getX();
                        mDownY = event.getY();
                        isOnClick = true;
                        break;
                }
                return true;
            }
        });

        mainImageButton = fab;
        return fab;
    }

    public void onMenuClick() {
        if (isMenuOpened) {
            closePromotedActions();
            isMenuOpened = false;
        }
        else {
            openPromotedActions();
            isMenuOpened = true;
        }
    }

    /**
     * Distance in touch-event pixels that a press may drift and still count as a tap on the
     * overlay.
     */
    private final float SCROLL_THRESHOLD = 20;
    private boolean isOnClick;
    private float mDownX;
    private float mDownY;
    /**
     * Set in both constructors and used for inflation and resource lookups.
     */
    private Context context;

    /**
     * Adds an item in code. The label comes from the string resource labelId, the icon is loaded
     * from the given source, and the view stays GONE until the menu opens. Call order sets the
     * item's place in promotedActions and so its animation.
     */
    public void addItem(final int id, AppIconSVGSource acronymNameSource, int labelId, final PromoteButtonListener listener) {
        LinearLayout promotedActionButton = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.promoted_action_button_copy, this, false);

        TextView label = (TextView) promotedActionButton.findViewById(R.id.label);
        BddSVGImageView fab = (BddSVGImageView) promotedActionButton.findViewById(R.id.button);

        label.setText(getResources().getText(labelId));

        BDDImageLoader.loadPhoto(fab, acronymNameSource);

        // The wrapper writes id into the view's tag, which is where its click handler reads it
        // back.
        promotedActionButton.setOnClickListener(new ButtonListenerWrapper(id, listener, promotedActionButton));

        promotedActionButton.setVisibility(GONE);
        addView(promotedActionButton);

        promotedActions.add(promotedActionButton);
    }

    /**
     * Shows the open icon while open and the closed icon otherwise; a null drawable clears the
     * image.
     */
    private void toggleMenuDrawable(){
        if(isMenuOpened)
            mainImageButton.setImageDrawable(toggle_menu_drawable);
        else
            mainImageButton.setImageDrawable(menu_drawable);
    }

    /**
     * Clears the foreground icon and shows the decoded bitmap as a circular background in place of
     * defaultBg.
     */
    public void setMainItemBackgroundResource(int id) {
        mainImageButton.setImageDrawable(null);
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), id));
        drawable.setCircular(true);
        mainImageButton.setBackground(drawable);
    }

    public void setMainItemClickListener(OnClickListener listener) {
        mainImageButton.setOnClickListener(listener);
    }

    /**
     * Collects XML children that are PromotedActionsButton; the cast requires them to be
     * LinearLayouts too. The main button is already a child, but only matching views are taken.
     */
    private void addItem() {
        for (int index = 0; index < getChildCount(); index++) {
            View view = getChildAt(index);
            if(view instanceof PromotedActionsButton) {
                promotedActions.add((LinearLayout) getChildAt(index));
            }
        }
    }

    /**
     * Wires a listener to an XML-declared item, reporting the button's own view id.
     */
    public void setOnFabClickListener(PromoteButtonListener listener, PromotedActionsButton button) {
        button.setOnClickListener(new ButtonListenerWrapper(button.getId(), listener, button));
    }

    private class ButtonListenerWrapper implements OnClickListener {

        private View v;
        private PromoteButtonListener wrappedListener;

        /**
         * Writing the id into the tag overwrites any tag the view already had.
         */
        private ButtonListenerWrapper(int id, PromoteButtonListener listener, View v) {
            wrappedListener = listener;
            this.v = v;
            v.setTag(id);
        }

        @Override
        public void onClick(View v) {
            // Reads the tag from the clicked view, which is the view this wrapper was attached to.
            Integer id = (Integer) v.getTag();
            wrappedListener.onButtonClick(id);
            closePromotedActions();
        }
    }

    /**
     * Resets the overlay style at once, then animates each item back to rest. Items are hidden
     * only when the animation ends, and the main button ignores clicks while it runs, but the
     * state flag and icon switch immediately.
     */
    public void closePromotedActions() {
        setFrameLayoutStyle(false);
        AnimatorSet animatorSet = new AnimatorSet();
        // The array is sized from the item count and is rebuilt whenever that count changes.
        if (objectAnimator == null || objectAnimator.length != promotedActions.size()) {
            objectAnimatorSetup();
        }

        // Close animations are rebuilt on every call because they depend on the current item count
        // and orientation.
        for (int i = 0; i < promotedActions.size(); i++) {
            objectAnimator[i] = setCloseAnimation(promotedActions.get(i), i);
        }
        if(objectAnimator.length == 0){
            objectAnimator = null;
        }
        animatorSet.playTogether(objectAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mainImageButton.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mainImageButton.setClickable(true);
                hidePromotedActions();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled close re-enables the button but leaves the items visible.
                mainImageButton.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
        isMenuOpened = false;
        toggleMenuDrawable();
    }

    /**
     * Hides the items and resets the state and icon with no animation and no change to the overlay
     * style; does nothing when already closed.
     */
    public void closePromotedWithoutAni() {
        if (isMenuOpened) {
            hidePromotedActions();
            isMenuOpened = false;
            toggleMenuDrawable();
        }
    }

    public void setOnPreviewHookListener(OnPreviewHookListener onPreviewHookListener) {
        this.onPreviewHookListener = onPreviewHookListener;
    }

    public void openPromotedActions() {
        if(onPreviewHookListener != null && onPreviewHookListener.onPreviewHook()){
            //cancel the openPromotedActions
            return;
        }
        // Widens this layout to MATCH_PARENT with a translucent white fill before the items move
        // out.
        setFrameLayoutStyle(true);
        AnimatorSet animatorSet = new AnimatorSet();
        if (objectAnimator == null || objectAnimator.length != promotedActions.size()) {
            objectAnimatorSetup();
        }

        for (int i = 0; i < promotedActions.size(); i++) {
            objectAnimator[i] = buildOpenAnimation(promotedActions.get(i), i);
        }
        if(objectAnimator.length == 0){
            objectAnimator = null;
        }
        animatorSet.playTogether(objectAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mainImageButton.setClickable(false);
                // Items become visible only when the animation starts, so they appear already
                // moving from their rest position.
                showPromotedActions();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mainImageButton.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mainImageButton.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
        isMenuOpened = true;
        toggleMenuDrawable();
    }

    private void objectAnimatorSetup() {
        objectAnimator = new ObjectAnimator[promotedActions.size()];
    }

    /**
     * Portrait slides on Y and landscape on X, from -btnSize times (size - index) back to 0; with
     * three items and btnSize 100, index 0 starts at -300 and index 2 at -100.
     */
    private ObjectAnimator setCloseAnimation(LinearLayout itemView, int index) {
        ObjectAnimator objectAnimator;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            objectAnimator = ObjectAnimator.ofFloat(itemView, View.TRANSLATION_Y, -btnSize * (promotedActions.size() - index), 0);
            objectAnimator.setRepeatCount(0);
                objectAnimator.setDuration(ANIMATION_TIME * (promotedActions.size() - index));
        }
        else {
            objectAnimator = ObjectAnimator.ofFloat(itemView, View.TRANSLATION_X, -btnSize * (promotedActions.size() - index), 0);
            objectAnimator.setRepeatCount(0);
            objectAnimator.setDuration(ANIMATION_TIME * (promotedActions.size() - index));
        }
        return objectAnimator;
    }

    private ObjectAnimator buildOpenAnimation(LinearLayout itemView, int index) {
        ObjectAnimator objectAnimator;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // With three items, index 0 ends at -btnSize - 2*itemHeight - 3*btnMarginBottom and
            // index 2 at -btnSize - btnMarginBottom, so earlier items stack higher above the main
            // button.
            float distance = -btnSize - itemHeight * (promotedActions.size() - index - 1);
            distance = distance - btnMarginBottom * (promotedActions.size() - index);
            objectAnimator = ObjectAnimator.ofFloat(itemView, View.TRANSLATION_Y, 0, distance);
            objectAnimator.setRepeatCount(0);
                objectAnimator.setDuration(ANIMATION_TIME * (promotedActions.size() - index) );
            }
        else {
            // In landscape each item moves left by btnSize per place, e.g. -3*btnSize for index 0
            // of three.
            objectAnimator = ObjectAnimator.ofFloat(itemView, View.TRANSLATION_X, 0, -btnSize * (promotedActions.size() - index));
            objectAnimator.setRepeatCount(0);
            objectAnimator.setDuration(ANIMATION_TIME * (promotedActions.size() - index));
        }
        return objectAnimator;
    }

    private void hidePromotedActions() {
        for (int i = 0; i < promotedActions.size(); i++) {
            promotedActions.get(i).setVisibility(View.GONE);
        }
    }

    private void showPromotedActions() {
        for (int i = 0; i < promotedActions.size(); i++) {
            promotedActions.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rotates 45 degrees about the view's centre, and fill-after keeps the end angle; the close
     * rotation runs the reverse.
     */
    private void buildOpenRotationAnim() {
        rotateOpenAnimation = new RotateAnimation(0f, 45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateOpenAnimation.setFillAfter(true);
        rotateOpenAnimation.setFillEnabled(true);
        rotateOpenAnimation.setDuration(ANIMATION_TIME);
    }

    private void buildCloseRotationAnim() {
        rotateCloseAnimation = new RotateAnimation(45f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateCloseAnimation.setFillAfter(true);
        rotateCloseAnimation.setFillEnabled(true);
        rotateCloseAnimation.setDuration(ANIMATION_TIME);
    }

    /**
     * true gives a translucent white background and full width; false gives a transparent
     * background and content width. The current layout params are changed in place, so the view
     * must already have params.
     */
    private void setFrameLayoutStyle(boolean state){
        if (state){
            setBackgroundColor(Color.parseColor("#C0FFFFFF"));
        }
        else{
            setBackgroundColor(Color.TRANSPARENT);
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = (state ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
    }
}
