/*
 * Wires CCNList102M2Fragment into the AndroidAnnotations runtime. onCreate installs this
 * instance's view-change notifier, injects appMeta and then runs the base onCreate. onCreateView
 * keeps the content view, and onViewCreated fires onViewChanged, which looks up the search and
 * query views, attaches the confirm and cancel handlers, then calls afterViews and afterView.
 * onDestroyView drops those references and raises viewDestroyed_, which stopLoadingEffect checks.
 * Two overrides move base methods onto the UI thread and a background executor, and
 * FragmentBuilder_ creates instances with their arguments.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNList102M2Fragment_
    extends CCNList102M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    /**
     * Root view returned by the base onCreateView; all view lookups go through it, and it is null
     * before onCreateView and after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's own, so listeners registered during
        // onCreate attach here; the previous one is restored afterwards so nested fragment
        // creation keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so appMeta is already injected when the base onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, so onViewChanged sees null for every id instead of
        // failing.
        return (contentView_ == null)?(null):((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Cleared here and raised again in onDestroyView, so the flag tracks whether a view
        // exists; for example a fragment on the back stack goes true, then false when its view is
        // rebuilt.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the references keeps a destroyed view hierarchy from being held by the
        // fragment.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    /**
     * Starts true because no view exists until onCreateView. volatile, so a change on the UI
     * thread is seen by any other thread that calls stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    /**
     * One bean per class: putBean with a class already present replaces the earlier bean.
     */
    private final java.util.Map<Class<?> , Object> beans_ = new java.util.HashMap<Class<?> , Object>();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity is usable here because onCreate runs only after the fragment is attached.
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base onViewCreated runs first, so view fields are bound only after it returns.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList102M2Fragment_.FragmentBuilder_ builder() {
        return new CCNList102M2Fragment_.FragmentBuilder_();
    }

    /**
     * @param clazz : The class of the bean you need to retrieve
     * @return The bean stored for this class
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class never put; the cast is unchecked, so a wrong type fails where
        // the caller uses it.
        return ((T) beans_.get(clazz));
    }

    /**
     * Puts a bean with its class in this holder.
     *
     * @param clazz: The class of the bean being put
     * @param bean: The bean being put
     */
    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids come from com.belvalia.bdd.R here, not the ccn R, so the layout must define them
        // in that package.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        // An id missing from the layout leaves its field null instead of throwing.
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Handlers are attached only when the layout contains the button, so a layout without
        // option_confirm or option_cancel still binds.
        if (view_option_confirm!= null) {
            view_option_confirm .setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CCNList102M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel .setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CCNList102M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews runs before afterView, and both run only after every field and listener is
        // bound; a change that needs one hook's result in the other depends on this order.
        afterViews();
        afterView();
    }

    @Override
    protected void stopLoadingEffect() {
        // With no view the loading widgets are already released, so the base method is skipped.
        if (viewDestroyed_) {
            {
                ;
                return ;
            }
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The base method is queued onto the UI thread, so callers on any thread can report the
        // error; this method returns without waiting for it.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CCNList102M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The base doReportTask runs on the background executor and this call returns at once, so
        // callers must not expect the report to be finished.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    CCNList102M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // The executor would otherwise swallow the exception, so it is passed to the
                    // default uncaught-exception handler of the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * A fragment builder for creating fragments in a fluent way or for actually constructing a fragment
     * instance and setting it up.
     *
     * <p/>
     * You can create a builder instance by calling the builder method of the
     * annotated fragment like this:
     * {@code MyFragment_.builder()}.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList102M2Fragment_.FragmentBuilder_, CCNList102M2Fragment> {


        @Override
        public CCNList102M2Fragment build() {
            CCNList102M2Fragment_ fragment_ = new CCNList102M2Fragment_();
            // args holds whatever was set through the builder, and the fragment reads it back with
            // getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
