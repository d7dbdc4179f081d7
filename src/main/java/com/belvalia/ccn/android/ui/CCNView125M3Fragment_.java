/*
 * Extends CCNView125M3Fragment with lifecycle wiring. onCreate injects appMeta and registers this
 * fragment for view-change callbacks. onCreateView and onDestroyView track the root view that
 * internalFindViewById searches, and onViewCreated fires the notifier so that AfterViews runs once
 * views exist. Report work is moved to a background thread and the upload error message to the UI
 * thread, and FragmentBuilder_ creates instances carrying the builder's argument Bundle.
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
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNView125M3Fragment_
    extends CCNView125M3Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView; it is null before that call and again after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own, so the registration in
        // init_ lands on onViewChangedNotifier_. init_ also sets appMeta before super.onCreate can
        // read it. The previous notifier is restored afterwards so that later registrations
        // elsewhere go back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when there is no view yet or it has been destroyed. The
        // cast is unchecked, so asking for the wrong view type fails at the caller.
        return ((contentView_ == null) ? null :(T)contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // Stored so internalFindViewById can search the inflated hierarchy; onDestroyView clears
        // it so a detached hierarchy is not searched.
        return contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CCNApp_.getInstance_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on the listeners registered while this notifier was current, which
        // includes this fragment from init_, so AfterViews runs only after the parent has handled
        // the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never put; a second putBean for the same class
        // replaces the first bean.
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        AfterViews();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // A delay of 0 posts the parent's message to the main thread right away, so it can be
        // triggered from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CCNView125M3Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);

    }

    @Override
    protected void doReportTask(final CgButton _btn) {
        // The parent's report work runs off the UI thread. Any Throwable is handed to the default
        // uncaught-exception handler instead of escaping the executor task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    CCNView125M3Fragment_.super.doReportTask(_btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNView125M3Fragment>
    {


        @Override
        public CCNView125M3Fragment build() {
            CCNView125M3Fragment fragment_ = new CCNView125M3Fragment_();
            // args is the Bundle collected by FragmentBuilder. It is attached before the instance
            // is returned so the fragment can read its arguments after creation.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
