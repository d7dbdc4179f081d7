/*
 * Binds an ORGList504M2CoreFragment to its layout and threads. In onCreate it makes its own
 * notifier current, registers itself and sets appMeta before ORGList504M2CoreFragment.onCreate
 * reads appMeta to resolve the function and pages. Once the view is created, onViewChanged looks
 * up the hint, size and query views, wires the confirm and cancel buttons and finally calls
 * afterViews. contentView_ and viewDestroyed_ track whether a view exists, so view lookups and
 * stopping the loading effect are skipped when there is none.
 */
package com.belvalia.org.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.org.R;
import com.belvalia.org.android.meta.ORGApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ORGList504M2CoreFragment_
    extends ORGList504M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * True until onCreateView runs and again after onDestroyView, so stopLoadingEffect is a no-op
     * then. It is volatile so that a change is visible across threads.
     */
    private volatile boolean viewDestroyed_ = true;
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with the current notifier, so this fragment's notifier is installed
        // first and the previous one is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate: the core class's onCreate calls appMeta.getFunction,
        // which would throw if appMeta were still null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no content view is held, that is, outside the span from
        // onCreateView to onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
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
        // Releases the layout and the three bound views, then flags the view as destroyed.
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = ORGApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored; storing the same class again replaces the earlier
        // bean.
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings("unchecked")
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Lookups yield null for ids absent from the layout; only the confirm and cancel buttons
        // are checked before listeners are attached.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ORGList504M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ORGList504M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs only after every view field and click handler above is set.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Hands the superclass call to the UI thread with no delay and an empty id, whichever
        // thread it is called from.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ORGList504M2CoreFragment_. super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Moves the superclass report onto a background thread and passes any Throwable to the
        // default uncaught exception handler.
        BackgroundExecutor.execute((new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ORGList504M2CoreFragment_. super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ORGList504M2CoreFragment>
    {


        @Override
        public ORGList504M2CoreFragment build() {
            // Instantiates this subclass rather than the base class and attaches the builder's
            // arguments.
            ORGList504M2CoreFragment_ fragment_ = new ORGList504M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
