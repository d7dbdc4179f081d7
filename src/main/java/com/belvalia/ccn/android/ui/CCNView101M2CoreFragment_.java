/*
 * Subclass of CCNView101M2CoreFragment that fills the inherited appMeta field during onCreate,
 * stores the superclass's root view for id lookups, and runs two inherited methods on fixed
 * threads. showFileUploadingErrorMessge is posted to the main thread and doReportTask runs on a
 * background executor. Its own view-change notifier is current only during onCreate and fires from
 * onViewCreated once the root view is known. builder() creates instances with an argument bundle
 * attached.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNView101M2CoreFragment_
    extends CCNView101M2CoreFragment
    implements BeanHolder, HasViews
{

    /**
     * Beans keyed by class, so each class has at most one entry.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Set in onCreateView and cleared in onDestroyView; null outside that span.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // The previous notifier is remembered so this one stays current only during setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // appMeta is set before super.onCreate so the superclass can already use it.
        init_(bundle);
        super.onCreate(bundle);
        // Restores the prior notifier so later registrations do not reach this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No root view means no lookup is possible, so null is returned.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's inflated root, possibly null, is kept for later lookups.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after teardown so the old hierarchy is not retained.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The fragment is attached by onCreate, so getActivity returns its host.
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires after contentView_ is set, so id lookups work.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Yields null for an unregistered class.
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        // Storing again under the same class replaces the old bean.
        beans_.put(clazz, bean);
    }

    protected void showFileUploadingErrorMessge() {
        // Posted to the main thread with zero delay, so the caller continues before the superclass
        // runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNView101M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Report work runs on a background executor thread, and this method returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                        CCNView101M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable is forwarded to the default uncaught-exception handler instead
                    // of being swallowed by the worker.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @SuppressWarnings("unused")
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNView101M2CoreFragment>
    {


        @Override
        public CCNView101M2CoreFragment build() {
            // Building the subclass keeps its overrides in force while callers see the base type.
            CCNView101M2CoreFragment_ fragment_ = new CCNView101M2CoreFragment_();
            // The builder's args bundle is attached as the fragment arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
