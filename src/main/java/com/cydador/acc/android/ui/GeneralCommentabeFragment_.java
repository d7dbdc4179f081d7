/*
 * Wraps GeneralCommentabeFragment so its arguments, helper objects and views are filled in at
 * fixed points of the fragment lifecycle. onCreate makes this instance's notifier current, then
 * runs init_ before the base onCreate: init_ registers the fragment as a view listener, copies
 * Bundle arguments into fields and fetches the inflaters and settings. onCreateView keeps the
 * returned view so internalFindViewById can resolve ids against it. onViewCreated fires the
 * notifier, which calls onViewChanged to bind the view fields and then afterView. FragmentBuilder_
 * writes arguments under the same key constants that injectFragmentArguments_ reads back.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.widget.KeyboardView;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.MeasureLayout;
import com.ralvovo.ama.widget.NewPullDownRefreshView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GeneralCommentabeFragment_
    extends GeneralCommentabeFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by FragmentBuilder_ and injectFragmentArguments_; changing a key on
     * one side only means that value is silently never injected.
     */
    public final static String ITEM_ID_ARG = "itemId";
    public final static String TID_ARG = "tid";
    public final static String FORCE_DISPLAY_BY_COMMENT_DATA_ARG = "forceDisplayByCommentData";
    public final static String MAIN_VIEW_RES_ID_ARG = "mainViewResId";
    /**
     * Collects the listeners registered while this notifier is current during onCreate; it is
     * fired once per created view, from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are stored by class, so putting a second bean under the same class replaces the first,
     * and getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null every
     * internalFindViewById lookup returns null.
     */
    private View contentView_;

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_ .get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making onViewChangedNotifier_ current is what makes the registerOnViewChangedListener
        // call inside init_ land on this fragment's notifier; the previous notifier is restored
        // afterwards so an enclosing notifier keeps working.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so arguments, inflaters and settings are already set when the
        // base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view to search, so callers get
        // null instead of an exception.
        if (contentView_ == null) {
            return null;
        }
        return (contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the base class's view, so the layout is chosen by the base class and this class
        // only remembers the result.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping the bound views after the view is destroyed stops the fragment from holding a
        // dead view tree; onViewChanged binds them again for the next view.
        this.progressBar = null;
        this.keyboardView = null;
        this.newpdrView = null;
        this.scroll = null;
        this.scrollInner = null;
        this.emptyContainer = null;
        this.mainLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both inflater fields get the activity's layout inflater; this needs an attached
        // activity, which is the case during onCreate.
        this.inflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.inflator = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the base onViewCreated, so onViewChanged and afterView see the fully created
        // view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GeneralCommentabeFragment_ .FragmentBuilder_ builder() {
        return new GeneralCommentabeFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the layout has no view with that id, and the cast throws
        // ClassCastException if the view found is of another type.
        progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        keyboardView = ((KeyboardView) hasViews.internalFindViewById(R.id.ll_keyboard));
        newpdrView = ((NewPullDownRefreshView) hasViews.internalFindViewById(R.id.newpdrlayout));
        scroll = ((NestedScrollView) hasViews.internalFindViewById(R.id.scroll_body));
        scrollInner = ((View) hasViews.internalFindViewById(R.id.scroll_inner));
        emptyContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.empty));
        mainLayout = ((MeasureLayout) hasViews.internalFindViewById(R.id.layout_main));
        // afterView is called only after every view field has been assigned.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without arguments every field keeps its default; each key is checked on its own, so an
        // absent key leaves its field untouched rather than writing null, false or 0.
        if (args!= null) {
            if (args.containsKey(ITEM_ID_ARG)) {
                itemId = args.getString(ITEM_ID_ARG);
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(FORCE_DISPLAY_BY_COMMENT_DATA_ARG)) {
                forceDisplayByCommentData = args.getBoolean(FORCE_DISPLAY_BY_COMMENT_DATA_ARG);
            }
            if (args.containsKey(MAIN_VIEW_RES_ID_ARG)) {
                mainViewResId = args.getInt(MAIN_VIEW_RES_ID_ARG);
            }
        }
    }

    @Override
    protected void scrollToBottom() {
        // Runs the base scrollToBottom as a UI-thread task with no delay, so the scroll does not
        // happen inside the caller's own call.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GeneralCommentabeFragment_ .super.scrollToBottom();
            }

        }
, 0L);
    }

    @Override
    protected void scrollToTop() {
        // The base scrollToTop is run on the UI thread only after a 500 ms delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GeneralCommentabeFragment_ .super.scrollToTop();
            }

        }
, 500L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<GeneralCommentabeFragment_ .FragmentBuilder_, GeneralCommentabeFragment>
    {


        @Override
        public GeneralCommentabeFragment build() {
            GeneralCommentabeFragment_ fragment_ = new GeneralCommentabeFragment_();
            // Every value set through the builder methods below reaches the fragment through this
            // arguments Bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

        public GeneralCommentabeFragment_ .FragmentBuilder_ itemId(String itemId) {
            args.putString(ITEM_ID_ARG, itemId);
            return this;
        }

        public GeneralCommentabeFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public GeneralCommentabeFragment_ .FragmentBuilder_ forceDisplayByCommentData(boolean forceDisplayByCommentData) {
            args.putBoolean(FORCE_DISPLAY_BY_COMMENT_DATA_ARG, forceDisplayByCommentData);
            return this;
        }

        public GeneralCommentabeFragment_ .FragmentBuilder_ mainViewResId(int mainViewResId) {
            args.putInt(MAIN_VIEW_RES_ID_ARG, mainViewResId);
            return this;
        }

    }

}
