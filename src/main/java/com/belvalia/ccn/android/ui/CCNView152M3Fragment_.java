/*
 * Concrete CCNView152M3Fragment that supplies its dependencies, keeps its content view and moves
 * two actions onto set threads. onCreate installs this fragment's OnViewChangedNotifier and fills
 * layoutInflater, appMeta and displayUtil through init_. It then calls the parent onCreate and
 * restores the earlier notifier, so the parent already sees the assigned fields. The view returned
 * by onCreateView is held for internalFindViewById until onDestroyView drops it. FragmentBuilder_
 * creates instances carrying the builder's arguments.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;
import com.ralvovo.ama.util.DisplayUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNView152M3Fragment_
    extends CCNView152M3Fragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier is static and returns the notifier it displaced, which is put back once
        // creation is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The dependencies are set before the parent onCreate, so that method and any later
        // binding can use them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no content view is held, that is, before onCreateView or after
        // onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps the destroyed view hierarchy from being held by the
        // fragment.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The three dependencies are taken from the hosting activity.
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        appMeta = CCNApp_.getInstance_(getActivity());
        displayUtil = DisplayUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification comes after the parent has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNView152M3Fragment_.FragmentBuilder_ builder() {
        return new CCNView152M3Fragment_.FragmentBuilder_();
    }

    @Override
    public <T >T getBean(Class<T> beanClass) {
        // The cast is unchecked; a class never passed to putBean yields null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The parent's error message is posted to the UI thread with no delay, so callers on other
        // threads can use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNView152M3Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton cgButton) {
        // The parent report task runs on the background executor. Any throwable goes to the
        // default uncaught handler instead of being lost on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    CCNView152M3Fragment_.super.doReportTask(cgButton);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNView152M3Fragment_.FragmentBuilder_, CCNView152M3Fragment>
    {


        @Override
        public CCNView152M3Fragment build() {
            CCNView152M3Fragment_ fragment_ = new CCNView152M3Fragment_();
            // args holds the bundle the builder has collected.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
