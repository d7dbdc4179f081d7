/*
 * Wraps GBSList403M22CoreFragment with lifecycle wiring that injects appMeta, binds views by id
 * and moves two methods onto other threads. onCreate makes this fragment's notifier current while
 * init_ registers the fragment on it. onViewCreated then fires that notifier, which calls
 * onViewChanged to fill the view fields, attach the confirm and cancel click listeners and run
 * afterViews. contentView_ and viewDestroyed_ track whether a view exists between onCreateView and
 * onDestroyView, and builder() yields instances of this subclass carrying the builder's arguments.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.gbs.R;
import com.cydador.gbs.android.meta.GBSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GBSList403M22CoreFragment_
    extends GBSList403M22CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Null before onCreateView and after onDestroyView; internalFindViewById then returns null for
     * every id.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True until onCreateView produces a view; volatile so a write on one thread is visible to
     * stopLoadingEffect running on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previously current notifier so it can be restored, while listeners registered
        // by init_ and during super.onCreate attach to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs first so appMeta is already assigned when the superclass onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        // Unchecked cast: a wrong target type fails with ClassCastException where the caller
        // assigns the result.
        return ((T) view.findViewById(id));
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
        // Releasing these references lets the old hierarchy be collected while the fragment object
        // survives; the flag then turns stopLoadingEffect into a no-op.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = GBSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier calls back onViewChanged on this fragment, which init_ registered.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GBSList403M22CoreFragment_.FragmentBuilder_ builder() {
        return new GBSList403M22CoreFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null; the TextView and FrameLayout casts throw if the layout uses
        // another view type.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View optionConfirmView = hasViews.internalFindViewById(R.id.option_confirm);
        View optionCancelView = hasViews.internalFindViewById(R.id.option_cancel);
        // Listeners are attached only to buttons the layout contains.
        if (optionConfirmView!= null) {
            optionConfirmView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GBSList403M22CoreFragment_ .this.onOptionConfirmClick();
                }
            }
            );
        }
        if (optionCancelView!= null) {
            optionCancelView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GBSList403M22CoreFragment_ .this.onOptionCancelClick();
                }
            }
            );
        }
        // Called last, once all fields above are assigned.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Also true before the first onCreateView, so nothing is touched while no view exists.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The superclass version is handed to the UI thread with zero delay, so this may be called
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GBSList403M22CoreFragment_ .super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton button) {
        // Returns at once; the superclass task runs on a BackgroundExecutor thread with the
        // captured button.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    GBSList403M22CoreFragment_ .super.doReportTask(button);
                } catch (Throwable e) {
                    // Failures go to the default uncaught-exception handler rather than being lost
                    // inside the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<GBSList403M22CoreFragment_ .FragmentBuilder_, GBSList403M22CoreFragment>
    {


        @Override
        public GBSList403M22CoreFragment build() {
            // Builds this subclass so the result gets injection and view binding; args holds what
            // the builder collected.
            GBSList403M22CoreFragment_ fragment_ = new GBSList403M22CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
