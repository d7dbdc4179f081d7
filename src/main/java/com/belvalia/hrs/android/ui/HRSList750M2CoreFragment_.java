/*
 * Wraps HRSList750M2CoreFragment with lifecycle hooks, view lookup and thread dispatch. In
 * onCreate it installs its own OnViewChangedNotifier, registers itself and sets appMeta before the
 * parent's onCreate, which calls appMeta.getFunction and so needs it. After the view is created,
 * onViewCreated calls onViewChanged. That method binds the search-result and query views, attaches
 * the confirm and cancel handlers and then calls afterViews. onDestroyView clears those references
 * and sets viewDestroyed_, which stopLoadingEffect checks. The upload error message is posted to
 * the UI thread and the report task runs in the background. Instances come from builder().
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.R;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList750M2CoreFragment_
    extends HRSList750M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from the parent's onCreateView. While it is null, before creation or after
     * onDestroyView, internalFindViewById returns null.
     */
    private View contentView_;

    /**
     * Notifier owned by this instance. Listeners registered while it is installed during onCreate
     * attach here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * BeanHolder storage with one value per class key. Putting the same key again replaces the
     * value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Starts true so stopLoadingEffect does nothing before a view exists. It is volatile so a
     * write on one thread is seen on others.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so only registrations made in
        // between go to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This assignment must precede super.onCreate. Without it, the parent's
        // appMeta.getFunction("750M") would throw NullPointerException.
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is cleared only once the parent has returned the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first. The view references are then dropped and viewDestroyed_ is
        // raised last.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged, whose lookups resolve against the contentView_ stored in
        // onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields null. A view of another type makes the casts throw
        // ClassCastException.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Handlers are attached only to buttons present in the layout, and each click goes to the
        // parent's onOptionConfirmClick or onOptionCancelClick.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList750M2CoreFragment_ .this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList750M2CoreFragment_ .this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews runs after every field and handler is in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Silently skips the parent's work when no live view exists.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with delay 0. The qualified super call avoids
        // recursing into this override.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList750M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's doReportTask on a background thread. Any Throwable goes to the default
        // uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSList750M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSList750M2CoreFragment>
    {


        @Override
        public HRSList750M2CoreFragment build() {
            // Creates this subclass, not the parent, so the hooks above apply, and attaches the
            // builder's bundle.
            HRSList750M2CoreFragment_ fragment_ = new HRSList750M2CoreFragment_();
            fragment_ .setArguments(args);
            return fragment_;
        }

    }

}
