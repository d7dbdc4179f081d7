/*
 * Wires FPKList102M2CoreFragment into the AndroidAnnotations runtime. During onCreate its notifier
 * is made current, and init_ registers the listener and assigns appMeta. After the view is
 * created, onViewChanged binds the hint, size and query-control fields plus the confirm and cancel
 * handlers, then calls afterViews. Report work is moved to a background thread, the upload error
 * message to the UI thread, and stopLoadingEffect is suppressed while no view exists.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.fpk.R;
import com.belvalia.fpk.android.meta.FPKApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FPKList102M2CoreFragment_ extends FPKList102M2CoreFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Collects the listener registered in init_ and later notifies it once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private View contentView_;
    /**
     * Holds beans by class; putting the same class twice keeps the latest.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true; volatile so any thread reads the current state.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Previous notifier saved here and restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before super.onCreate, because FPKList102M2CoreFragment.onCreate reads appMeta
        // straight away to look up function 102M.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no root, so lookups before onCreateView or after
        // onDestroyView yield null.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // From here stopLoadingEffect forwards to the superclass again.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped after super.onDestroyView; viewDestroyed_ is set last so later stopLoadingEffect
        // calls are ignored.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Requires the fragment to be attached, since getActivity() supplies the context.
        appMeta = FPKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sent after the superclass's onViewCreated so bindings see the finished view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FPKList102M2CoreFragment_.FragmentBuilder_ builder() {
        return new FPKList102M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanKl) {
        return (T) beans_.get(beanKl);
    }

    @Override
    public <T> void putBean(Class<T> beanKl, T bean) {
        beans_.put(beanKl, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves the field null; the next two casts assume TextView
        // and FrameLayout.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A handler is attached only when the layout contains the button.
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
        // Called after all fields and handlers are bound.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns early while no view is alive, such as after onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted to the UI thread with no id and zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FPKList102M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the superclass's report logic off the calling thread, with an empty id, zero delay
        // and empty serial.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FPKList102M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Failures go to the default uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FPKList102M2CoreFragment_.FragmentBuilder_, FPKList102M2CoreFragment>
    {


        @Override
        public FPKList102M2CoreFragment build() {
            // Builds this subclass so that appMeta is injected before the parent's onCreate needs
            // it.
            FPKList102M2CoreFragment_ fragment_ = new FPKList102M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
