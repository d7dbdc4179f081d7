/*
 * Wraps CCNView154M3Fragment for AndroidAnnotations. appMeta is filled in before the superclass
 * onCreate, and the created view is kept for id lookups. showFileUploadingErrorMessge runs on the
 * UI thread and doReportTask on a background thread. builder() creates this subclass and copies
 * the builder's arguments onto it.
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

public final class CCNView154M3Fragment_
    extends CCNView154M3Fragment
    implements BeanHolder, HasViews
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is non-null only between onCreateView and onDestroyView, and lookups
        // outside that period return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in for injection and the superclass onCreate, then
        // the previous one is restored. init_ assigns appMeta first so the superclass can use it.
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
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Keeps one bean per class key for each fragment instance. putBean overwrites an existing
     * bean, and getBean returns null when a key is missing.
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
        // An empty id and 0L delay send the inherited call to the UI thread straight away.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CCNView154M3Fragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The inherited report runs away from the calling thread, and any Throwable it raises goes
        // to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    CCNView154M3Fragment_.super.doReportTask(btn);
                } catch (Throwable _e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _e);
                }
            }
        }
        );
    }

    @SuppressWarnings("unused")
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNView154M3Fragment>
    {


        @Override
        public CCNView154M3Fragment build() {
            // The builder always returns this subclass, so the appMeta injection in onCreate takes
            // place.
            CCNView154M3Fragment_ fragment_ = new CCNView154M3Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
