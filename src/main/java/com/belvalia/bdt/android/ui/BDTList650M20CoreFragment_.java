/*
 * Wraps the 650M list fragment with AndroidAnnotations support: it injects appMeta, finds the
 * search-result and query-control widgets, wires the confirm and cancel buttons, and runs the
 * error message and report task on chosen threads. During onCreate this fragment's notifier is
 * made current so init_ registers with it, and the previous notifier is put back afterwards.
 * onViewCreated fires it, which leads to onViewChanged binding views from contentView_.
 * onDestroyView clears those references and sets viewDestroyed_, which stopLoadingEffect checks.
 * New instances are made through builder().
 */
package com.belvalia.bdt.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdt.R;
import com.belvalia.bdt.android.meta.BDTApp_;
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

public final class BDTList650M20CoreFragment_
    extends BDTList650M20CoreFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{


    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Begins true so stopLoadingEffect is a no-op until onCreateView runs. volatile gives
     * cross-thread visibility of updates.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap comes before init_, because registration goes to the notifier that is current
        // at that moment. The previous notifier is restored once onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // appMeta is injected here, before the parent's onCreate reads it for the function lookup.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null while no content view is stored, that is before onCreateView or after
        // onDestroyView.
        return (contentView_ == null)?(null):((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_= false;
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these releases the old views, and the flag makes stopLoadingEffect skip its
        // work from now on.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = BDTApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than earlier, because only now is contentView_ set and the
        // layout built.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDTList650M20CoreFragment_.FragmentBuilder_ builder() {
        return new BDTList650M20CoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends Object> T getBean(Class<T> beanClass) {
        // Unknown classes yield null, and putBean overwrites an existing entry for the same class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = hasViews.internalFindViewById(R.id.query_control_block);
        // The confirm and cancel buttons get click listeners only if the layout contains them.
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
        // Runs after all binding, so afterViews can rely on the fields set above.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns early once the view is gone, so a late-finishing load does not touch destroyed
        // views.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Schedules the parent method on the UI thread with no delay, whichever thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDTList650M20CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Hands the parent's report task to the background executor. A Throwable thrown there goes
        // to the default uncaught-exception handler for the current thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDTList650M20CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDTList650M20CoreFragment_.FragmentBuilder_, BDTList650M20CoreFragment>
    {


        @Override
        public BDTList650M20CoreFragment build() {
            // Creates this subclass so the wiring above applies, and sets the arguments the
            // builder gathered.
            BDTList650M20CoreFragment_ fragment_ = new BDTList650M20CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
