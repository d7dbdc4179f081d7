/*
 * Wires LVSList005M2CoreFragment into the AndroidAnnotations runtime. onCreate installs a private
 * OnViewChangedNotifier, registers the fragment on it and assigns appMeta before the parent's
 * onCreate, which needs appMeta. onCreateView keeps the content view so internalFindViewById can
 * search it. onViewCreated then fires onViewChanged, which binds the search and query views,
 * attaches the confirm and cancel handlers and finally calls afterViews. onDestroyView drops the
 * view references and sets viewDestroyed_, which keeps stopLoadingEffect away from a view that is
 * gone.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lvs.R;
import com.belvalia.lvs.android.meta.LVSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVSList005M2CoreFragment_
    extends LVSList005M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so loading effects are skipped until onCreateView has produced a view; volatile
     * so a change made on one thread is seen by others that read it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so the registration done in
        // init_ lands only on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, when no content view is held.
        return (contentView_ == null?null:((T) contentView_.findViewById(id)));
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
        contentView_ = null;
        // Clearing the bound views lets them be collected while the fragment itself outlives its
        // view.
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LVSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVSList005M2CoreFragment_.FragmentBuilder_ builder() {
        return new LVSList005M2CoreFragment_.FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may give null if the layout lacks that id; the click handlers below are
        // attached only when their view exists.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVSList005M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVSList005M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews runs last, once every view field and listener is in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // After onDestroyView, or before any view exists, the call is dropped instead of reaching
        // the parent.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with no delay, so it can be called from a
        // background task.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LVSList005M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
, 0L);
    }

    @Override
    protected void doReportTask(CgButton btn) {
        // Returns at once; the parent's report work runs on a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    LVSList005M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // When run on background thread the exception must be handled manually.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LVSList005M2CoreFragment_.FragmentBuilder_, LVSList005M2CoreFragment>
    {


        @Override
        public LVSList005M2CoreFragment build() {
            LVSList005M2CoreFragment_ fragment_ = new LVSList005M2CoreFragment_();
            // args holds whatever was set on the builder and becomes the new fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
