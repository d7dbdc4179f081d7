/*
 * Subclass that plugs FPKList101M2CoreFragment into the AndroidAnnotations runtime. It injects
 * appMeta, binds view fields and click handlers once a view exists, and moves two callbacks onto
 * the UI thread or a background thread. While onCreate runs, its own OnViewChangedNotifier is made
 * current, so init_ registers this fragment with it. Later, onViewCreated fires that notifier,
 * which calls onViewChanged to look up views through internalFindViewById against the root kept by
 * onCreateView. contentView_ and viewDestroyed_ track whether that root is alive, and
 * onDestroyView clears them along with the bound fields.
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

public final class FPKList101M2CoreFragment_ extends FPKList101M2CoreFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Made current only during onCreate, so init_'s registration lands here and notifyViewChanged
     * in onViewCreated reaches onViewChanged on this fragment alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned by the superclass's onCreateView. It is null before that and after
     * onDestroyView, and internalFindViewById relies on that null.
     */
    private View contentView_;
    /**
     * Per-fragment store behind getBean/putBean, keyed by class. A second putBean with the same
     * class replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true because no view exists until onCreateView. It is volatile so a read on any
     * thread sees the latest write.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, which is restored after
        // super.onCreate so the swap stays confined to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so appMeta is already assigned and the listener
        // registered when the superclass's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null whenever no root is held instead of throwing. The cast is unchecked, so
        // asking for the wrong view type fails at the caller.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeping the root enables lookups, and clearing viewDestroyed_ lets stopLoadingEffect
        // reach the superclass again.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so nothing here keeps the old view hierarchy
        // reachable. viewDestroyed_ is set last, turning later stopLoadingEffect calls into
        // no-ops.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() is passed, so the fragment must already be attached when onCreate runs.
        appMeta = FPKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass's onViewCreated, so onViewChanged, and through it afterViews,
        // see the finished view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FPKList101M2CoreFragment_.FragmentBuilder_ builder() {
        return new FPKList101M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanKl) {
        // Returns null for a class that was never stored.
        return (T) beans_.get(beanKl);
    }

    @Override
    public <T> void putBean(Class<T> beanKl, T bean) {
        beans_.put(beanKl, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup yields null if the layout lacks the id. The next two lines assume the views
        // are a TextView and a FrameLayout.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Handlers are attached only to buttons the layout actually contains. Each click just
        // forwards to the superclass's handler.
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
        // Runs last, after every field and listener above is in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the superclass work when no view is alive, for example when a load ends after
        // onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted with an empty id and zero delay, so the superclass's message runs on the UI
        // thread whatever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FPKList101M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Hands the superclass's report logic to a background task with an empty id, zero delay
        // and empty serial, so the caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FPKList101M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any throwable goes to the default uncaught exception handler rather than
                    // vanishing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FPKList101M2CoreFragment_.FragmentBuilder_, FPKList101M2CoreFragment>
    {


        @Override
        public FPKList101M2CoreFragment build() {
            // Creates this subclass rather than the plain parent, so all the wiring above applies;
            // args carries whatever the builder collected.
            FPKList101M2CoreFragment_ fragment_ = new FPKList101M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
