/*
 * Adds view binding, click handling, background and main-thread routing and appMeta injection to
 * HRSGrid750M7CoreFragment. In onCreate the fragment registers itself with a private notifier and
 * gets its appMeta. Once the base onCreateView has produced a root, that root is kept in
 * contentView_. onViewCreated then fires the notifier, and onViewChanged looks up itemList,
 * labelTx and addButton, attaches the add click and finally calls afterViews. onDestroyView clears
 * the root and those fields again. Two base methods are wrapped so they run on the main thread and
 * on a background thread.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.R;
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

/**
 * Subclass that wires views, click handling, threading and injected fields around the base
 * fragment; it resolves ids through com.belvalia.hrs.R, unlike its siblings.
 */
public final class HRSGrid750M7CoreFragment_
    extends HRSGrid750M7CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds beans put through BeanHolder, one per exact class key; getBean returns null for a
     * class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is static, so it is swapped in only around init_ and super.onCreate
        // and then put back; registrations outside that window are not captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Placed before super.onCreate so the base onCreate already sees appMeta and this listener
        // registration.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Guards the window before onCreateView and after onDestroyView, when there is no root to
        // search.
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
        // Dropping these references lets the old view tree be released while the fragment
        // persists; a later onViewCreated pass rebinds them.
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
        // By now onCreateView has stored contentView_, which internalFindViewById needs for the
        // lookups in onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSGrid750M7CoreFragment_.FragmentBuilder_ builder() {
        return new HRSGrid750M7CoreFragment_.FragmentBuilder_();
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
        // The casts assume item_list is a LinearLayout and label and add_button are TextViews; an
        // id absent from the layout leaves its field null.
        itemList = ((LinearLayout) hasViews.internalFindViewById(R.id.item_list));
        labelTx = ((TextView) hasViews.internalFindViewById(R.id.label));
        addButton = ((TextView) hasViews.internalFindViewById(R.id.add_button));
        // The click listener is attached only if the button exists; afterViews runs either way.
        if (addButton!= null) {
            addButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSGrid750M7CoreFragment_.this.onAddButtonClick();
                }

            }
            );
        }
        // Runs last, after the three fields are bound.
        afterViews();
    }

    protected void showFileUploadingErrorMessge() {
        // Always posts to the main thread with no delay, even from the main thread, so the base
        // method runs after the current call returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSGrid750M7CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // The base method runs off the calling thread; errors cannot reach the caller and are
        // handed to the default uncaught-exception handler instead.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    HRSGrid750M7CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSGrid750M7CoreFragment_.FragmentBuilder_, HRSGrid750M7CoreFragment>
    {


        @Override
        public HRSGrid750M7CoreFragment build() {
            // Builds the wrapping subclass and passes it the builder's args bundle.
            HRSGrid750M7CoreFragment_ fragment_ = new HRSGrid750M7CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
