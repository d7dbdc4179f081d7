/*
 * Wraps HRSList740M2Fragment with argument injection, lifecycle hooks, view lookup and thread
 * dispatch. In onCreate it installs its own OnViewChangedNotifier, registers itself, copies the
 * "did" argument into did and sets appMeta, all before the parent's onCreate. After the view is
 * created, onViewCreated calls onViewChanged. That method binds the search-result and query views,
 * attaches the confirm and cancel handlers and then calls afterViews. onDestroyView clears those
 * references and sets viewDestroyed_, which stopLoadingEffect checks. The upload error message is
 * posted to the UI thread and the report task runs on a background thread. Instances come from
 * builder(), whose did method fills the argument bundle.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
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

public final class HRSList740M2Fragment_
    extends HRSList740M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key name for the did argument. injectFragmentArguments_ and the builder write the same key
     * as a literal.
     */
    public static final String DID_ARG = "did";

    /**
     * Root view from onCreateView. It is null before creation and after onDestroyView, and while
     * it is null every lookup returns null.
     */
    private View contentView_;

    /**
     * Per-instance notifier that receives listener registrations made while it is installed during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * BeanHolder storage keyed by class. A repeated key replaces the earlier value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Starts true so stopLoadingEffect is a no-op until a view exists. It is volatile so writes
     * are visible across threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored after super.onCreate, so registration only
        // during this window targets onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so did already holds the passed value when the
        // parent's onCreate runs.
        injectFragmentArguments_();
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the view. This class only keeps it and clears viewDestroyed_
        // afterwards.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first. Then the view references are dropped and viewDestroyed_ is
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
        // Calls onViewChanged, which resolves ids against the contentView_ just stored.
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
        // Missing ids give null. A view of the wrong type makes the casts throw
        // ClassCastException.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A handler is attached only when the button exists, and each click goes to the parent's
        // onOptionConfirmClick or onOptionCancelClick.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList740M2Fragment_ .this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList740M2Fragment_ .this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews runs once all fields and handlers are set.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // With no bundle or no "did" key, did keeps its default "". If the key is present but
        // holds null, did becomes null.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("did")) {
                did = args_.getString("did");
            }
        }
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's work when the view has been destroyed or was never created.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with no delay. The qualified super call
        // bypasses this override.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList740M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's doReportTask on a background thread. Any Throwable it raises is handed
        // to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSList740M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSList740M2Fragment>
    {


        @Override
        public HRSList740M2Fragment build() {
            // Creates this subclass so argument injection and the hooks run, and attaches the
            // builder's bundle.
            HRSList740M2Fragment_ fragment_ = new HRSList740M2Fragment_();
            fragment_ .setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ did(String did) {
            // Stores did under "did" and returns the builder for chaining. For example,
            // builder().did("D1").build() gives a fragment whose did is "D1" after onCreate.
            args.putString("did", did);
            return this;
        }

    }

}
