/*
 * Wraps SFTGrid102M22CoreFragment with view lookup, click handling and thread dispatch. onCreate
 * briefly makes this instance's notifier current so init_ can register the fragment and set
 * appMeta before super.onCreate. The root from onCreateView is kept for internalFindViewById, and
 * onViewCreated fires the notifier. That runs onViewChanged, which binds itemList, labelTx and
 * addButton, routes add clicks to onAddButtonClick and calls afterViews. onDestroyView clears the
 * root and those fields. showFileUploadingErrorMessge is sent to the UI thread and doReportTask to
 * a background thread, both delegating to the superclass.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * Subclass that wires views, beans and threading around SFTGrid102M22CoreFragment; build instances
 * through builder() so this subclass is the one created.
 */
public final class SFTGrid102M22CoreFragment_
        extends SFTGrid102M22CoreFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Receives the registration made in init_ and is fired from onViewCreated once the root view
     * is available.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean map local to this fragment; an absent class yields null from getBean, and
     * putBean replaces any earlier entry.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this notifier only for the duration of init_ and super.onCreate, then restores
        // the previous one so registrations from other instances stay separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no root is held, before onCreateView or after onDestroyView, so
        // binding at those points gives null fields.
        return (contentView_ == null)? null :((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after super.onDestroyView so the old hierarchy is not reachable through lookups
        // or the view fields.
        contentView_ = null;
        itemList = null;
        labelTx = null;
        addButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The hosting activity is available in onCreate, so appMeta is set before any view work
        // begins.
        appMeta = SFTApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SFTGrid102M22CoreFragment_.FragmentBuilder_ builder() {
        return new SFTGrid102M22CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T extends Object> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        itemList = ((LinearLayout) hasViews.internalFindViewById(R.id.item_list));
        labelTx = ((TextView) hasViews.internalFindViewById(R.id.label));
        addButton = ((TextView) hasViews.internalFindViewById(R.id.add_button));
        // A layout without add_button gets no click handler, but afterViews still runs.
        if (addButton != null) {
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SFTGrid102M22CoreFragment_.this.onAddButtonClick();
                }
            });
        }
        afterViews();
    }

    protected void showFileUploadingErrorMessge() {
        // Posts to the UI thread with zero delay so the superclass message can be triggered from a
        // worker thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SFTGrid102M22CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    protected void doReportTask(final CgButton button) {
        // Returns immediately and runs the superclass report on a background thread; a Throwable
        // is routed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SFTGrid102M22CoreFragment_.super.doReportTask(button);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @SuppressWarnings("unused")
    public static class FragmentBuilder_
            extends FragmentBuilder<SFTGrid102M22CoreFragment_.FragmentBuilder_, SFTGrid102M22CoreFragment> {


        @Override
        public SFTGrid102M22CoreFragment build() {
            // Creates this subclass instead of the base fragment and gives it the arguments the
            // builder gathered.
            SFTGrid102M22CoreFragment_ fragment_ = new SFTGrid102M22CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
