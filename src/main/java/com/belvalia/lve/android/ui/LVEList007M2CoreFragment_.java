/*
 * Fragment subclass that connects LVEList007M2CoreFragment to the AndroidAnnotations view and bean
 * helpers. In onCreate it makes its own OnViewChangedNotifier current, registers itself as a
 * listener and loads appMeta, and only then runs the parent's onCreate. After the view is created,
 * onViewCreated fires onViewChanged, which binds the inherited view fields and the confirm and
 * cancel clicks and then calls afterViews. contentView_ and viewDestroyed_ track the window
 * between onCreateView and onDestroyView, so view lookups and stopLoadingEffect do nothing outside
 * it. Report work runs on a background executor, the upload error message is posted to the UI
 * thread, and the nested builder creates instances with an argument bundle.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lve.R;
import com.belvalia.lve.android.meta.LVEApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVEList007M2CoreFragment_
    extends LVEList007M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Listeners registered while this is the current notifier in onCreate are fired when
     * notifyViewChanged is called on it from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean is kept per class key, so a second putBean for the same class replaces the first.
     */
    private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object >();
    /**
     * Holds whatever the parent's onCreateView returned, and is cleared again in onDestroyView;
     * internalFindViewById searches only beneath it.
     */
    private View contentView_;
    /**
     * Starts true, so stopLoadingEffect is skipped before any view exists; volatile so a write
     * made on one thread is visible to reads on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier first makes the registration in init_ land on this fragment's
        // notifier, not on whichever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent's onCreate so that appMeta is already set when that code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back, so later registrations by other components do not reach
        // this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "SameReturnValue"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when there is no view, as before onCreateView or after
        // onDestroyView; the cast is unchecked, so asking for the wrong view type fails only where
        // the result is assigned.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Cleared only after the parent has produced the view, which lets stopLoadingEffect run
        // again.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first while the view fields still point at live views; the
        // references are dropped afterwards so the fragment does not keep a destroyed view tree
        // alive.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        // Set last, so that from this point stopLoadingEffect becomes a no-op.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The activity is passed as the context for the app metadata instance, so it must already
        // be attached in onCreate.
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the parent's onViewCreated, so the parent cannot rely on the view
        // fields being set during that call.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVEList007M2CoreFragment_ .FragmentBuilder_ builder() {
        return new LVEList007M2CoreFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "SameReturnValue"
    })
    @Override
    public<T >
    T getBean(Class<T> clazz) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings({
        "unchecked",
        "SameReturnValue"
    })
    @Override
    public<T >
    void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so an id that is missing from the layout
        // leaves its field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A listener is attached only when the layout contains the button; if the button is
        // absent, nothing happens and no error is raised.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }

            }
            );
        }
        // Called last, so it sees every bound field and listener.
        afterViews();
    }

    // Skipped once the view has been destroyed.
    @Override
    protected void stopLoadingEffect() {
        // Prevents the parent from touching views after onDestroyView, for example when a load
        // finishes after the screen was left.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    // Posted to the UI thread.
    @Override
    protected void showFileUploadingErrorMessge() {
        // An empty id and zero delay post the parent's method to the main thread at once, so
        // callers on any thread may call this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches the parent's method; calling the method without
                // it would land back in this override.
                LVEList007M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(CgButton btn) {
        // The caller returns at once while the parent's report logic runs on a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LVEList007M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any throwable is passed to the process's default uncaught handler so that it
                    // is not lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LVEList007M2CoreFragment_ .FragmentBuilder_, LVEList007M2CoreFragment>
    {


        @Override
        public LVEList007M2CoreFragment build() {
            // Creates this subclass, so the wiring above applies even though the declared return
            // type is the parent; args holds the bundle collected through the builder's calls.
            LVEList007M2CoreFragment_ fragment_ = new LVEList007M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
