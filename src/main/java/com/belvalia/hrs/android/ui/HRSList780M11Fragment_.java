/*
 * Adds lifecycle wiring to a list fragment whose view hooks and click handlers are declared in its
 * parent class. onCreate injects the app metadata and registers this object with its own
 * view-change notifier. Once the view exists, onViewCreated fires that notifier, and onViewChanged
 * looks up the search-result and query-control views, attaches the confirm and cancel handlers and
 * then calls afterViews. A volatile flag turns stopLoadingEffect into a no-op after onDestroyView.
 * Two UI methods are posted to the main thread, doReportTask moves to a background thread, and the
 * nested builder creates instances with an argument bundle.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList780M11Fragment_
    extends HRSList780M11Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the parent's onCreateView. It is null before that call and after
     * onDestroyView, so internalFindViewById returns null at those times.
     */
    private android.view.View contentView_;
    /**
     * Notifier owned by this instance. onCreate makes it the current notifier while init_ runs, so
     * the listener registered there is attached to this fragment's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * BeanHolder storage with one instance per class key. putBean with an existing key replaces
     * the earlier value, and the plain HashMap has no synchronization of its own.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true, so stopLoadingEffect does nothing until onCreateView has run. It is volatile so
     * a write on one thread is seen by reads on other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Swap in this instance's notifier and keep the previous one, so the registration in init_
        // lands on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // appMeta is assigned here, before super.onCreate, so the parent's onCreate can already
        // use it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Put back the notifier that was current before, so later registrations elsewhere do not
        // go to this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups go through the stored root view. With no view, every lookup returns null, and
        // onViewChanged then skips click wiring for the missing views.
        return ((contentView_ == null)?null:(( T) contentView_ .findViewById(id)));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        contentView_  = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view as alive once the parent has built it, which re-enables
        // stopLoadingEffect.
        viewDestroyed_  = false ;
        return contentView_ ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop every view reference after the parent tears down the view, so the fragment does not
        // hold on to the destroyed hierarchy.
        contentView_  = null;
        searchResultHintBlock  = null;
        searchResultSize  = null;
        queryControlBlock  = null;
        viewDestroyed_  = true;
    }

    private void init_(android.os.Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fetches the app metadata instance for the hosting activity; the fragment is already
        // attached during onCreate, so getActivity is available.
        appMeta  = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the parent's onViewCreated has finished.
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public static HRSList780M11Fragment_ .FragmentBuilder_ builder() {
        return new HRSList780M11Fragment_ .FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; returns null when nothing was stored under the key.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id that is absent from the inflated layout leaves its field null.
        searchResultHintBlock  = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize  = (( android.widget.TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock  = (( android.widget.FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        // Confirm and cancel are looked up only to attach click handlers and are not kept in
        // fields.
        android.view.View view_optionConfirm = hasViews.internalFindViewById(R.id.option_confirm);
        android.view.View view_optionCancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A layout without this button simply gets no confirm handler, and the same holds for
        // cancel below.
        if (view_optionConfirm!= null ) {
            view_optionConfirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList780M11Fragment_ .this.onOptionConfirmClick();
                }
            }
            );
        }
        if (view_optionCancel!= null ) {
            view_optionCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList780M11Fragment_ .this.onOptionCancelClick();
                }
            }
            );
        }
        // afterViews runs last, after every field is bound and both clicks are wired, so it can
        // rely on them.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // After onDestroyView the parent's stopLoadingEffect is skipped, so a load that finishes
        // late does not touch views that are gone.
        if ( this.viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's error-message method to the main thread with no delay, so callers on
        // any thread return at once.
        UiThreadExecutor.runTask("" , new Runnable() {


            @Override
            public void run() {
                HRSList780M11Fragment_ .super.showFileUploadingErrorMessge();
            }
        }
        , 0L);
    }

    @Override
    protected void updateOptionUiHelper() {
        // Same main-thread posting for the option UI refresh; the parent's code runs later on the
        // UI thread.
        UiThreadExecutor.runTask("" , new Runnable() {


            @Override
            public void run() {
                HRSList780M11Fragment_ .super.updateOptionUiHelper();
            }
        }
        , 0L);
    }

    @Override
    protected void doReportTask( final com.belvalia.codegen.meta.CgButton btn) {
        // Runs the parent's report task on the background executor; this call returns immediately,
        // and btn is captured for the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("" , 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSList780M11Fragment_ .super.doReportTask(btn);
                } catch (java.lang.Throwable e) {
                    // A throwable is handed to the default uncaught-exception handler of the
                    // background thread instead of escaping the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * build returns this subclass typed as the parent class.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<HRSList780M11Fragment_ .FragmentBuilder_, HRSList780M11Fragment>
    {


        @Override
        public HRSList780M11Fragment build() {
            HRSList780M11Fragment_ fragment_ = new HRSList780M11Fragment_();
            // Arguments are set right after construction, before the fragment is attached, as the
            // framework requires.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
