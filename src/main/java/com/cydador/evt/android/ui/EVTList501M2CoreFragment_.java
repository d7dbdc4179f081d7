/*
 * Extends the event list fragment with view lookup, bean storage and threading through the
 * AndroidAnnotations runtime. onCreate installs this fragment's own OnViewChangedNotifier while
 * init_ registers the fragment and sets appMeta, so appMeta is ready before the parent's onCreate
 * reads it. Once the view exists, onViewChanged finds the result and query widgets, attaches the
 * confirm and cancel click handlers and calls afterViews. onDestroyView clears those references
 * and sets viewDestroyed_, so stopLoadingEffect does nothing while no view exists. builder()
 * creates instances, placing its arguments on a new fragment of this subclass.
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.evt.R;
import com.cydador.evt.android.meta.EVTApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EVTList501M2CoreFragment_
    extends EVTList501M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Gathers the listeners registered during onCreate and notifies them once the view has been
     * created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs the BeanHolder methods; each class maps to at most one bean, and putBean overwrites an
     * earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true, so stopLoadingEffect is skipped until onCreateView runs; volatile makes a
     * change visible to any thread that reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current is saved and restored after super.onCreate, so the
        // registration made in init_ reaches only this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to precede super.onCreate, because the parent reads appMeta there and init_ is what
        // assigns it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Yields null before onCreateView and after onDestroyView, when no content view is held; the
     * unchecked cast means a wrong type only fails where the caller assigns the result.
     */
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The view counts as live only after the parent has built it.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent's teardown, so this fragment stops referencing the destroyed
        // view hierarchy.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The hosting activity is available here because a fragment is attached before onCreate.
        appMeta = EVTApp_.getInstance_(this.getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the parent's setup, with this fragment as the HasViews source,
        // so lookups search the stored content view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null when the layout lacks that id; the three fields take the value as it
        // is, and the two option buttons get listeners only if found.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EVTList501M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EVTList501M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called only after every field and listener is set.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's work before the view is created and after it is destroyed, when the
        // view fields are null.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with no delay and an empty id, so a caller
        // on any thread can use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                EVTList501M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task on a background executor, and the call returns
        // immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    EVTList501M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Passes any Throwable to the default uncaught exception handler, so a failure
                    // inside the task is handled as an uncaught exception.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, EVTList501M2CoreFragment>
    {


        @Override
        public EVTList501M2CoreFragment build() {
            // Always builds this subclass so the setup above applies; args is the Bundle gathered
            // by the builder.
            EVTList501M2CoreFragment_ fragment_ = new EVTList501M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
