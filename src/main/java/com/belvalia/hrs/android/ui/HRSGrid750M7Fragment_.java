/*
 * Extends HRSGrid750M7Fragment so it binds its three views, wires the add click and routes two
 * base methods to other threads. Setup has a fixed order. onCreate registers the fragment with its
 * own notifier and sets appMeta. onCreateView stores the root, and onViewCreated fires the
 * notifier. onViewChanged then looks up itemList, labelTx and addButton, sets the click listener
 * and calls afterViews. onDestroyView empties the root and fields, and the same sequence refills
 * them on the next view creation. builder() creates instances and carries the argument bundle into
 * the new fragment.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSGrid750M7Fragment_
    extends HRSGrid750M7Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Map backing getBean and putBean; keys are matched by exact class, and putting the same class
     * again overwrites.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily installs this fragment's notifier as the current one so the registration in
        // init_ and any made by the base onCreate land in it, then restores the former one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Precedes super.onCreate so appMeta is set before the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No root exists before onCreateView or after onDestroyView; lookups then return null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Runs after the base teardown so the base still sees the fields; clearing them stops the
        // destroyed views from being retained.
        super.onDestroyView();
        contentView_ = null;
        itemList = null;
        labelTx = null;
        addButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged only now, after contentView_ has been stored by onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSGrid750M7Fragment_.FragmentBuilder_ builder() {
        return new HRSGrid750M7Fragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields whose ids the layout lacks are left null.
        itemList = ((LinearLayout) hasViews.internalFindViewById(R.id.item_list));
        labelTx = ((TextView) hasViews.internalFindViewById(R.id.label));
        addButton = ((TextView) hasViews.internalFindViewById(R.id.add_button));
        // No add button means no listener, but afterViews is still called.
        if (addButton!= null) {
            addButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSGrid750M7Fragment_.this.onAddButtonClick();
                }

            }
            );
        }
        afterViews();
    }

    protected void showFileUploadingErrorMessge() {
        // Queues the base method on the main thread with zero delay and returns immediately.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSGrid750M7Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Hands the base method to BackgroundExecutor and returns without waiting; a failure
        // inside is reported to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    HRSGrid750M7Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSGrid750M7Fragment_.FragmentBuilder_, HRSGrid750M7Fragment>
    {


        @Override
        public HRSGrid750M7Fragment build() {
            // Instantiates the subclass so all wiring applies, and gives it the args gathered by
            // the builder.
            HRSGrid750M7Fragment_ fragment_ = new HRSGrid750M7Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
