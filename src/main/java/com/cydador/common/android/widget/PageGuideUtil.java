/*
 * Shows a one-off guide banner over an activity: a message, a close button and an optional icon,
 * inflated from page_guide_layout. The static with() factories build an instance in one of two
 * modes. A PageGuidePosition docks the banner at the top or bottom of the activity's content view,
 * and a ViewGroup wrapper has the banner appended to it. showWhenCondition asks the base class's
 * checkCondition, then attaches the view and registers the instance with addToShowMap. dismiss
 * detaches it and unregisters it, and the static dismiss(key) finds a registered instance by its
 * key.
 */
package com.cydador.common.android.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

public class PageGuideUtil extends GuideUtilBase {
    /**
     * Message put into tv_page_guide_text; fixed at construction and checked non-null.
     */
    private final String guideText;
    /**
     * Set only by the position constructors and null in wrapper mode, where it is never read
     * because setLayoutPosition runs only when guideWrapper is null.
     */
    private PageGuidePosition pageGuidePosition;
    /**
     * Stays FILL unless one of the six-argument factories supplies a style.
     */
    private PageGuideStyle pageGuideStyle = PageGuideStyle.FILL;
    // Default is not icon
    private int iconResId = 0;
    /**
     * Holds the inflated banner while it is attached; removeView sets it back to null so a second
     * removal returns early.
     */
    private View guideLayout;
    /**
     * A non-null value selects wrapper mode in startGuideView; set only by the wrapper
     * constructors.
     */
    private ViewGroup guideWrapper;

    /**
     * The gravity is applied to the banner's FrameLayout.LayoutParams when it is added to the
     * activity's content view.
     */
    public enum PageGuidePosition {
        TOP(Gravity.TOP),
        BOTTOM(Gravity.BOTTOM);

        private final int gravity;

        private PageGuidePosition(int gravity) {
            this.gravity = gravity;
        }

        public int getGravity() {
            return this.gravity;
        }
    }

    public enum PageGuideStyle {
        FILL(0),
        FLOAT(1);

        private final int type;

        private PageGuideStyle(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }

    /**
     * Guide keys whose values equal their own names; the key given to a factory identifies the
     * guide to the base class and to the static dismiss(key).
     */
    public static class KeyList {
        public static final String KEY_BDD781M1_MYSHELF_DASHBOARD_TIPS = "KEY_BDD781M1_MYSHELF_DASHBOARD_TIPS";
        public static final String KEY_BDD737M_ADD_BUDDIES_GROUP_LIST = "KEY_BDD737M_ADD_BUDDIES_GROUP_LIST";
        public static final String KEY_BDD737M1_ADD_BUDDIES_ROSTER_LIST = "KEY_BDD737M1_ADD_BUDDIES_ROSTER_LIST";
        public static final String KEY_BDD737M1_ADD_BUDDIES_SEARCH_ID_LIST = "KEY_BDD737M1_ADD_BUDDIES_SEARCH_ID_LIST";
        public static final String KEY_BDD757M7_INVITE_VIA_OTHER_APP = "KEY_BDD757M7_INVITE_VIA_OTHER_APP";
        public static final String KEY_BDD757M_ADD_BUDDIES_SEARCH = "KEY_BDD757M_ADD_BUDDIES_SEARCH";
        public static final String KEY_BDD757M1_WORKSPACE_INVITE = "KEY_BDD757M1_WORKSPACE_INVITE";
        public static final String KEY_BDD753M9_JOIN_COMMUNITY = "KEY_BDD753M9_JOIN_COMMUNITY";
    }

    /**
     * Delegates to the three-argument constructor first, so activity, key and text are checked
     * before the position.
     */
    private PageGuideUtil(Activity activity, String id, String message, PageGuidePosition guidePosition) {
        this(activity, id, message);
        pageGuidePosition = guidePosition;
        if (guidePosition == null) {
            throw new IllegalArgumentException("Param [pageGuidePosition] should not be null");
        }
    }

    private PageGuideUtil(Activity activity, String id, String message, ViewGroup guideWrapper) {
        this(activity, id, message);
        this.guideWrapper = guideWrapper;
        if (guideWrapper == null) {
            throw new IllegalArgumentException("Param [pageGuidePosition] should not be null");
        }
    }

