/*
 * Adds the AndroidAnnotations lifecycle wiring to the list fragment. onCreate installs this
 * instance's OnViewChangedNotifier, and init_ registers the fragment and resolves appMeta before
 * the parent's onCreate runs. onCreateView keeps the inflated root, onViewCreated fires the
 * notifier, and onViewChanged then looks up the child views, hooks the confirm and cancel clicks
 * and calls afterViews. onDestroyView releases those views and raises viewDestroyed_, which
 * stopLoadingEffect checks. doReportTask moves to a background thread, the upload error message
 * moves to the UI thread, and FragmentBuilder_ creates instances with their arguments.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lve.R;
import com.belvalia.lve.android.meta.LVEApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVEList112M2CoreFragment_
    extends LVEList112M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
    {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Starts true, so stopLoadingEffect does nothing until onCreateView has produced a view.
     * Volatile, so a write on one thread is seen by reads on any other.
     */
    private volatile boolean viewDestroyed_ = true
    ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the earlier
        // one, which is restored after super.onCreate, so the registration in init_ lands on this
        // fragment's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so appMeta is assigned and the listener registered by
        // the time the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null instead of failing when called before onCreateView or after onDestroyView,
        // which is why onViewChanged null-checks the click targets.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs first, then the root and the bound views are released so no
        // stale view is kept while detached, and viewDestroyed_ is raised last.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the parent's onViewCreated, so onViewChanged sees the complete view
        // tree.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Keyed by class, so a second putBean for the same class replaces the first, and an absent
     * class gives null.
     */
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * hasViews is this fragment, so each lookup searches contentView_, and an id missing from the
     * layout binds null.
     */
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVEList112M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVEList112M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs last, once every field is bound and both listeners are attached.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // A call arriving after onDestroyView is dropped, so the parent never touches the released
        // views.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with an empty id and zero delay, so callers
        // may be on any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LVEList112M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's report task runs on a background thread with an empty id and serial and no
        // delay, and any Throwable is passed to the default uncaught exception handler instead of
        // vanishing inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LVEList112M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * build always creates the subclass and gives it the accumulated args, so each built fragment
     * carries the wiring above.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LVEList112M2CoreFragment>
    {


        @Override
        public LVEList112M2CoreFragment build() {
            LVEList112M2CoreFragment_ fragment_ = new LVEList112M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
