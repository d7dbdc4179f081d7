/*
 * Connects CCNView154M3CoreFragment to the AndroidAnnotations runtime. onCreate injects appMeta
 * before the superclass reads it, and view lookups use the view kept between onCreateView and
 * onDestroyView. Two inherited actions are moved, one onto the UI thread and one onto a background
 * executor. builder() returns this subclass with the caller's arguments attached.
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

public final class CCNView154M3CoreFragment_
    extends CCNView154M3CoreFragment
    implements BeanHolder, HasViews
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // There is no content view before onCreateView or after onDestroyView, so in those periods
        // every lookup returns null instead of searching an old hierarchy.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current while injection and the superclass onCreate
        // run, and the previous notifier is restored afterwards. init_ must run first because the
        // superclass onCreate calls appMeta.getFunction.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        contentView_ = result;
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference after the view is destroyed means internalFindViewById returns
        // null until a new view is created.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after contentView_ has been set, so listeners that resolve views through
        // internalFindViewById get real widgets.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Holds beans for this fragment instance, keyed by class. A later putBean for the same class
     * replaces the earlier bean, and getBean returns null for a class that was never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> classType) {
        return ((T) beans_.get(classType));
    }

    @Override
    public <T> void putBean(Class<T> classType, T bean) {
        beans_.put(classType, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // An empty id and zero delay post the inherited message to the UI thread at once, so this
        // method can be called from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CCNView154M3CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    CCNView154M3CoreFragment_.super.doReportTask(btn);
                } catch (Throwable _e) {
                    // Any Throwable from the inherited report is passed to the default
                    // uncaught-exception handler for the running thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _e);
                }
            }
        }
        );
    }

    @SuppressWarnings("unused")
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNView154M3CoreFragment>
    {


        @Override
        public CCNView154M3CoreFragment build() {
            CCNView154M3CoreFragment_ fragment_ = new CCNView154M3CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
