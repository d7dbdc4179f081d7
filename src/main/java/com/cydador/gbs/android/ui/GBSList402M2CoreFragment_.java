/*
 * Extends GBSList402M2CoreFragment with lifecycle hooks that inject appMeta, bind the list
 * screen's views and buttons and move two tasks onto other threads. onCreate installs this
 * instance's notifier, registers the fragment with it and sets appMeta, and only then calls the
 * parent's onCreate, which reads function "402M" from appMeta. onCreateView keeps the root view
 * that internalFindViewById searches, and onViewCreated fires the notifier, which calls back
 * onViewChanged. onDestroyView drops the view references and marks the view gone so
 * stopLoadingEffect becomes a no-op. builder() makes instances and passes on the builder's
 * arguments.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.gbs.R;
import com.cydador.gbs.android.meta.GBSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GBSList402M2CoreFragment_
    extends GBSList402M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Set in onCreateView and cleared in onDestroyView; every lookup goes through it.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * True until onCreateView runs and again after onDestroyView; volatile because
     * stopLoadingEffect may be called from another thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes onViewChangedNotifier_ the notifier that init_ registers with; the previous
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run first, since GBSList402M2CoreFragment.onCreate calls appMeta.getFunction and
        // would fail while appMeta is null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Without a live view every lookup returns null, and the null checks in onViewChanged then
        // skip the buttons.
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view live only after the parent has built it.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // These fields would otherwise keep the destroyed view hierarchy reachable; onViewChanged
        // sets them again for the next view.
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = GBSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls back onViewChanged on this fragment, passing itself as the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GBSList402M2CoreFragment_.FragmentBuilder_ builder() {
        return new GBSList402M2CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; an unknown class yields null.
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        // A later put with the same class replaces the earlier bean.
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A click listener is attached only to buttons that exist in the current layout.
        if (view_confirm!= null) {
            view_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GBSList402M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GBSList402M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs after all fields and listeners are set, so afterViews can rely on them.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns early once the view is gone, so the parent never touches the views of a
        // destroyed layout.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The parent's method is posted to the UI thread with no delay, so callers on any thread
        // are allowed.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GBSList402M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task off the UI thread; the caller does not wait for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    GBSList402M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<GBSList402M2CoreFragment_.FragmentBuilder_, GBSList402M2CoreFragment>
    {


        @Override
        public GBSList402M2CoreFragment build() {
            // The builder returns this subclass so that the hooks above are active, carrying the
            // builder's arguments.
            GBSList402M2CoreFragment_ fragment_ = new GBSList402M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
