/*
 * Wraps BDPQuery601M1CoreFragment to inject appMeta and to move two superclass methods onto other
 * threads. onCreate installs this instance's notifier as current around init_ and super.onCreate,
 * then restores the old one; onViewCreated notifies it after the superclass has handled the view.
 * The root view from onCreateView backs internalFindViewById until onDestroyView sets it to null.
 * showFileUploadingErrorMessge runs on the main thread and doReportTask in the background.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.bdp.android.meta.BDPApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of BDPQuery601M1CoreFragment that wires its dependencies and reroutes selected methods
 * onto the UI thread or a background thread; create it through builder() so the wiring applies.
 */
public final class BDPQuery601M1CoreFragment_
        extends BDPQuery601M1CoreFragment
        implements HasViews, BeanHolder {

    /**
     * Listeners registered on it while it is current in onCreate are notified from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.view.View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in before init_ and restoring it after super.onCreate scopes any
        // registration in between to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Returns null when no view is held; the cast is unchecked, so a wrong type fails where
        // the caller uses it.
        return (this.contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not keep the destroyed view tree.
        this.contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs before super.onCreate, so appMeta is set by the time the superclass's onCreate
        // runs.
        this.appMeta = BDPApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDPQuery601M1CoreFragment_.FragmentBuilder_ builder() {
        return new BDPQuery601M1CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T> T getBean(Class<T> beanClass) {
        // Returns null if no bean was put under this exact Class; putBean overwrites an existing
        // entry.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    protected void showFileUploadingErrorMessge() {
        // Sends the superclass call to the main thread with no delay, so it can be requested from
        // any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                BDPQuery601M1CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Moves the superclass report work to a background thread; btn is captured as final.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    BDPQuery601M1CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught exception handler instead of
                    // stopping in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BDPQuery601M1CoreFragment_.FragmentBuilder_, BDPQuery601M1CoreFragment> {

        @Override
        public BDPQuery601M1CoreFragment build() {
            // Instantiates this subclass so the wiring applies, with the builder's args set as its
            // arguments.
            BDPQuery601M1CoreFragment_ fragment_ = new BDPQuery601M1CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
