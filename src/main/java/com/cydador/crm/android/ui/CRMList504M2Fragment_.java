/*
 * Extends CRMList504M2Fragment with lifecycle wiring, view lookup and thread switching. During
 * onCreate, init_ registers this fragment with its own notifier and loads appMeta. When the view
 * is ready, onViewCreated fires that notifier, and onViewChanged then binds the three view fields
 * and the confirm and cancel click handlers before calling afterViews. contentView_ and
 * viewDestroyed_ record whether a view exists, so lookups return null and stopLoadingEffect does
 * nothing while there is no view. showFileUploadingErrorMessge is posted to the UI thread and
 * doReportTask runs on a background thread; instances come from builder().
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.cydador.crm.android.meta.CRMApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CRMList504M2Fragment_ extends CRMList504M2Fragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-fragment notifier; it only reaches onViewChanged because init_ registers this fragment
     * on it while it is installed as the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bean store keyed by class for the BeanHolder contract; a class that was never put maps to
     * null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    private View contentView_;

    /**
     * Starts true and turns false only in onCreateView, so it means "no live view" both before the
     * first view exists and after onDestroyView; volatile makes a write on one thread visible to
     * reads on others.
     */
    private volatile boolean viewDestroyed_ = true;

    public CRMList504M2Fragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registerOnViewChangedListener call inside
        // init_ land on onViewChangedNotifier_; restoring the previous notifier afterwards leaves
        // the outer one as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so appMeta is already assigned when the superclass
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view is held (before onCreateView or after onDestroyView), so
        // callers such as onViewChanged must allow for null results.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout itself comes from the superclass; this keeps a reference so
        // internalFindViewById can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References into the destroyed view tree are dropped after super.onDestroyView, and
        // viewDestroyed_ is set last so stopLoadingEffect stops reaching into the old views.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appMeta comes from CRMApp_.getInstance_ with the hosting activity, which must be
        // attached at this point in onCreate.
        appMeta = CRMApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the listeners registered on this fragment's notifier, which includes this fragment
        // itself, so onViewChanged runs once the superclass has finished onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CRMList504M2Fragment_.FragmentBuilder_ builder() {
        return new CRMList504M2Fragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast: a bean stored under a class it is not an instance of fails with
        // ClassCastException at the caller, not here.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup goes through internalFindViewById, so a field ends up null when its id is
        // absent from the layout.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = hasViews.internalFindViewById(R.id.query_control_block);
        final View viewById_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        final View viewById_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Either option button may be missing from the layout, so a click handler is attached only
        // to a button that was found.
        if (viewById_option_confirm!= null) {
            viewById_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }

            }
            );
        }
        if (viewById_option_cancel!= null) {
            viewById_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }

            }
            );
        }
        // afterViews is called last, once every field and click handler above is in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the superclass effect when no view exists, whether it was never created or has
        // already been destroyed.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // runTask with an empty id and zero delay hands the superclass method to the UI thread
        // instead of running it on the caller's thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CRMList504M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The task has an empty id, zero delay and an empty serial, and runs the superclass report
        // on a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CRMList504M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // A failure has no caller to return to on the background thread, so it is
                    // passed to the default uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CRMList504M2Fragment_.FragmentBuilder_ , CRMList504M2Fragment>
    {


        @Override
        public CRMList504M2Fragment build() {
            // The builder creates this subclass rather than the base fragment, so the lifecycle
            // wiring above applies, and it passes the builder's args as the fragment arguments.
            CRMList504M2Fragment_ fragment_ = new CRMList504M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
