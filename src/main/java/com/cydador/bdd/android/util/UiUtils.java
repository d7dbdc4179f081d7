/*
 * Static helpers for Android screens: soft keyboard control, action bar titles and themes, blurred
 * full-screen dialogs, activity and fragment liveness checks, per-item-type drawable lookups,
 * keyword highlighting, styled spannable strings, list dividers and list footers. Keyboard work
 * either runs on the main thread directly or is posted to a view or the main looper, so much of
 * its effect lands after the call returns. Highlighting runs from a public highlight overload into
 * a HighLightText and a Keyword, through a quick found check, then searchRanges, which collects
 * KeywordRange objects in a deque, and applyHighLight, which turns them into foreground color
 * spans on a copy of the text. initBlurDialog and initBlurBackgroundForBoom show their dialog
 * first and only then write the copied window attributes back.
 */
package com.cydador.bdd.android.util;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AppCodeTypeEnum;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.ui.BlurSnapshotDrawable;
import com.cydador.common.android.widget.PhoneVCodeView;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.ViewUtil;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class UiUtils {

    /**
     * When hidden is false the field gets the password masking transformation; when it is true the
     * plain HideReturns transformation shows the characters. In both cases the cursor is put after
     * the last character.
     */
    public static void togglePassword(EditText editPassword, boolean hidden) {
        if (!hidden) {
            editPassword.setTransformationMethod( PasswordTransformationMethod.getInstance() );
            editPassword.setSelection(editPassword.getText().length());
        } else {
            editPassword.setTransformationMethod( HideReturnsTransformationMethod.getInstance() );
            editPassword.setSelection(editPassword.getText().length());
        }
    }

    //hidden keyboart
    public static void hiddenKeyboard(final Activity context) {
        if (context == null) {
            return;
        }

        // safeRun keeps the window call on the main thread. hideSoftKeyboard then posts again to
        // the decor view, so the keyboard actually closes on a later pass of the message loop.
        safeRun(new Runnable() {
            @Override
            public void run() {
                context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                context.getCurrentFocus();
                UiUtils.hideSoftKeyboard(context);
            }
        });
    }

    /**
     * setSoftInputMode replaces the whole soft input mode, so this also drops a state such as the
     * ALWAYS_HIDDEN that hiddenKeyboard sets; showKeyboardResize behaves the same way.
     */
    public static void showKeyboardPan(Activity activity) {
        if (activity == null) {
            return;
        }

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public static void showKeyboardResize(Activity activity) {
        if (activity == null) {
            return;
        }

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * The work is posted to the view so it runs once the view is in its window. The keyboard is
     * asked for only if requestFocus succeeds. context must be non-null, because it is first used
     * inside the posted runnable.
     */
    public static void showSoftKeyboard(final Activity context, final View view) {
        if (view == null) {
            return;
        }

        view.post(new Runnable() {
            @Override
            public void run() {
                if (view.requestFocus()) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Focus is cleared on the decor view and the keyboard is hidden for the decor view's window
     * token. A missing InputMethodManager makes the posted step do nothing.
     */
    public static void hideSoftKeyboard(final Activity context) {
        if (context == null || context.getWindow() == null || context.getWindow().getDecorView() == null ) {
            return;
        }

        View v = context.getWindow().getDecorView();
        v.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    v.clearFocus();
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Off the main thread the call returns before r runs, and each call creates a new Handler on
     * the main looper; on the main thread r runs synchronously inside this call.
     */
    public static void safeRun(Runnable r) {
        if (isCurrentThread()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /**
     * From API 18 the up indicator is replaced with a drawable resource. Older versions fall back
     * to setting a theme on the activity, which affects only views inflated after the call.
     */
    public static void hideActionbarArrow(Activity a) {
        if (a == null || a.getActionBar() == null) return;
        ActionBar bar = a.getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                bar.setHomeAsUpIndicator(R.drawable.actionbar_title_margin);
            }else {
                applyTransparent(a);
            }
        }
    }

    public static void applyStyle(Activity a, int appThemeStyle) {
        a.setTheme(appThemeStyle);
    }

    public static void applyTransparent(Activity a) {
    	applyStyle(a, R.style.AppBaseTheme_AppTheme_GlobalHome);
    }

    public static void applyClose(Activity a) {
    	applyStyle(a, R.style.AppBaseTheme_NotificationList);
    }

    /**
     * Each setTitle overload does nothing when the activity is null or has no framework action
     * bar, which is what getActivity().getActionBar() returns.
     */
    public static void setTitle(Activity a, int stringRid) {
        if(a != null && a.getActionBar() != null)
            a.getActionBar().setTitle(a.getString(stringRid));
    }

    public static void setTitle(Activity a, String title) {
        if(a != null && a.getActionBar() != null)
            a.getActionBar().setTitle(title);
    }

    public static void setTitle(Activity a, String title, String subTitle) {
        if(a != null && a.getActionBar() != null) {
            a.getActionBar().setTitle(title);
            a.getActionBar().setSubtitle(subTitle);
        }
    }

    public static void initBlurDialog(final Dialog dialog, final Activity mActivity) {
        // -1 stands for full height, and blur is on.
        initBlurDialog(dialog, mActivity, -1, true);
    }

    /**
     * Does nothing for a finishing or destroyed activity; dialog must be non-null and have a
     * window. The background is posted on the content view, so it is set after this method
     * returns. Width is always MATCH_PARENT. A height of -1 becomes MATCH_PARENT and any other
     * value is used as given, so passing WRAP_CONTENT (-2) keeps a wrapping height and 300 gives
     * 300 pixels.
     */
    public static void initBlurDialog(final Dialog dialog, final Activity mActivity, int height, boolean doBlur) {
        if(mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())
            return;

        final Window window = dialog.getWindow();
        final View contentView = dialog.getWindow().findViewById(android.R.id.content);
        contentView.post(() -> {
            if (doBlur) {
                BlurSnapshotDrawable blurBackground = new BlurSnapshotDrawable(mActivity, 7);
                window.setBackgroundDrawable(blurBackground);
            } else {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
        // The current attributes are copied first so that only width and height change; the other
        // window settings stay as they were.
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.copyFrom(window.getAttributes());
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        if(height != -1)
            attributes.height = height;
        else
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        // The attributes are written after show(), so they apply to a window that is already
        // showing.
        window.setAttributes(attributes);
    }

    public static void initBlurBackground(View v, Activity mActivity) {
        // Replaces the view's current background with a blur built from the activity.
        BlurSnapshotDrawable blurBackground = new BlurSnapshotDrawable(mActivity, 7);
        v.setBackground(blurBackground);
    }

    /**
     * Builds and shows a new title-less ProgressDialog that fills the screen, with a blurred
     * window background set on a later message loop pass.
     */
    public static void initBlurBackgroundForBoom(Activity activity) {
        final Dialog dialog = new ProgressDialog(activity);
        final Window window = dialog
                .getWindow();
        // requestFeature has to come before the dialog's content is set, which is why it is called
        // before show().
        window.requestFeature(Window.FEATURE_NO_TITLE);
        final View contentView = ((Dialog) dialog).getWindow().findViewById(
                android.R.id.content);
        contentView.post(new Runnable() {

            @Override
            public void run() {
                if(activity == null)
                    return;
                BlurSnapshotDrawable blurBackground = new BlurSnapshotDrawable(
                        activity, 7);
                ((Dialog) dialog).getWindow().setBackgroundDrawable(
                        blurBackground);
            }
        });
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.copyFrom(window.getAttributes());
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        ((Dialog) dialog).show();
        window.setAttributes(attributes);
    }

    private static boolean isCurrentThread() {
        // Compares with the main looper's thread object, so it is true only on the UI thread.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Walks the tree depth first. Each view that is not an EditText, ViewGroups included, gets a
     * touch listener that hides the keyboard; returning false leaves the touch unconsumed, so the
     * view still handles it. Any earlier OnTouchListener on those views is replaced, and only
     * views present at call time are covered.
     */
    public static void hideKeyboardWhenClickNotEditText(final View v, final Activity activity) {
        if (activity == null || v == null) {
            return;
        }
        if (!(v instanceof EditText)) {
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hiddenKeyboard(activity);
                    return false;
                }
            });
        }

        if (v instanceof ViewGroup) {
            ViewGroup vg = ((ViewGroup) v);
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                hideKeyboardWhenClickNotEditText(child, activity);
            }
        }
    }

    /**
     * Any view equal to one in ignoresViews is skipped together with its whole subtree, at any
     * depth.
     */
    public static void hideKeyboardWhenClickNotEditText(final View v, final Activity activity, View... ignoresViews) {
        if (activity == null || v == null) {
            return;
        }
        for (View ignoreView : ignoresViews) {
            if (ignoreView.equals(v)) {
                return;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = ((ViewGroup) v);
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                hideKeyboardWhenClickNotEditText(child, activity, ignoresViews);
            }
        }

        if (!(v instanceof EditText)) {
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hiddenKeyboard(activity);
                    return false;
                }
            });
        }
    }

	/**
	 * The listener goes only on the last box, and codeArray must hold at least one box. On the
	 * Done action the boxes are checked in order: the first empty one gets focus and the callback
	 * is skipped. Only when every box has text is callback called, with null. false is returned in
	 * every case, so the action is never marked consumed.
	 */
	public static void enhanceVcode(final PhoneVCodeView vCodeView, final Callback<Void> callback) {
		final EditText[] codeArray = vCodeView.getCodeArray();
		codeArray[codeArray.length - 1].setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (EditorInfo.IME_ACTION_DONE == actionId) {
					for (EditText vCode : codeArray) {
						if (StringUtil.isEmpty(vCode.getText())) {
							vCode.requestFocus();
							return false;
						}
					}

					callback.call(null);
				}
				return false;
			}
		});
	}

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    public static void setVisibility(int visibility, Iterable<View> views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
    /**
     * This overload changes no visibility: every view gets checkbox_active as background when
     * visibility is VISIBLE, and checkbox otherwise.
     */
    public static void setVisibility(int visibility, Activity mActivity, Iterable<View> views) {
        for (View view : views) {
            if(visibility == View.VISIBLE) {
                view.setBackground(mActivity.getResources().getDrawable(R.drawable.checkbox_active));
            } else {
                view.setBackground(mActivity.getResources().getDrawable(R.drawable.checkbox));
            }
        }
    }

    public static float getPxFromDp(Context context, int defaultDp) {
        return ViewUtil.dpToPx(context, defaultDp);
    }

    public static float getPxFromSp(Context context, int defaultSp) {
        return ViewUtil.spToPx(context, defaultSp);
    }
    /**
     * The three lookups below cover the same nine item types. Any other type gives 0, which
     * Android treats as no resource, and a null itemType throws NullPointerException from the enum
     * switch.
     */
    public static int getSvcItemRepliedMsgResourceId(AppCodeTypeEnum itemType) {
        int resId = 0;
        switch (itemType) {
            case Todo:
                resId = R.drawable.ic_replied_task;
                break;
            case File:
                resId = R.drawable.ic_replied_file;
                break;
            case Link:
                resId = R.drawable.ic_replied_link;
                break;
            case Poll:
                resId = R.drawable.ic_replied_poll;
                break;
            case Album:
                resId = R.drawable.ic_replied_album;
                break;
            case Note:
                resId = R.drawable.ic_replied_note;
                break;
            case Event:
                resId = R.drawable.ic_replied_event;
                break;
            case Bulletin:
                resId = R.drawable.ic_replied_bulletin;
                break;
            case Shift:
                resId = R.drawable.ic_replied_shift;
                break;
            default:
                break;
        }
        return resId;
    }
    /**
     * Same cases as the replied-message lookup, mapped to chat bubble backgrounds.
     */
    public static int getSvcItemChatBackgroundResourceId(AppCodeTypeEnum itemType) {
        int resId = 0;
        switch (itemType) {
            case Todo:
                resId = R.drawable.bg_bdd761m_task;
                break;
            case File:
                resId = R.drawable.bg_bdd761m_file;
                break;
            case Link:
                resId = R.drawable.bg_bdd761m_link;
                break;
            case Poll:
                resId = R.drawable.bg_bdd761m_poll;
                break;
            case Album:
                resId = R.drawable.bg_bdd761m_album;
                break;
            case Note:
                resId = R.drawable.bg_bdd761m_note;
                break;
            case Event:
                resId = R.drawable.bg_bdd761m_event;
                break;
            case Bulletin:
                resId = R.drawable.bg_bdd761m_bulletin;
                break;
            case Shift:
                resId = R.drawable.bg_bdd761m_shift;
                break;
            default:
                break;
        }
        return resId;
    }
    /**
     * Same cases again, mapped to the normal chat icons.
     */
    public static int getSvcItemChatIconResourceId(AppCodeTypeEnum itemType) {
        int resId = 0;
        switch (itemType) {
            case Todo:
                resId = R.drawable.ic_bdd761m_normal_task;
                break;
            case File:
                resId = R.drawable.ic_bdd761m_normal_file;
                break;
            case Link:
                resId = R.drawable.ic_bdd761m_normal_link;
                break;
            case Poll:
                resId = R.drawable.ic_bdd761m_normal_poll;
                break;
            case Album:
                resId = R.drawable.ic_bdd761m_normal_album;
                break;
            case Note:
                resId = R.drawable.ic_bdd761m_normal_note;
                break;
            case Event:
                resId = R.drawable.ic_bdd761m_normal_event;
                break;
            case Bulletin:
                resId = R.drawable.ic_bdd761m_normal_bulletin;
                break;
            case Shift:
                resId = R.drawable.ic_bdd761m_normal_shift;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Existing layout params are reused in place, whatever their class; clz is used only when the
     * view has none. If clz has no accessible no-argument constructor, newInstance fails and the
     * view is left unchanged. width and height take pixels or the MATCH_PARENT and WRAP_CONTENT
     * constants.
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setLayoutParams(View view, int width, int height, Class<T> clz) {
        if (view == null) {
            return;
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            try {
                params = clz.newInstance();
            } catch (InstantiationException e) {
                return;
            } catch (IllegalAccessException e) {
                return;
            }
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static boolean isActivityAvailable(final Activity activity) {
        return !isActivityUnavailable(activity);
    }

    /**
     * A null, destroyed or finishing activity counts as unavailable.
     */
    public static boolean isActivityUnavailable(final Activity activity) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return true;
        }

        return false;
    }

    public static void attachScaleAnimationOn(final View view) {
        // Both axes scale from 0 to 1 around a pivot at x 0 absolute and y 1.0 relative, which is
        // the bottom-left corner, so the view grows out of that corner over 500 ms. setFillAfter
        // keeps the full-size end state.
        ScaleAnimation animation = new ScaleAnimation(0,1, 0, 1, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, (float) 1);
        animation.setDuration(500);
        animation.setFillAfter(true);

        view.startAnimation(animation);
    }

    public static boolean isActivityAvailable(Context context) {
        return !isActivityUnavailable(context);
    }

    /**
     * Any context that is not an Activity counts as unavailable, so an Application context gives
     * true here and false from isActivityAvailable(Context); a ContextWrapper around an activity
     * is not unwrapped. With a static type of Activity the compiler chooses the Activity overload
     * instead.
     */
    public static boolean isActivityUnavailable(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                return false;
            }
        }

        return true;
    }

    public static boolean isFragmentAttached(Fragment fragment) {
        // All five conditions must hold. getActivity() has static type Activity here, so the
        // Activity overload is used, and it treats null as unavailable.
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving() && isActivityAvailable(fragment.getActivity());
    }

    public static boolean isFragmentNotAttached(Fragment fragment) {
        return !isFragmentAttached(fragment);
    }

    /**
     * Search term for highlighting, matched without regard to case by comparing lowercased text.
     * len, not the text length, decides how far a highlight reaches and where the next search
     * starts: with Keyword("abc", 2) in "abc" the match is found at 0 but only 0 to 2 is colored.
     */
    public static class Keyword {

        String text;

        int len;

        private String lower;

        public Keyword(String text, int len) {
            this.text = text;
            this.len = len;
        }

        public Keyword(String text) {
            // When StringUtil.isEmpty reports the text as empty, len is 0, and searchRanges then
            // finds nothing.
            this(text, StringUtil.isEmpty(text) ? 0 : text.length());
        }

        public String lower() {
            if (lower == null) {
                lower = text.toLowerCase();
            }

            return text.toLowerCase();
        }

        public int len() {
            return len;
        }
    }

    /**
     * Text to be highlighted together with the index where searching starts. The lowercase copy is
     * built once and reused by found and searchRanges.
     */
    public static class HighLightText {

        private String lower;

        final CharSequence orig;

        /**
         * Matches before this index are never highlighted; the highlight overloads in this class
         * pass 0.
         */
        final int beginIndex;

        public CharSequence getOrig() {
            return orig;
        }

        public HighLightText(CharSequence orig, int beginIndex) {
            this.orig = orig;
            this.beginIndex = beginIndex;
        }

        public boolean isEmpty() {
            return StringUtil.isEmpty(orig);
        }

        public String lower() {
            if (lower == null) {
                lower = orig.toString().toLowerCase();
            }

            return lower;
        }

        /**
         * The builder copies orig with its existing spans, so orig itself is never changed.
         */
        private SpannableStringBuilder createSpanned() {
            return new SpannableStringBuilder(orig);
        }

        /**
         * Scans the whole lowered text, not only from beginIndex. It can therefore be true while
         * searchRanges finds nothing, and the caller then gets an unspanned copy rather than orig.
         */
        public boolean found(Keyword keyword) {
            return TextUtils.indexOf(lower(), keyword.lower()) >= 0;
        }

        Deque<KeywordRange> searchRanges(Keyword keyword) {
            Deque<KeywordRange> ranges = new ArrayDeque<>();

            // Each match resumes the search at its end, so matches never overlap; a match starting
            // exactly where the previous one ended widens that range instead of adding a new one.
            // With keyword "ab" in "ababx", the two hits merge into one range from 0 to 4. An empty
            // keyword matches nothing.
            for (int begin = beginIndex, k_begin; keyword.len() > 0 && (k_begin = TextUtils.indexOf(lower(), keyword.lower(), begin)) >= 0; ) {
                begin = k_begin + keyword.len();

                KeywordRange target;
                // peek returns the range pushed last, the one furthest to the right, so adjacency
                // is checked only against the latest match.
                if ((target = ranges.peek()) != null && target.end == k_begin) {
                    target.end = begin;
                } else {
                    ranges.push(new KeywordRange(k_begin, begin));
                }
            }

            return ranges;
        }

        /**
         * Pops every range, so the deque is empty when this returns.
         */
        CharSequence applyHighLight(Deque<KeywordRange> ranges, int highlightColor) {
            CharSequence applied;
            // Ranges come off the deque newest first, the reverse of text order; span order does
            // not change the result. The ranges are already indices into orig.
            for (applied = createSpanned(); ranges.size() > 0;) {
                KeywordRange range = ranges.pop();
                applied = UiUtils.highlight((SpannableStringBuilder)applied, range.begin, range.end, highlightColor);
            }

            return applied;
        }
    }

    /**
     * Half-open range, begin inclusive and end exclusive. end is left mutable so that adjacent
     * matches can widen it.
     */
    private static class KeywordRange {

        int begin, end;

        public KeywordRange(int begin, int end) {
            this.begin = begin;
            this.end = end;
        }
    }

    /**
     * Changes source in place and returns that same builder. With SPAN_EXCLUSIVE_INCLUSIVE, text
     * inserted later at the range's end takes the color, and text inserted at its start does not.
     */
    private static SpannableStringBuilder highlight(SpannableStringBuilder source, int a_begin, int a_end, int highlightColor) {
        source.setSpan(new ForegroundColorSpan(highlightColor), a_begin, a_end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return source;
    }

    /**
     * Empty or unmatched text comes back as the very same orig object. Otherwise the result is a
     * new SpannableStringBuilder.
     */
    public static CharSequence highlight(HighLightText source, Keyword keyword, int highlightColor) {
        if (source.isEmpty()) {
            return source.getOrig();
        }

        if (!source.found(keyword)) {
            return source.getOrig();
        }

        return source.applyHighLight(source.searchRanges(keyword), highlightColor);
    }

    /**
     * keyword_len overrides the keyword's length as described at Keyword, and the search starts at
     * index 0.
     */
    public static CharSequence highlight(CharSequence source, String keyword, int keyword_len, int highlightColor) {
        return highlight(new HighLightText(source, 0), new Keyword(keyword, keyword_len), highlightColor);
    }

    /**
     * Colors one fixed range on a copy; a_begin and a_end must lie within source, or setSpan
     * throws.
     */
    public static CharSequence highlight(CharSequence source, int a_begin, int a_end, int highlightColor) {
        return highlight(new SpannableStringBuilder(source), a_begin, a_end, highlightColor);
    }

    public static SpannableString getHighlightSpannableString(Context context, int patternStringId, int textAppearanceId, String s1) {

        // Resolves the pattern resource and delegates to the String version.
        return getHighlightSpannableString(context, context.getString(patternStringId), textAppearanceId, s1);
    }

    /**
     * Only the first occurrence of s1 in the formatted text is styled. With pattern "%s items" and
     * s1 "3" the text is "3 items" and the span covers 0 to 1; if the pattern's fixed text held s1
     * earlier, that earlier copy would be styled instead.
     */
    public static SpannableString getHighlightSpannableString(Context context, String patternString, int textAppearanceId, String s1) {

        String text = String.format(patternString, s1);
        SpannableString spannable = new SpannableString(text);

        int index = text.indexOf(s1);
        if (index != -1) {
            spannable.setSpan(new TextAppearanceSpan(context, textAppearanceId), index, index + s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static SpannableString getUnderlineSpannableString(String text) {
        SpannableString spannable = new SpannableString(text);
        // The underline spans the whole text, with no span flags.
        spannable.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        return spannable;
    }

    /**
     * getMetrics gives the usable height and getRealMetrics the full height; the gap in pixels is
     * returned. For example, a real 2340 against a usable 2214 gives 126. Only heights are
     * compared, so a bar placed on the side gives 0, as do a null activity and versions before API
     * 21.
     */
    public static int getSoftButtonsBarHeight(Activity activity) {
        if (activity == null) return 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int consume = metrics.heightPixels;
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            // 只要是畫面真實大小比最大可用大小還大，就代表有SoftButtons
            if (metrics.heightPixels > consume) {
                return metrics.heightPixels - consume;
            }
        }
        return 0;
    }


    // Keep the screen on and show the activity over the lock screen.
    public static void acquireScreenOnActivity(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    /**
     * One layer in the fixed color, inset from the left by size pixels; the inset strip is left
     * undrawn and so stays transparent.
     */
    public static Drawable getListViewDivider(int size){
        LayerDrawable layer = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.parseColor("#EEEEEE"))});
        layer.setLayerInset(0, size, 0, 0, 0);
        return layer;
    }

    /**
     * color fills the whole bounds and the fixed color is drawn over it from leftPadding onward.
     * With leftPadding 16, the first 16 pixels show color and the rest shows the fixed color.
     */
    public static Drawable getListViewDivider(int leftPadding, int color){
        LayerDrawable layer = new LayerDrawable(new Drawable[]{new ColorDrawable(color), new ColorDrawable(Color.parseColor("#EEEEEE"))});
        layer.setLayerInset(0, 0, 0, 0, 0);
        layer.setLayerInset(1, leftPadding, 0, 0, 0);
        return layer;
    }

    /**
     * 暫時讓View無法接收觸碰
     */
    public static void tempDisableView(final View v) {
        v.setEnabled(false);
        // true is set after 500 ms whatever happened in between, so a setEnabled(false) made by
        // other code in that time is undone.
        v.postDelayed(() -> v.setEnabled(true), 500);
    }

    /**
     * Puts a click listener on the content view, which also makes it clickable and replaces any
     * earlier click listener. Each click builds an IllegalStateException and hands it to
     * AssertReportService.report along with the intent text and, when present, the calling
     * activity; nothing is thrown. getCallingActivity is non-null only when the activity was
     * started for a result.
     */
    public static void setupRootViewToSendAssert(Activity mActivity) {
        View decorView = mActivity.getWindow().getDecorView();
        if (decorView == null) {
            return;
        }
        View contentView = decorView.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        contentView.setOnClickListener(v -> {
            ComponentName callingActivity = mActivity.getCallingActivity();
            String intentText = Utils.intentToString(mActivity.getIntent());

            Exception e = new IllegalStateException("The translucent activity is not finished and is clicked by user, intent: " + intentText);
            Map<String, String> logInfos = new HashMap<>();
            logInfos.put("intent", intentText);
            if (callingActivity != null) {
                logInfos.put("callingActivity", callingActivity.toString());
            }
            AssertReportService.report(mActivity,
                    e,
                    "558", logInfos);
        });
    }

    /**
     * The footer is a Space found by the list_footer_view id, or a new one when none is found;
     * setExtraFooter uses the same id, so both methods work on the same footer. With
     * withScrollBar, nothing happens if the list already has more than one footer or an adapter is
     * set; otherwise a 44dp footer is removed and added again, which leaves exactly one. Removing
     * a newly created Space has no effect.
     */
    public static void setBottomFooter(Context context, ListView listView, boolean withScrollBar, int defaultDp){
    	Space footer = (Space) listView.findViewById(com.belvalia.coreui.R.id.list_footer_view);
        if(footer == null){ footer = new Space(context); footer.setId(com.belvalia.coreui.R.id.list_footer_view); }
        if(withScrollBar){
        	if(listView.getFooterViewsCount() > 1 || listView.getAdapter() != null)
        		return;
        	footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)DisplayUtil_.getInstance_(context).getPxFromDp(44)));
        	listView.removeFooterView(footer);
        	listView.addFooterView(footer, null, false);
        }
        else{
        	listView.removeFooterView(footer);
        }
    }

    /**
     * Height comes from defaultDp, in dp. The else branch has no effect when no footer was added
     * before.
     */
    public static void setExtraFooter(Context context, ListView listView, boolean withExtrafooter, int defaultDp){
    	Space footer = (Space) listView.findViewById(com.belvalia.coreui.R.id.list_footer_view);
        if(footer == null){ footer = new Space(context); footer.setId(com.belvalia.coreui.R.id.list_footer_view); }
        if(withExtrafooter){
        	// Unlike setBottomFooter, there is no guard here; a footer added before is taken off
        	// first, so calling this repeatedly keeps one footer.
        	footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)DisplayUtil_.getInstance_(context).getPxFromDp(defaultDp)));
        	listView.removeFooterView(footer);
        	listView.addFooterView(footer, null, false);
        }
        else{
        	listView.removeFooterView(footer);
        }
    }
}
