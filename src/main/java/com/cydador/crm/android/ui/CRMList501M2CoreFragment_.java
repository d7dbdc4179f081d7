/*
 * Hooks CRMList501M2CoreFragment into the AndroidAnnotations runtime. It supplies appMeta before
 * the core onCreate reads it, binds the list views and option buttons, and moves two superclass
 * calls onto other threads. onCreate temporarily installs this fragment's notifier so init_'s
 * registration lands there. onViewCreated later fires onViewChanged, which resolves views through
 * internalFindViewById and ends with afterViews. contentView_ and viewDestroyed_ are the state
 * shared between lifecycle callbacks and deferred work.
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

public final class CRMList501M2CoreFragment_
    extends CRMList501M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Fragment-specific notifier; it is current only during onCreate and is fired only from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class key; putBean with an existing key overwrites, and getBean returns null
     * for an absent key.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * True until a view is created and again after it is destroyed; volatile so stopLoadingEffect
     * sees the latest value from any thread.
     */
    private volatile boolean viewDestroyed_ = true;

    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ goes to whichever notifier is current, so this one is swapped
        // in first and the previous notifier is put back afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate, because CRMList501M2CoreFragment.onCreate calls
        // appMeta.getFunction and would throw on a null appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // No view exists before onCreateView or after onDestroyView; returning null then keeps a
        // discarded view from being searched.
        if (view == null) {
            return null;
        }
        // Unchecked cast; a wrong type only fails where the caller stores the result.
        return ((T) view.findViewById(id));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Set once the superclass returns the view, which enables stopLoadingEffect.
        viewDestroyed_ = false;
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view and its bound widgets so they are not retained after destruction; the
        // flag is set last.
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CRMApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after the superclass finishes, so onViewChanged binds against a complete view
        // tree.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Missing ids give null; the option buttons are wired only when the layout contains them.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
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
        // Last step, so afterViews runs with every field bound and both listeners in place.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Does nothing once the view is destroyed, such as when a load finishes after
        // onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    protected void showFileUploadingErrorMessge() {
        // Runs the superclass method on the UI thread with zero delay, regardless of the calling
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CRMList501M2CoreFragment_ .super .showFileUploadingErrorMessge();
            }

        }

        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Runs the superclass report on the background executor; the caller returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CRMList501M2CoreFragment_ .super .doReportTask(btn);
                } catch (Throwable e) {
                    // Forwards failures to the default uncaught handler so they are not swallowed
                    // by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builder that attaches its args bundle as the fragment's arguments and returns the subclass
     * typed as CRMList501M2CoreFragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CRMList501M2CoreFragment>
    {


        @Override
        public CRMList501M2CoreFragment build() {
            CRMList501M2CoreFragment_ fragment_ = new CRMList501M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
