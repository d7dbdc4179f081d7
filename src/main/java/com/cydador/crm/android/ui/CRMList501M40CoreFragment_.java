/*
 * Adds lifecycle wiring from the AndroidAnnotations API to the social info list in
 * CRMList501M40CoreFragment. onCreate sets appMeta and registers this fragment with its own
 * notifier before the parent reads function metadata. onCreateView keeps the root view, and
 * onViewCreated fires the notifier so that onViewChanged binds the search views, hooks the confirm
 * and cancel clicks and then calls afterViews. onDestroyView drops those references. Two overrides
 * run the parent's work on the UI thread or a background thread, and the builder creates instances
 * with an arguments bundle.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.crm.R;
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

public final class CRMList501M40CoreFragment_
    extends CRMList501M40CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance and is current only inside onCreate, so init_ registers this
     * fragment here rather than on another component's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class key; putBean with a class already present overwrites the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * True until onCreateView runs and again after onDestroyView, which gates stopLoadingEffect;
     * volatile so other threads see the latest value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and put back after super.onCreate, so the swap stays
        // confined to this creation call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate, because CRMList501M40CoreFragment.onCreate calls
        // appMeta.getFunction first and would fail with appMeta still null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no root view is held, which is why onViewChanged checks the buttons
        // before using them.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the root and bound views lets them be collected while the fragment survives;
        // onCreateView and onViewChanged restore them for the next view.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CRMApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has stored contentView_, so the lookups in onViewChanged resolve
        // against the current root.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CRMList501M40CoreFragment_.FragmentBuilder_ builder() {
        return new CRMList501M40CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T>T getBean(Class<T> beanClass) {
        return((T) beans_ .get(beanClass));
    }

    public <T>void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize =((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock =((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        // Kept only as locals; a missing id leaves that button without a listener.
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CRMList501M40CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CRMList501M40CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        afterViews();
    }

    /**
     * Don't attempt to stop or animate when the view is destroyed (not visible)
     */
    @Override
    protected void stopLoadingEffect() {
        if (!(viewDestroyed_)) {
            super.stopLoadingEffect();
        }
    }

    /**
     * Runs the parent implementation on the UI thread.
     */
    protected void showFileUploadingErrorMessge() {
        // Posts the parent call to the main thread with zero delay, so this method can be called
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CRMList501M40CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    /**
     * Runs the parent implementation in the background; uncaught errors go to the default handler.
     */
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CRMList501M40CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Reroutes any failure to the default handler so it is not lost inside the
                    // background executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CRMList501M40CoreFragment>
    {


        @Override
        public CRMList501M40CoreFragment build() {
            // Creates the subclass so the lifecycle wiring applies; args becomes the arguments
            // that the parent's onCreate reads through getArguments.
            CRMList501M40CoreFragment_ fragment_ = new CRMList501M40CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
