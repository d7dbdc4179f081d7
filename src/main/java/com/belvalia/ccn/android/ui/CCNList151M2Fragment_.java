/*
 * Adds lifecycle plumbing to the customised 151M list. onCreate installs this instance's notifier,
 * registers the fragment and injects appMeta, which the inherited onCreate needs to resolve its
 * function and pages; the earlier notifier is restored afterwards. onCreateView stores the root
 * view so internalFindViewById can search it. onViewCreated fires the notifier, and onViewChanged
 * binds the widgets and buttons before calling afterViews. onDestroyView drops those references
 * and sets the destroyed flag, which stopLoadingEffect uses to skip work.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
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

public final class CCNList151M2Fragment_ extends CCNList151M2Fragment implements HasViews, OnViewChangedListener, BeanHolder {


    /**
     * Current only while onCreate runs, so the registration in init_ goes to this notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Starts true, so the fragment counts as viewless until onCreateView completes.
     */
    private volatile boolean viewDestroyed_ = true;

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in before init_ because registration always targets the notifier that is current
        // at call time.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection must precede super.onCreate, since the inherited onCreate dereferences appMeta
        // straight away.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // With no stored view, lookups return null instead of searching a stale or missing
        // hierarchy.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the root and bound widgets keeps the destroyed hierarchy from being held by
        // the fragment; the next onViewChanged restores them.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList151M2Fragment_.FragmentBuilder_ builder() {
        return new CCNList151M2Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Null if nothing was stored under the class; the cast depends on the type that putBean
        // stored.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        // Keyed by class, so storing twice under one class keeps only the later bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids resolve through the R class imported above; an id absent from the inflated
        // layout leaves its field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        {
            View view = hasViews.internalFindViewById(R.id.option_confirm);
            // The listener is set only when the button is present in the layout.
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onOptionConfirmClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.option_cancel);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onOptionCancelClick();
                    }

                }
                );
            }
        }
        // Comes after all bindings so afterViews can rely on them.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // A loading callback that arrives after onDestroyView stops here rather than touching
        // views that no longer exist.
        if (viewDestroyed_) return;
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Moves the parent's message display onto the UI thread with zero delay; the qualified
        // super call avoids looping back into this override.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList151M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the inherited report work on the background executor and hands any Throwable to the
        // default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNList151M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList151M2Fragment_.FragmentBuilder_, CCNList151M2Fragment >
    {


        @Override
        public CCNList151M2Fragment build() {
            // Returns this subclass so the lifecycle hooks apply, with the builder's argument
            // bundle attached.
            CCNList151M2Fragment_ fragment_ = new CCNList151M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
