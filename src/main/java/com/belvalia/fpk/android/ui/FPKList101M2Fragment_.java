/*
 * Wires FPKList101M2Fragment into the AndroidAnnotations runtime the same way
 * FPKList101M2CoreFragment_ wires its parent. onCreate briefly makes this fragment's notifier
 * current so init_ can register the listener and assign appMeta. onViewCreated then fires the
 * notifier, and onViewChanged binds fields, click handlers and finally afterViews, which here also
 * hooks up the import button. onDestroyView drops the root and bound fields, and builder() yields
 * configured instances.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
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

public final class FPKList101M2Fragment_ extends FPKList101M2Fragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Current only while onCreate runs; it routes the view-ready notification back to this
     * fragment's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and nulled in onDestroyView; every lookup goes through it.
     */
    private View contentView_;
    /**
     * Backs getBean/putBean; one entry per class, with later puts overwriting earlier ones.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * True from construction until onCreateView and again after onDestroyView. It is volatile for
     * cross-thread reads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and put back after super.onCreate, keeping the swap local
        // to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate so appMeta and the listener registration exist before the
        // parent chain's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null rather than throwing when the view is gone; callers must handle a null
        // result.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A live view re-enables stopLoadingEffect.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; the flag is flipped last so stopLoadingEffect stops
        // touching views from here on.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Uses the attached activity, so this needs the fragment to be attached.
        appMeta = FPKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after the superclass's onViewCreated has finished, so afterViews sees a
        // complete view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FPKList101M2Fragment_.FragmentBuilder_ builder() {
        return new FPKList101M2Fragment_.FragmentBuilder_();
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
        // Lookups return null for ids missing from the inflated layout. The casts assume TextView
        // and FrameLayout.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Buttons absent from the layout simply get no handler.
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
        // Called after all bindings, so the import-button setup in FPKList101M2Fragment.afterViews
        // can use the bound fields.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // No-op without a live view, guarding loads that finish after the view was torn down.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the superclass's error display on the UI thread, with no id and zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FPKList101M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The superclass's report logic runs on a background thread; this call returns
        // immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FPKList101M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Forwards any failure to the default uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FPKList101M2Fragment_.FragmentBuilder_, FPKList101M2Fragment>
    {


        @Override
        public FPKList101M2Fragment build() {
            // Always builds this subclass so the injections and bindings above take effect.
            FPKList101M2Fragment_ fragment_ = new FPKList101M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
