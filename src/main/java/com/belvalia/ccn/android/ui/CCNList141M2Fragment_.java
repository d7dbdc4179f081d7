/*
 * Wraps CCNList141M2Fragment, and so its custom row adapter, in the same lifecycle wiring.
 * onCreate registers for view-change callbacks and sets appMeta before the inherited onCreate.
 * onViewCreated then binds the child views and click handlers and runs afterViews. onDestroyView
 * releases the view references and raises a flag that silences stopLoadingEffect. The upload error
 * message and the report task are moved to the UI thread and a background thread respectively.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNList141M2Fragment_
    extends CCNList141M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * True whenever no view exists, from construction until onCreateView and again after
     * onDestroyView; volatile because stopLoadingEffect may read it from another thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous static notifier is saved and restored after super.onCreate, so only
        // registrations made inside this window go to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fills appMeta before the inherited onCreate so that code can already use it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups are answered only from the view kept by onCreateView, and return null when it is
        // absent.
        return ((contentView_) == null?null:(T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields lets the old hierarchy be collected; a new view gets fresh
        // references from the next onViewChanged.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggered only once super.onViewCreated has returned, so listeners run against a fully
        // created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    public static CCNList141M2Fragment_.FragmentBuilder_ builder() {
        return new CCNList141M2Fragment_.FragmentBuilder_();
    }

    @Override
    public <T>T getBean(Class<T> beanType) {
        // The unchecked cast trusts putBean to have stored a value of the requested type under
        // that class key.
        return ((T) beans_.get(beanType));
    }

    @Override
    public <T>void putBean(Class<T> beanType, T bean_) {
        beans_.put(beanType, bean_);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids resolve through com.belvalia.bdd.R; any lookup may return null, and click
        // listeners are only set when found.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        // These casts throw ClassCastException if the id belongs to a different view type.
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_ = hasViews.internalFindViewById(R.id.option_confirm);
        View view0_ = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_!= null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    com.belvalia.ccn.android.ui.CCNList141M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view0_!= null) {
            view0_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    com.belvalia.ccn.android.ui.CCNList141M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs after every field and click handler is bound, so the inherited setup can rely on
        // them.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skipped after the view is gone, so a late call from a finished load does not touch
        // destroyed views.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Hands the inherited method to the UI thread, whatever thread calls this one.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                com.belvalia.ccn.android.ui.CCNList141M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void doReportTask(final CgButton btn) {
        // Moves the inherited report work off the calling thread; failures go to the default
        // uncaught exception handler rather than being dropped.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNList141M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList141M2Fragment_.FragmentBuilder_, CCNList141M2Fragment>
    {


        @Override
        public CCNList141M2Fragment build() {
            // Builds the subclass so the wiring above applies, attaching the arguments collected
            // by the builder.
            CCNList141M2Fragment_ fragment_ = new CCNList141M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
