/*
 * The lifecycle overrides run in a fixed order. onCreate sets appMeta before the base class runs.
 * onCreateView keeps whatever view the base returns, onViewCreated then fires the notifier so view
 * listeners can look up children, and onDestroyView drops the view. The beans map is per instance
 * and filled only through putBean. Instances come from builder(), which attaches the builder's
 * arguments.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.ers.android.meta.ERSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of ERSApiDialog102M31CoreFragment for page "ApiDialog102M31": it injects
 * appMeta, tracks the content view for view lookups, and moves the annotated base-class calls onto
 * the UI or a background thread.
 */
public final class ERSApiDialog102M31CoreFragment_
    extends ERSApiDialog102M31CoreFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier as the current one while init_ and the base onCreate
        // run, so view listeners registered then attach here. The previous notifier is restored
        // afterwards so it is not lost.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, so that appMeta is already set when the base class's
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView. The cast is unchecked, so
        // asking for the wrong view type fails only at the caller.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown, so that teardown can still find views and the fragment
        // no longer holds the destroyed hierarchy.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = ERSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base setup, so listeners see a fully prepared view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ERSApiDialog102M31CoreFragment_.FragmentBuilder_ builder() {
        return new ERSApiDialog102M31CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        // Returns null for a class never stored. The cast is unchecked.
        return ((T) beans_.get(key));
    }

    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queued on the UI thread with no delay. The qualified super call reaches the base
        // implementation instead of looping back into this override.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ERSApiDialog102M31CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton cgButton) {
        // Runs the base report work off the UI thread with no delay. This method returns at once,
        // before the report is done.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ERSApiDialog102M31CoreFragment_.super.doReportTask(cgButton);
                } catch (final Throwable e) {
                    // Hands any failure to the default uncaught-exception handler, so it surfaces
                    // as it would on a plain thread instead of being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ERSApiDialog102M31CoreFragment_.FragmentBuilder_, ERSApiDialog102M31CoreFragment>
    {

        @Override
        public ERSApiDialog102M31CoreFragment build() {
            ERSApiDialog102M31CoreFragment_ fragment_ = new ERSApiDialog102M31CoreFragment_();
            // The arguments collected by the builder become the fragment's arguments, and the
            // generated subclass is returned under the base type.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
