/*
 * Adds the lifecycle wiring that LVSList019M2CoreFragment relies on. onCreate sets appMeta and
 * registers the fragment for view callbacks. onCreateView keeps the root view, and onViewCreated
 * then triggers onViewChanged, which looks up the list views, attaches the confirm and cancel
 * handlers and calls afterViews. onDestroyView drops those references and raises viewDestroyed_,
 * so stopLoadingEffect does nothing until a new view exists. showFileUploadingErrorMessge runs on
 * the UI thread and doReportTask on a background executor.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lvs.R;
import com.belvalia.lvs.android.meta.LVSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVSList019M2CoreFragment_ extends LVSList019M2CoreFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Null before onCreateView and after onDestroyView; internalFindViewById returns null during
     * those periods.
     */
    private View contentView_;

    /**
     * Notifier owned by this instance; it collects the listener registered in init_ and is fired
     * from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Keyed by exact class, so a second putBean for the same class replaces the first, and getBean
     * on an unknown class returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Starts true because no view exists yet; volatile so a change made in a lifecycle callback is
     * seen by any thread that later calls stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the registration inside init_ lands on it,
        // then restores the previous one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Placed before super.onCreate so appMeta is already set when the superclass's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if(view == null) {
            return null;
        }
        return (T) view.findViewById(id);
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
        // Clearing these lets the old view hierarchy be released while the fragment object
        // survives; onViewChanged binds them again for the next view.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LVSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated so onViewChanged works on a fully created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterHidesVisibleType"
    })
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null rather than failing.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A layout without this button simply gets no handler.
        if (view_option_confirm != null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LVSList019M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel != null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LVSList019M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Last, so afterViews sees the fields and click handlers set above.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // The views the superclass would update have been cleared, so the call is skipped.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Moves the superclass's message display onto the UI thread with no delay, so it may be
        // called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LVSList019M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton customMeta) {
        // Runs the superclass's report task off the calling thread, with no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute() {
                try {
                    LVSList019M2CoreFragment_.super.doReportTask(customMeta);
                } catch (Throwable e) {
                    // Hands any failure to the default uncaught exception handler instead of
                    // letting it vanish inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LVSList019M2CoreFragment> {


        @Override
        public LVSList019M2CoreFragment build() {
            // Builds this subclass so the wiring above applies, though the declared type is the
            // superclass.
            LVSList019M2CoreFragment_ fragment_ = new LVSList019M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
