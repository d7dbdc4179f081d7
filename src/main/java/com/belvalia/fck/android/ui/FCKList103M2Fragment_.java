/*
 * Adds view, bean and threading wiring on top of FCKList103M2Fragment. onCreate makes this
 * fragment's OnViewChangedNotifier current while init_ registers the fragment and sets appMeta,
 * and restores the previous notifier afterwards. onCreateView keeps the root view that
 * internalFindViewById searches. onViewCreated then triggers onViewChanged, which binds the view
 * fields, attaches the option click listeners and calls afterViews. onDestroyView drops those
 * references and raises viewDestroyed_, which stopLoadingEffect checks before doing any work.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.fck.android.meta.FCKApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FCKList103M2Fragment_
        extends FCKList103M2Fragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view returned by the parent's onCreateView; it is null before that call and after
     * onDestroyView, so lookups made at those times return null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Starts true, so stopLoadingEffect does nothing until a view exists; volatile so a write on
     * one thread is seen by reads on other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap brackets init_ and super.onCreate so that registration goes to this fragment's
        // notifier; restoring the old one afterwards stops fragments created later from
        // registering here.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        contentView_ =
                super.onCreateView(inflater, container, savedInstanceState);
        // Set before returning, so stopLoadingEffect acts from here until onDestroyView.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first, while the view fields still hold their views; they are
        // nulled afterwards so the destroyed tree is not kept alive.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = FCKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent from the layout; the three fields are
        // stored as found, while the two buttons get listeners only if present.
        searchResultHintBlock =
                hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize =
                (TextView) hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock =
                (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm =
                hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel =
                hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm != null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel != null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }
            });
        }
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent's work once the view is gone, for example when a load finishes after
        // onDestroyView.
        if (viewDestroyed_ ) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with no delay, so it may be called from a
        // worker thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FCKList103M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's method runs on a background thread, and any Throwable it raises is passed
        // to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FCKList103M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, FCKList103M2Fragment> {

        @Override
        public FCKList103M2Fragment build() {
            // Returns this subclass so the wiring above applies; args is the bundle the builder
            // collected.
            FCKList103M2Fragment_ fragment_ = new FCKList103M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
