/*
 * Hooks SFTList102M11CoreFragment into the AndroidAnnotations lifecycle. It injects appMeta, binds
 * the search-result and query-control views, attaches the confirm and cancel click handlers, and
 * sends two superclass methods to the UI thread or to a background executor. onCreate registers
 * the fragment on its own notifier before the superclass runs, and onCreateView records the root
 * view. onViewCreated then fires that notifier, so onViewChanged looks up views through
 * internalFindViewById and finally calls afterViews. onDestroyView drops the bound references and
 * sets viewDestroyed_, which later stopLoadingEffect calls check.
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

public final class SFTList102M11CoreFragment_ extends com.belvalia.sft.android.ui.SFTList102M11CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration done in init_ land on
        // onViewChangedNotifier_ rather than on whichever notifier was current. Restoring the
        // previous one afterwards leaves the shared static slot as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so appMeta is already assigned when superclass code
        // reads it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no root view held, that is before onCreateView and after onDestroyView, every
        // lookup returns null instead of throwing.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Cleared here so stopLoadingEffect does its work again once a view exists; the flag
        // starts true, so calls before the first view are skipped.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling these references lets the destroyed view hierarchy be released while the
        // fragment instance itself survives; a later onCreateView and onViewCreated rebind them.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = SFTApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, so view binding and
        // afterViews happen only after the superclass has finished its own onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SFTList102M11CoreFragment_.FragmentBuilder_ builder() {
        return new SFTList102M11CoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Beans are keyed by exact class, so there is one instance per class: a second putBean for
        // the same class replaces the first, and an unknown class yields null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // The confirm and cancel buttons may be absent from the layout; their lookup then returns
        // null and no listener is attached.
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
        // Called last so afterViews, and any subclass override of it, sees all three fields
        // already assigned.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Keeps the superclass from touching views after onDestroyView, for instance when the call
        // comes from a task that outlives the view.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The superclass method is posted to the main thread with no delay, so it may be requested
        // from any thread without touching views off the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SFTList102M11CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The superclass report task runs on BackgroundExecutor, so this method returns at once.
        // Any Throwable is handed to the default uncaught-exception handler rather than being lost
        // inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SFTList102M11CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * volatile because it is written on the main thread and may be read by stopLoadingEffect on
     * another thread.
     */
    private volatile boolean viewDestroyed_ = true;

    public static class FragmentBuilder_
        extends FragmentBuilder<SFTList102M11CoreFragment_.FragmentBuilder_, SFTList102M11CoreFragment>
    {


        @Override
        public SFTList102M11CoreFragment build() {
            SFTList102M11CoreFragment_ fragment_ = new SFTList102M11CoreFragment_();
            // args is the bundle collected by the FragmentBuilder base class; it is set before the
            // fragment is returned, and so before it is attached.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
