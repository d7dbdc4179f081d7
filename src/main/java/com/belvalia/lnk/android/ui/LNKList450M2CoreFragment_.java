/*
 * Extends LNKList450M2CoreFragment with runtime wiring. Besides injecting appMeta and tracking the
 * root view, it registers itself as a view listener. When the view is created it binds the
 * inherited view fields and the confirm and cancel click handlers, then calls afterViews.
 * viewDestroyed_ keeps stopLoadingEffect from touching views that are not there. Background and
 * main-thread wrappers and FragmentBuilder_ work as on the create page.
 */
package com.belvalia.lnk.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lnk.R;
import com.belvalia.lnk.android.meta.LNKApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LNKList450M2CoreFragment_
    extends LNKList450M2CoreFragment
    implements HasViews, BeanHolder, OnViewChangedListener
{

    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true, since no view exists before onCreateView. It is volatile so a change made in a
     * lifecycle callback is seen by whichever thread next calls stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is installed, the registration in init_ attaches this fragment to
        // its own notifier, which onViewCreated later fires. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null) ? null :((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view as present only after the parent has returned it.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Drops the inherited view fields together with the root, so no reference to the destroyed
        // layout remains.
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        // Set last, after the parent's teardown, so stopLoadingEffect becomes a no-op from here
        // on.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier that onCreate installed just before calling init_, which is
        // this fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LNKApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Runs on each onViewCreated. If the layout lacks one of these ids, the matching field is
     * null, and no click handler is attached for a missing button. afterViews runs only after all
     * lookups and bindings.
     */
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        {
            View view = hasViews.internalFindViewById(R.id.option_confirm);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LNKList450M2CoreFragment_.this.onOptionConfirmClick();
                    }
                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.option_cancel);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LNKList450M2CoreFragment_.this.onOptionCancelClick();
                    }
                }
                );
            }
        }
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns early before the view is created or after it is destroyed, so a late call does
        // not reach views that do not exist.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's error message to the main thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LNKList450M2CoreFragment_.super.showFileUploadingErrorMessge();
            }


        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the report task in the background and forwards any Throwable to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    LNKList450M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LNKList450M2CoreFragment>
    {


        @Override
        public LNKList450M2CoreFragment build() {
            // Builds the subclass so the wiring above is present, then attaches the builder's
            // arguments.
            LNKList450M2CoreFragment_ fragment_ = new LNKList450M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
