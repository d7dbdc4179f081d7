/*
 * Adds lifecycle wiring from the AndroidAnnotations API to CRMList501M40Fragment, the social info
 * list with custom rows. onCreate sets appMeta and registers this fragment with its own notifier
 * before the core parent reads function metadata. onCreateView keeps the root, and onViewCreated
 * fires the notifier so that onViewChanged binds the search views, hooks the confirm and cancel
 * clicks and then calls afterViews. onDestroyView drops those references. Two overrides run the
 * parent's work on the UI thread or a background thread, and the builder creates argument-carrying
 * instances.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class CRMList501M40Fragment_
    extends CRMList501M40Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier, current only while onCreate runs, so the listener registered in init_
     * lands here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so it holds one bean per type; a repeated putBean replaces the stored bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true and is true again after onDestroyView, so stopLoadingEffect is skipped whenever
     * no view exists; volatile for visibility across threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saves the current notifier and restores it after super.onCreate, so the swap affects
        // only this creation call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to run first: the onCreate inherited from CRMList501M40CoreFragment calls
        // appMeta.getFunction, which needs appMeta set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null when no root view is held, so lookups made before onCreateView or after
        // onDestroyView find nothing.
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
        // Dropping the root and bound views lets them be released while the fragment lives on; a
        // new view binds them again.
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
        // onCreateView has already stored contentView_, so onViewChanged searches the new root.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CRMList501M40Fragment_.FragmentBuilder_ builder() {
        return new CRMList501M40Fragment_.FragmentBuilder_();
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
        // Stored only as locals; a layout lacking either id gets no listener for it.
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CRMList501M40Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CRMList501M40Fragment_.this.onOptionCancelClick();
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
        // Posts the parent call to the main thread with zero delay, letting callers on any thread
        // use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CRMList501M40Fragment_.super.showFileUploadingErrorMessge();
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
                    CRMList501M40Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Sends any failure to the default handler instead of letting it vanish with
                    // the background task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CRMList501M40Fragment>
    {


        @Override
        public CRMList501M40Fragment build() {
            // Builds this subclass so the lifecycle wiring applies; args is read back by the core
            // onCreate through getArguments.
            CRMList501M40Fragment_ fragment_ = new CRMList501M40Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