    /**
     * Chains through the position constructor, so a null position fails before the style is
     * checked; iconResId 0 means no icon.
     */
    private PageGuideUtil(Activity activity, String id, String message, PageGuidePosition guidePosition, PageGuideStyle pageGuideStyle, int iconResId) {
        this(activity, id, message, guidePosition);
        this.pageGuideStyle = pageGuideStyle;
        this.iconResId = iconResId;

        if (pageGuideStyle == null) {
            throw new IllegalArgumentException("Param [pageGuideStyle] should not be null");
        }
    }

    private PageGuideUtil(Activity activity, String id, String message, ViewGroup guideWrapper, PageGuideStyle pageGuideStyle, int iconResId) {
        this(activity, id, message, guideWrapper);
        this.pageGuideStyle = pageGuideStyle;
        this.iconResId = iconResId;

        if (pageGuideStyle == null) {
            throw new IllegalArgumentException("Param [pageGuideStyle] should not be null");
        }
    }

    /**
     * Every other constructor ends here; the base class receives activity and key before any of
     * the null checks below run.
     */
    private PageGuideUtil(Activity activity, String key, String guideText) {
        super(activity, key);
        this.guideText = guideText;

        if (activity == null) {
            throw new IllegalArgumentException("Param [activity] should not be null");
        }

        if (key == null) {
            throw new IllegalArgumentException("Param [key] should not be null");
        }

        if (guideText == null) {
            throw new IllegalArgumentException("Param [guideText] should not be null");
        }
    }

    /**
     * Access GuideUtil with id, message and guidePosition param
     *
     * @param activity
     * @param key
     * @param messageResId
     * @param guidePosition
     * @return
     */
    static public PageGuideUtil with(Activity activity, String key, int messageResId, PageGuidePosition guidePosition) {
        // Resolves the string resource up front and forwards to the String overload.
        String message = activity.getString(messageResId);
        return with(activity, key, message, guidePosition);
    }

    static public PageGuideUtil with(Activity activity, String key, String message, PageGuidePosition guidePosition) {
        return new PageGuideUtil(activity, key, message, guidePosition);
    }

    /**
     * Access GuideUtil with id, message, guidePosition, pageGuideStyle and icon param
     *
     * @param activity
     * @param key
     * @param message
     * @param guidePosition
     * @param pageGuideStyle
     * @param iconResId
     * @return
     */
    static public PageGuideUtil with(Activity activity, String key, String message, PageGuidePosition guidePosition, PageGuideStyle pageGuideStyle, int iconResId) {
        return new PageGuideUtil(activity, key, message, guidePosition, pageGuideStyle, iconResId);
    }

    /**
     * Access GuideUtil with id, message and PageGuideWrapper param
     *
     * @param activity
     * @param key
     * @param messageResId
     * @param pageGuideWrapperId
     * @return
     */
    static public PageGuideUtil with(Activity activity, String key, int messageResId, int pageGuideWrapperId) {
        String message = activity.getString(messageResId);
        return with(activity, key, message, pageGuideWrapperId);
    }

    static public PageGuideUtil with(Activity activity, String key, String message, int pageGuideWrapperId) {
        // Searches the whole window view tree for the wrapper id; a found view that is not a
        // ViewGroup makes the cast below throw ClassCastException.
        View view = activity.getWindow().getDecorView().getRootView().findViewById(pageGuideWrapperId);

        if (view == null) {
            throw new IllegalArgumentException("PageGuideWrapper not found in rootView");
        }

        return with(activity, key, message, (ViewGroup) view);
    }

    static public PageGuideUtil with(Activity activity, String key, String message, ViewGroup pageGuideWrapper) {
        // Rejects a null wrapper before any construction starts.
        if (pageGuideWrapper == null) {
            throw new IllegalArgumentException("PageGuideWrapper should not be null");
        }
        return new PageGuideUtil(activity, key, message, pageGuideWrapper);
    }

