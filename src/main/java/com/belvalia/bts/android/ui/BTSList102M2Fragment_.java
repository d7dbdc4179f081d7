/*
 * Subclass of BTSList102M2Fragment that hooks it into the AndroidAnnotations view and lifecycle
 * callbacks. During onCreate this fragment's notifier is installed and init_ registers the
 * listener and fills appMeta; afterwards the notifier that was current before is put back. Once
 * the view exists, onViewCreated triggers onViewChanged, which looks up the result hint, result
 * size and query control views, attaches confirm and cancel click handlers, and finally calls
 * afterViews. The viewDestroyed_ flag makes stopLoadingEffect a no-op while no view exists.
 * showFileUploadingErrorMessge is forwarded to the UI thread and doReportTask to a background
 * executor.
 */
package com.belvalia.bts.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.bts.android.meta.BTSApp_;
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

public final class BTSList102M2Fragment_
    extends BTSList102M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the root returned by onCreateView; internalFindViewById searches only inside it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();
    /**
     * True before onCreateView and again after onDestroyView; this is the sole condition checked
     * by stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier lets registerOnViewChangedListener in init_ attach to
        // onViewChangedNotifier_ rather than to another fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so appMeta is already set while the superclass
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View >T internalFindViewById(int id) {
        // Reads the field once, so the null check and the search use the same view.
        View view = contentView_;
        if (view == null) {
            return null;
        }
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
        // The root and the three bound views are cleared after the superclass finishes, and
        // viewDestroyed_ is set last.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = BTSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on the listener registered during onCreate, binding views against
        // the newly created root.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BTSList102M2Fragment_.FragmentBuilder_ builder() {
        return new BTSList102M2Fragment_.FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Gives null for a class that was never stored; the unchecked cast holds only because
        // putBean pairs each class with an instance of it.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids come from com.belvalia.bdd.R here; a missing id leaves the field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A missing option_confirm or option_cancel view is skipped, and that action then has no
        // click handler.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BTSList102M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BTSList102M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews is called only after all lookups and listeners are done.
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
        // Posts the superclass call to the main thread with zero delay, so it can be requested
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BTSList102M2Fragment_ .super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the superclass report on a background thread and routes any Throwable to the
        // default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BTSList102M2Fragment_ .super.doReportTask(btn);
                }
                catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BTSList102M2Fragment_.FragmentBuilder_, BTSList102M2Fragment>
    {


        @Override
        public BTSList102M2Fragment build() {
            // Returns the wiring subclass with the builder's arguments bundle attached.
            BTSList102M2Fragment_ fragment_ = new BTSList102M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
