/*
 * Ties the 510M2 bill item list fragment to the Android lifecycle. It injects appMeta before the
 * parent's onCreate needs it, binds the search and query views and the confirm and cancel buttons
 * once a view exists, then calls afterViews, which removes the floating button. The view
 * references are dropped on destroy. Report work moves to a background executor and the upload
 * error message moves to the UI thread. builder() makes instances with their argument bundle.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdb.android.meta.BDBApp_;
import com.belvalia.bdd.R;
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

public final class BDBList510M2Fragment_
    extends BDBList510M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Content view of this fragment, kept only between onCreateView and onDestroyView. Outside
     * that window internalFindViewById gives null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, becomes false in onCreateView and true again in onDestroyView. It is volatile
     * because other threads may read it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers the listener, then restores
        // the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ sets appMeta, which must come before super.onCreate since the 510M2 core onCreate
        // looks up function 510M through it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are released after the base teardown, and the next onViewCreated binds
        // them again.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = BDBApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, the listener registered during onCreate.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T> T getBean(Class<T> type) {
        // Yields null when no bean of that type was stored.
        return ((T) beans_.get(type));
    }

    @Override
    public<T> void putBean(Class<T> type, T instance) {
        beans_.put(type, instance);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id absent from the layout leaves its field null, and the buttons get listeners only
        // when found. afterViews comes last, so the floating button removal sees a bound view.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_confirm!= null) {
            view_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDBList510M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDBList510M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Does nothing while no view exists, before onCreateView or after onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the base error message to the UI thread with no delay, so background work may call
        // it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDBList510M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The base report task runs on a background executor, and any Throwable is forwarded to
        // the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDBList510M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDBList510M2Fragment>
    {


        @Override
        public BDBList510M2Fragment build() {
            // Creates the wired subclass, not the plain fragment, and attaches the collected
            // arguments.
            BDBList510M2Fragment_ fragment_ = new BDBList510M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
