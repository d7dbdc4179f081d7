/*
 * Keeps appMeta filled before the parent's onCreate runs and holds the inflated root view so views
 * can be found by id. It also sends two parent actions to other threads. onCreate makes this
 * instance's notifier current around init_ and the parent's setup, and onViewCreated fires that
 * notifier once the view exists. The root-view reference lives from onCreateView until
 * onDestroyView. Instances come from FragmentBuilder_, which attaches the argument bundle.
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.evt.android.meta.EVTApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of EVTView500M3CoreFragment that injects appMeta and moves the overridden methods to
 * the UI or background thread; create it through builder().
 */
public final class EVTView500M3CoreFragment_
    extends EVTView500M3CoreFragment
    implements BeanHolder, HasViews
{

    /**
     * Root view returned by the parent's onCreateView; null before it and after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class; putBean on a key already present replaces the old value, and getBean
     * on an absent key returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current is saved and put back afterwards, so this instance's
        // notifier is current only while init_ and super.onCreate run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is already set while the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Without a live root view there is nothing to search, so lookups return null.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked; a caller asking for the wrong view type fails where it uses the
        // result.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference after the parent tears the view down keeps later lookups away
        // from the destroyed tree.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = EVTApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's handling and passes this fragment as the source of views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The parent's version runs on the UI thread, whatever thread called this
                // override.
                EVTView500M3CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton button) {
        // The parent's work runs on a background thread and this override returns without waiting;
        // button is final so the task can capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    EVTView500M3CoreFragment_.super.doReportTask(button);
                } catch (Throwable e) {
                    // Anything the parent throws goes to the default uncaught-exception handler
                    // instead of ending inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, EVTView500M3CoreFragment>
    {


        @Override
        public EVTView500M3CoreFragment build() {
            // Builds the generated subclass, not the parent, so injection and thread routing apply
            // even though the result is typed as the parent.
            EVTView500M3CoreFragment_ fragment_ = new EVTView500M3CoreFragment_();
            // args is the bundle gathered by the builder and becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
