/*
 * Adds dependency injection, view binding and threading to SFTList101M2CoreFragment. onCreate
 * installs this fragment's own notifier while init_ registers on it and injects appMeta, so the
 * metadata lookups in the parent's onCreate find appMeta set. After the view is created,
 * onViewChanged binds the result hint, result count and query block, hooks up the confirm and
 * cancel options, then calls afterViews. The file upload error is posted to the main thread,
 * doReportTask runs on a background executor, and stopLoadingEffect does nothing once
 * viewDestroyed_ is set.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.sft.R;
import com.belvalia.sft.android.meta.SFTApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SFTList101M2CoreFragment_
    extends SFTList101M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<>();
    /**
     * True from construction until onCreateView and again after onDestroyView; volatile so that a
     * check from another thread sees the latest value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved and restored around creation so that the registration in init_ targets this
        // fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = (false);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, which is where the parent looks up the "101M" function
        // through appMeta.
        appMeta = (SFTApp_.getInstance_(getActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which init_ registered on this notifier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SFTList101M2CoreFragment_.FragmentBuilder_ builder() {
        return new SFTList101M2CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T extends Object> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // No cast here, so the block may be any View type in the layout.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each option listener is attached only if its view exists in the layout.
        if(view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SFTList101M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if(view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SFTList101M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Unlike the posted methods, this check and the parent call run on the caller's thread;
        // once the view is destroyed, the call does nothing.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted to the main thread with no delay, so it runs after the current caller returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SFTList101M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // This is asynchronous execution, so msg maybe executed out of order.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SFTList101M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Failures are forwarded to the default uncaught exception handler rather than
                    // dropped by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SFTList101M2CoreFragment_.FragmentBuilder_, SFTList101M2CoreFragment>
    {


        @Override
        public SFTList101M2CoreFragment build() {
            // Returned as the parent type but built as this subclass, so injection and view
            // binding take effect.
            SFTList101M2CoreFragment_ fragment_ = new SFTList101M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
