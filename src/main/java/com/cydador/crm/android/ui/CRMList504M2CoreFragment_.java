/*
 * Binds CRMList504M2CoreFragment to AndroidAnnotations, following the same lifecycle as its
 * parent. init_ runs before super.onCreate and sets appMeta, which the parent's onCreate needs for
 * its function and page lookups. contentView_ holds the inflated root for internalFindViewById.
 * onViewCreated notifies onViewChanged, which binds the search views and option buttons and then
 * calls afterViews. onDestroyView resets those fields and viewDestroyed_, and two overrides push
 * work onto the UI thread and a background thread.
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

public final class CRMList504M2CoreFragment_ extends CRMList504M2CoreFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Holds the listener registered in init_ and triggers it from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed storage; getBean returns null for a class with no bean, and a repeated putBean
     * overwrites.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    /**
     * Initially true so stopLoadingEffect is ignored until a view exists; volatile for visibility
     * across threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes init_'s registration target this fragment's notifier, then restores the previous
        // notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Order matters: the parent's onCreate calls appMeta.getFunction, so it would throw
        // NullPointerException if appMeta were not yet set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the window between onCreateView and onDestroyView.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Remembers the parent's root for later id lookups and marks the view live.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references and then marks the view destroyed, so late lookups return
        // null and stopLoadingEffect is skipped.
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
        // Fires onViewChanged only after the parent's onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CRMList504M2CoreFragment_.FragmentBuilder_ builder() {
        return new CRMList504M2CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // No listener is set when the layout lacks the confirm button; a click forwards to
        // onOptionConfirmClick.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CRMList504M2CoreFragment_.this.onOptionConfirmClick();
                }
            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CRMList504M2CoreFragment_.this.onOptionCancelClick();
                }
            });
        }
        // The bound fields are in place before afterViews runs.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns early if the view was already destroyed.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Runs the parent's message on the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CRMList504M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Hands the parent's doReportTask to BackgroundExecutor; this method returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CRMList504M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Routes any failure to the default uncaught handler of the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CRMList504M2CoreFragment_.FragmentBuilder_, CRMList504M2CoreFragment>
    {


        @Override
        public CRMList504M2CoreFragment build() {
            CRMList504M2CoreFragment_ fragment_ = new CRMList504M2CoreFragment_();
            // Applies the builder's accumulated arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
