/*
 * Adds view binding, click wiring, the application metadata and thread hand-offs to
 * LVEList131M2CoreFragment through the AndroidAnnotations API. onCreate makes this instance's
 * notifier current while init_ registers the fragment as its listener and looks up appMeta, then
 * puts the earlier notifier back. onCreateView keeps the inflated view, and after onViewCreated
 * the notifier calls onViewChanged, which finds the views in it, hooks up the confirm and cancel
 * clicks and finally runs afterViews. viewDestroyed_ is false only between onCreateView and
 * onDestroyView, and stopLoadingEffect does nothing outside that window. builder() returns a
 * FragmentBuilder_ whose build creates this subclass and attaches the collected arguments.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lve.R;
import com.belvalia.lve.android.meta.LVEApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVEList131M2CoreFragment_ extends LVEList131M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; listeners registered while it is current get onViewChanged when
     * onViewCreated calls notifyViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * One bean per class key; a second putBean with the same class replaces the first.
     */
    private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object >();
    private View contentView_;
    /**
     * Starts true, so stopLoadingEffect is skipped until onCreateView runs; volatile makes a write
     * on one thread visible to reads on any other.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so the registration in init_
        // lands in this fragment's notifier and the caller's notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView; the cast is unchecked, so a type
     * mismatch surfaces as a ClassCastException where the caller assigns the result.
     */
    public <T extends View > T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so internalFindViewById can search it when onViewChanged runs from onViewCreated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root view and the bound views so the fragment holds none of them after the
        // view is gone.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so appMeta is already available while the superclass
        // onCreate runs.
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notified only after the superclass has finished its own view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVEList131M2CoreFragment_.FragmentBuilder_ builder() {
        return new LVEList131M2CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T > T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves the matching field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A listener is attached only when the view exists in the layout.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    LVEList131M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    LVEList131M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs last, after every field above is bound and the click listeners are set.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Covers both a view not yet created and one already destroyed.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The superclass message is posted to the UI thread with no delay, so this override can be
        // called from a background task.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                LVEList131M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the superclass report task on a background thread; any throwable goes to the
        // default uncaught-exception handler instead of being lost in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    LVEList131M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * A fluent builder for the {@link com.belvalia.lve.android.ui.LVEList131M2CoreFragment} fragment.
     * 
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<LVEList131M2CoreFragment_.FragmentBuilder_, LVEList131M2CoreFragment>
    {


        @Override
        public LVEList131M2CoreFragment build() {
            // Creating the subclass rather than the core class is what brings in the bindings
            // above.
            LVEList131M2CoreFragment_ fragment_ = new LVEList131M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
