/*
 * Connects the base 581M list fragment to the AndroidAnnotations runtime. It injects appMeta
 * before the parent's onCreate, which needs it for its page lookups. It keeps the inflated root
 * for view lookups and binds the search, query and option widgets once the view exists. It also
 * runs two inherited operations on the UI thread or a background thread. The lifecycle sets the
 * sequence: injection in onCreate, root capture in onCreateView, binding through onViewCreated and
 * onViewChanged, and release of all view references in onDestroyView.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdb.R;
import com.belvalia.bdb.android.meta.BDBApp_;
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

public final class BDBList581M2CoreFragment_
        extends BDBList581M2CoreFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True until onCreateView and again after onDestroyView; volatile because code off the UI
     * thread may read it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily makes this fragment's notifier current so init_ registers this listener with
        // it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to run first: the parent's onCreate calls appMeta.getFunction.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        View view = this.contentView_;
        // Gives null when no view is inflated, which leaves every bound field null.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = BDBApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which fills the view fields and then calls afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDBList581M2CoreFragment_ .FragmentBuilder_ builder() {
        return new BDBList581M2CoreFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings(value = {"unchecked","rawtypes"})
    public <T> T getBean(Class<T> beanClass) {
        // Null for any class not stored through putBean.
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings(value = {"unchecked","rawtypes"})
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each option button is wired only when the layout contains it.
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
        // Runs after all bindings, so afterViews can rely on the fields.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Ignored when the view no longer exists, so a late load does not reach released widgets.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Sends the parent's error message call to the UI thread at once, whatever thread the
        // caller is on.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDBList581M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The parent's report work runs on the background executor; failures go to the default
        // uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDBList581M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BDBList581M2CoreFragment_ .FragmentBuilder_ , BDBList581M2CoreFragment>
    {


        @Override
        public BDBList581M2CoreFragment build() {
            BDBList581M2CoreFragment_ _fragment = new BDBList581M2CoreFragment_();
            // The new instance receives the arguments gathered by the builder.
            _fragment.setArguments(args);
            return _fragment;
        }

    }

}
