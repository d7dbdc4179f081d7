/*
 * Adds the lifecycle wiring that BDBList500M16Fragment needs. onCreate injects appMeta and bam and
 * registers for view callbacks, and the view lifecycle methods keep the root view and a destroyed
 * flag in step. onViewCreated leads to onViewChanged, which binds widgets and click handlers
 * before afterViews. Report work goes to a background thread and the upload error message to the
 * UI thread. builder() creates instances and attaches their arguments.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdb.android.meta.BDBApp_;
import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.cydador.bdd.android.app.BuddyAccountManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDBList500M16Fragment_
    extends com.belvalia.bdb.android.ui.BDBList500M16Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Holds the listener registered in init_ and calls it on every view creation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Map from class to bean; putBean replaces an existing entry and getBean returns null when
     * nothing was put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so stopLoadingEffect is a no-op before a view exists; volatile makes an update
     * from one thread visible on the others.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With this notifier installed, the registration in init_ attaches to this fragment; the
        // prior notifier is put back after onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Done before super.onCreate, since BDBList500M16Fragment reads bam there and its base
        // reads appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            // Without a stored root, because the view is not created yet or is destroyed, every
            // lookup yields null.
            return null;
        }
        return view.findViewById(id);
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
        // Releasing these fields drops the old hierarchy; the next view is bound afresh through
        // onViewChanged.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = BDBApp_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which is the only listener registered here,
        // with itself as the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDBList500M16Fragment_.FragmentBuilder_ builder() {
        return new BDBList500M16Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClazz) { return ((T)beans_.get(beanClazz)); }

    public <T> void putBean(Class<T> beanClazz, T bean) { beans_.put(beanClazz, bean); }

    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_optionConfirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_optionCancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Handlers are set only when the layout contains the button.
        if (view_optionConfirm!= null) {
            view_optionConfirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    BDBList500M16Fragment_.this.onOptionConfirmClick();
                }

            });
        }
        if (view_optionCancel!= null) {
            view_optionCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    BDBList500M16Fragment_.this.onOptionCancelClick();
                }
            
            });
        }
        // Called after binding so afterViews can rely on the fields.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Late calls after onDestroyView are dropped instead of touching released widgets.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    protected void showFileUploadingErrorMessge() {
        // Runs the base method on the UI thread with no delay, whatever thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                BDBList500M16Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    protected void doReportTask(final CgButton btn) {
        // Executes the base report task in the background; a Throwable is passed to the default
        // uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    BDBList500M16Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDBList500M16Fragment_.FragmentBuilder_, com.belvalia.bdb.android.ui.BDBList500M16Fragment>
    {


        @Override
        public com.belvalia.bdb.android.ui.BDBList500M16Fragment build() {
            // Creates the wired subclass and hands it the arguments collected by the builder.
            BDBList500M16Fragment_ fragment_ = new BDBList500M16Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
