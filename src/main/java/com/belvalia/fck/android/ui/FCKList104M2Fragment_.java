/*
 * Adds view, bean and threading wiring on top of FCKList104M2Fragment. onCreate makes this
 * fragment's OnViewChangedNotifier current while init_ registers the fragment and sets appMeta,
 * which FCKList104M2CoreFragment.onCreate reads, and then restores the old notifier. onCreateView
 * keeps the root view used by internalFindViewById. onViewCreated triggers onViewChanged, which
 * binds the fields, sets the option click listeners and calls afterViews. onDestroyView nulls
 * those references and sets viewDestroyed_, which stopLoadingEffect checks.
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

public final class FCKList104M2Fragment_
        extends FCKList104M2Fragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view from the parent's onCreateView; while it is null, every lookup returns null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Starts true so stopLoadingEffect is a no-op until a view exists; volatile so updates are
     * seen across threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this one is installed
        // first and the previous one is restored after super.onCreate.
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
        // From here until onDestroyView, stopLoadingEffect is allowed to run.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent destroys its view while the fields are still set; clearing them afterwards
        // frees the dead views.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Has to precede super.onCreate, because the inherited onCreate calls appMeta.getFunction.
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
        // Ids absent from the layout give null; the fields keep null, while listeners are added
        // only to buttons that were found.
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
        // Runs last, once fields and listeners are in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns early once the view has been destroyed, for example when a load ends late.
        if (viewDestroyed_ ) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Sends the parent's method to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FCKList104M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The report task runs on a background thread; any Throwable is reported to the default
        // uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FCKList104M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, FCKList104M2Fragment> {

        @Override
        public FCKList104M2Fragment build() {
            // Creates this subclass so the wiring applies, and attaches the builder's args.
            FCKList104M2Fragment_ fragment_ = new FCKList104M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
