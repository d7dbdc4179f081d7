/*
 * Wires BDBList584M2Fragment into the fragment lifecycle. onCreate registers the fragment on its
 * own notifier and sets appMeta before BDBList584M2CoreFragment.onCreate reads it; onCreateView
 * stores the root view; onViewCreated triggers onViewChanged, which binds the search and query
 * views and the option buttons and then calls afterViews. onDestroyView releases those references
 * and raises the view-destroyed flag checked by stopLoadingEffect. The error message is shown on
 * the UI thread and the report task runs in the background.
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

public final class BDBList584M2Fragment_
    extends BDBList584M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view kept from onCreateView; null before it and after onDestroyView, and
     * internalFindViewById then returns null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * False only while a view exists; volatile so the main thread's updates reach other threads
     * that call stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is replaced by this fragment's own while init_ registers the
        // fragment, then put back after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // appMeta has to be set here first: BDBList584M2CoreFragment.onCreate calls
        // appMeta.getFunction and would fail on null.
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
        // View fields from onViewChanged are released with the view and bound again on the next
        // onViewCreated.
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
        // Notifies the fragment registered in init_, passing this fragment so its lookups search
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDBList584M2Fragment_ .FragmentBuilder_ builder() {
        return new BDBList584M2Fragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Gives null for an unknown class; the unchecked cast trusts the type stored through
        // putBean.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        // A repeat put under the same class replaces the stored bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id, or a null content view, makes these lookups return null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Only buttons found in the layout get a click listener; each one forwards to
        // onOptionConfirmClick or onOptionCancelClick.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDBList584M2Fragment_ .this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDBList584M2Fragment_ .this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs after all view fields and listeners are assigned.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Does nothing unless a view is attached, so the parent never reaches views that are gone
        // or not yet built.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    protected void showFileUploadingErrorMessge() {
        // Shows the parent's message on the UI thread with no delay and an empty id, whichever
        // thread asks for it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDBList584M2Fragment_ .super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task on the background executor; a throwable is sent to the
        // default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    BDBList584M2Fragment_ .super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDBList584M2Fragment_ .FragmentBuilder_, BDBList584M2Fragment>
    {


        @Override
        public BDBList584M2Fragment build() {
            // Returns the injecting subclass with the builder's arguments attached.
            BDBList584M2Fragment_ fragment_ = new BDBList584M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