    /**
     * Access GuideUtil with id, message, pageGuideStyle and icon param
     *
     * @param activity
     * @param key
     * @param message
     * @param pageGuideWrapper
     * @param pageGuideStyle
     * @param iconResId
     * @return
     */
    static public PageGuideUtil with(Activity activity, String key, String message, ViewGroup pageGuideWrapper, PageGuideStyle pageGuideStyle, int iconResId) {
        return new PageGuideUtil(activity, key, message, pageGuideWrapper, pageGuideStyle, iconResId);
    }

    @Override
    public void showWhenCondition() {
        // Nothing happens when checkCondition() is false; otherwise the view is attached before
        // the instance is recorded with addToShowMap.
        if (checkCondition()) {
            startGuideView();
            addToShowMap();
        }
    }

    static public void dismiss(String key) {
        dismiss(key, false);
    }

    static public void dismiss(String key, boolean isPersistent) {
        // getGuideUtil returns the instance registered under key; a missing key or an instance of
        // another guide type is silently ignored.
        GuideUtilBase guideUtil = getGuideUtil(key);
        if (guideUtil != null && guideUtil instanceof PageGuideUtil) {
            ((PageGuideUtil) guideUtil).dismiss(isPersistent);
        }
    }

    public void dismiss(boolean isPersistent) {
        // Returns without effect when the base class reports the guide as not shown, covering a
        // repeated dismissal or one before showing.
        if (!isShown()) {
            return;
        }

        // Only a persistent dismissal, as from the close button, calls updateSharedPref; a plain
        // dismiss() only detaches and unregisters.
        if (isPersistent) {
            updateSharedPref();
        }

        removeView();
        removeFromShowMap();
    }

    @Override
    public void dismiss() {
        dismiss(false);
    }

    @Override
    public void startGuideView() {
        guideLayout = getGuideLayout();
        // Width fills the parent and height wraps the banner content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout. LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // FLOAT runs before addView so the margins are passed with the view; setLayoutFloatStyle
        // reads the guideLayout field, which already holds the inflated view.
        if (pageGuideStyle == PageGuideStyle.FLOAT) {
            setLayoutFloatStyle(layoutParams);
        }

        // addView converts layoutParams into the wrapper's own layout params type when needed.
        if (guideWrapper != null) {
            guideWrapper.addView(guideLayout, layoutParams);
        } else {
            // Gravity is set only in position mode; in wrapper mode the wrapper's own layout
            // decides where the banner goes.
            setLayoutPosition(layoutParams);
            // android.R.id.content is the activity's content FrameLayout, so the TOP or BOTTOM
            // gravity set above takes effect there.
            ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.addView(guideLayout, layoutParams);
        }
    }

    private View getGuideLayout() {
        // Inflated without a parent; the layout params are supplied when startGuideView adds it.
        View view = View.inflate(getActivity(), R.layout.page_guide_layout, null);
        TextView messageView = (TextView) view.findViewById(R.id.tv_page_guide_text);
        messageView.setText(guideText);
        View buttonView = view.findViewById(R.id.bt_page_guide_close);
        // Shared listener whose only action is a persistent dismiss when the clicked view is the
        // close button.
        buttonView.setOnClickListener(onClickListener);

        // An id of 0 leaves the icon view as the layout defines it; any other id makes it visible
        // and sets the image.
        if (iconResId != 0) {
            ImageView icon = (ImageView) view.findViewById(R.id.ic_guide);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconResId);
        }
        return view;
    }

    private void setLayoutPosition(FrameLayout.LayoutParams layoutParams) {
        layoutParams.gravity = pageGuidePosition.getGravity();
    }

    private void setLayoutFloatStyle(FrameLayout.LayoutParams layoutParams) {
        // Margins are raw pixels, not dp: 20 left, 0 top, 20 right, 40 bottom.
        guideLayout.setBackgroundResource(R.drawable.warning_page_bg);
        layoutParams.setMargins(20, 0, 20, 40);
    }

    private void removeView() {
        // Returns early when no banner is attached.
        if (guideLayout == null) {
            return;
        }

        ViewGroup parent = (ViewGroup) guideLayout.getParent();
        parent.removeView(guideLayout);
        guideLayout = null;
    }

    /**
     * A field initializer, so it is set before startGuideView inflates the layout that uses it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.bt_page_guide_close) {
                // true makes the dismissal persistent through updateSharedPref.
                dismiss(true);
            }
        }
    };

}
