/*
 * Extends HRSGrid750M6Fragment with view binding, click wiring, thread routing and appMeta
 * injection. In onCreate the fragment registers with its own notifier and gets appMeta.
 * onCreateView keeps the inflated root, and onViewCreated fires the notifier. That makes
 * onViewChanged look up itemList, labelTx and addButton, hook the add click and then call
 * afterViews. showFileUploadingErrorMessge runs the base method on the main thread and
 * doReportTask runs it on a background thread. onDestroyView clears the root and the bound fields,
 * so the next view creation binds them afresh.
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

public final class HRSGrid750M6Fragment_
    extends HRSGrid750M6Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bean store for the BeanHolder interface, keyed by exact class; a second putBean with the
     * same class replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one, so the registration in init_ and any
        // made during super.onCreate go into it; the previous notifier is restored afterwards so
        // later components register elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so appMeta is already set when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView stores it and after onDestroyView clears it, so
        // lookups in those windows return null instead of throwing.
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
        // Clearing these after the base teardown keeps the destroyed view tree from being held
        // while the fragment object lives on; onViewChanged fills them again on the next view
        // creation.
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
        // Fires after the base onViewCreated, when contentView_ is already set, so the id lookups
        // in onViewChanged can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSGrid750M6Fragment_.FragmentBuilder_ builder() {
        return new HRSGrid750M6Fragment_.FragmentBuilder_();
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
        // Each id that the inflated layout lacks leaves its field null, because
        // internalFindViewById returns the plain findViewById result.
        itemList = ((LinearLayout) hasViews.internalFindViewById(R.id.item_list));
        labelTx = ((TextView) hasViews.internalFindViewById(R.id.label));
        addButton = ((TextView) hasViews.internalFindViewById(R.id.add_button));
        // When the layout has no add button, click wiring is skipped but afterViews still runs.
        if (addButton!= null) {
            addButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSGrid750M6Fragment_.this.onAddButtonClick();
                }

            }
            );
        }
        afterViews();
    }

    protected void showFileUploadingErrorMessge() {
        // Posts the base method to the main thread with zero delay, so any thread may call this;
        // it returns before the message is shown.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSGrid750M6Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Returns at once and runs the base method on BackgroundExecutor's pool; a Throwable from
        // it goes to the default uncaught-exception handler on the worker thread, not to the
        // caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    HRSGrid750M6Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSGrid750M6Fragment_.FragmentBuilder_, HRSGrid750M6Fragment>
    {


        @Override
        public HRSGrid750M6Fragment build() {
            // Creates the subclass rather than the base type, so the wiring above is present, and
            // attaches the args bundle filled through the inherited FragmentBuilder methods.
            HRSGrid750M6Fragment_ fragment_ = new HRSGrid750M6Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
