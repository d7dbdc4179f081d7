/*
 * Wires BDBList583M2Fragment into the fragment lifecycle. It injects the app metadata, keeps the
 * created content view, and binds the search-result views, the query-control block and the confirm
 * and cancel buttons once the view exists; then it calls afterViews. The lifecycle order matters:
 * onCreate registers this fragment on its own OnViewChangedNotifier, onCreateView stores the view
 * that later lookups search, and onViewCreated fires the notifier so that onViewChanged binds the
 * fields. A view-destroyed flag guards the loading effect, and two methods move work onto the UI
 * thread or a background executor.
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

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDBList583M2Fragment_
    extends BDBList583M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from the parent's onCreateView. It is null before that call and after
     * onDestroyView, and internalFindViewById then returns null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Starts true and is false only between onCreateView and onDestroyView. It is volatile so that
     * a write on the main thread is visible to any other thread reading it in stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that init_ registers the fragment on it; the
        // previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so appMeta is already set if the parent's onCreate
        // uses it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = this.contentView_;
        if (view == null) {
            return null;
        } else {
            return view.findViewById(id);
        }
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
        // Views bound in onViewChanged are cleared so that none outlives the destroyed view; the
        // next onViewCreated binds them again.
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = BDBApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the listener registered in onCreate, this fragment, passing this
        // fragment as the source of view lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDBList583M2Fragment_ .FragmentBuilder_ builder() {
        return new BDBList583M2Fragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null when nothing was stored for the class. The cast is unchecked, so the
        // value's type depends on putBean's signature.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so an id missing from the layout, or a
        // null content view, leaves the field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A button absent from the layout is skipped rather than causing a failure; a button that
        // is present forwards its clicks to onOptionConfirmClick or onOptionCancelClick.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDBList583M2Fragment_ .this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDBList583M2Fragment_ .this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews runs only after every view field and click listener above has been set.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Before onCreateView and after onDestroyView, the loading effect is left alone because
        // the views it would touch are not attached.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with no delay and an empty id, so a caller
        // on any thread can request it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDBList583M2Fragment_ .super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task on the background executor with an empty id and serial and
        // no delay. Any throwable goes to the default uncaught exception handler so it is not lost
        // on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    BDBList583M2Fragment_ .super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDBList583M2Fragment_ .FragmentBuilder_, BDBList583M2Fragment>
    {


        @Override
        public BDBList583M2Fragment build() {
            // Creates the subclass that performs the injection and attaches the arguments
            // collected through the builder.
            BDBList583M2Fragment_ fragment_ = new BDBList583M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
