/*
 * Adds lifecycle wiring to CCNView141M3CoreFragment. onCreate sets appMeta before the parent's
 * onCreate reads it. onCreateView and onDestroyView track the root view searched by
 * internalFindViewById, and onViewCreated fires a per-fragment notifier. doReportTask runs the
 * parent's report work on a background thread, and showFileUploadingErrorMessge posts the parent's
 * message to the UI thread. FragmentBuilder_ builds instances of this class with the builder's
 * arguments attached.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;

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

public final class CCNView141M3CoreFragment_
    extends CCNView141M3CoreFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in around init_ and the parent onCreate, so registrations made
        // in that window go to onViewChangedNotifier_, and then the previous one is restored.
        // init_ must run first because the parent's onCreate calls appMeta.getFunction.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no current view instead of throwing; the cast to T is
        // unchecked.
        return ((contentView_ == null) ? null :(T)contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        return contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so internalFindViewById returns null once the view hierarchy is gone.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies whatever listeners were registered while this notifier was current; init_ here
        // registers none.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class never put; putBean with an existing class overwrites the
        // earlier bean.
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // A delay of 0 posts the parent's message to the main thread at once, so background
        // callers can trigger it.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CCNView141M3CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);

    }

    @Override
    protected void doReportTask(final CgButton _btn) {
        // Moves the parent's report work off the UI thread. A failure is handed to the default
        // uncaught-exception handler instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    CCNView141M3CoreFragment_.super.doReportTask(_btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNView141M3CoreFragment>
    {


        @Override
        public CCNView141M3CoreFragment build() {
            CCNView141M3CoreFragment fragment_ = new CCNView141M3CoreFragment_();
            // args is the Bundle gathered by FragmentBuilder, attached here so the new fragment
            // can read it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
