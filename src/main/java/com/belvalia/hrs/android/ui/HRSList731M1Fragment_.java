/*
 * A fragment subclass built on AndroidAnnotations for HRSList731M1Fragment. It sets appMeta before
 * the parent chain's onCreate reads it, then binds the search and query views and the confirm and
 * cancel buttons once the view is created, and calls afterViews. stopLoadingEffect is skipped
 * while no view exists, one error message is posted to the UI thread, and doReportTask runs in the
 * background. The builder produces this subclass with the given arguments.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class HRSList731M1Fragment_
    extends HRSList731M1Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view kept for internalFindViewById; it is null while no view exists.
     */
    private View contentView_;
    /**
     * Notifier that the view lookups hang off; onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed map for the BeanHolder contract; one bean per class, later puts replace earlier
     * ones.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true and is set back to true in onDestroyView, so stopLoadingEffect only acts while a
     * view exists.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes the static registration in init_ attach here; the
        // previous notifier is put back once onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // HRSList731M1CoreFragment.onCreate reads appMeta directly, which is why init_ comes
        // first.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // No view yet, or it was destroyed: the lookup yields null.
        if (view == null) {
            return null;
        }
        return((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Set here so stopLoadingEffect starts reaching the parent.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound widgets are dropped with the root view so the old view tree is not kept.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The instance comes from HRSApp_ for the hosting activity.
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewChanged runs after the parent's own onViewCreated has completed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public<T> T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Missing views leave their fields null instead of failing.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Only buttons found in the layout get a click listener that forwards to the parent
        // handler.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList731M1Fragment_.this.onOptionConfirmClick();
                }
            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList731M1Fragment_.this.onOptionCancelClick();
                }
            }
            );
        }
        // Called once all view fields above are set.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Calls that come after the view is gone are dropped, so released widgets are never
        // touched.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Sends the parent's error message to the UI thread with zero delay, whatever thread calls
        // it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList731M1Fragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent report work on a background thread with no delay or serial grouping.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSList731M1Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable is handed to the default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);

                }
            }
        });
    }

    /**
     * A fluent builder for the {@link com.belvalia.hrs.android.ui.HRSList731M1Fragment} fragment.
     * 
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, com.belvalia.hrs.android.ui.HRSList731M1Fragment>
    {


        @Override
        public com.belvalia.hrs.android.ui.HRSList731M1Fragment build() {
            // The builder always returns this subclass, with its arguments set.
            HRSList731M1Fragment_ fragment_ = new HRSList731M1Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
