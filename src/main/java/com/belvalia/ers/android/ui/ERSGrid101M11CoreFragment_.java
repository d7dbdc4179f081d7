/*
 * Binds a grid page fragment at run time: onCreate makes this fragment's notifier current while
 * init_ registers it and injects appMeta, onCreateView keeps the root view, and onViewCreated
 * fires the notifier so onViewChanged finds the list, label and add button and then calls
 * afterViews. onDestroyView drops those views until the next view is bound the same way, and the
 * nested builder always creates this subclass.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.ers.R;
import com.belvalia.ers.android.meta.ERSApp_;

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
 * Generated subclass of ERSGrid101M11CoreFragment for page "Grid101M11": it injects appMeta, binds
 * the grid's item list, label and add button, tracks the content view for view lookups, and moves
 * the annotated base-class calls onto the UI or a background thread.
 */
public final class ERSGrid101M11CoreFragment_
    extends ERSGrid101M11CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Only root searched by internalFindViewById; it is null before onCreateView and after
     * onDestroyView, and then every lookup gives null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so this fragment's
        // own notifier is swapped in around init_ and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the base returns null, every bound field stays null and no click listener is set.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the destroyed views be freed; the listener registered in onCreate
        // binds the next view.
        contentView_ = null;
        itemList = null;
        labelTx = null;
        addButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = ERSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set contentView_, so the lookups in onViewChanged can find
        // the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ERSGrid101M11CoreFragment_.FragmentBuilder_ builder() {
        return new ERSGrid101M11CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(key));
    }

    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        itemList = ((LinearLayout) hasViews.internalFindViewById(R.id.item_list));
        labelTx = ((TextView) hasViews.internalFindViewById(R.id.label));
        addButton = ((TextView) hasViews.internalFindViewById(R.id.add_button));
        if (addButton!= null) {
            addButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ERSGrid101M11CoreFragment_.this.onAddButtonClick();
                }

            }
            );
        }
        // Called last so the base class sees all three fields already set.
        afterViews();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the base method to the main thread with no delay, so it may be called from any
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ERSGrid101M11CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton cgButton) {
        // Returns at once; the base method runs later on a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ERSGrid101M11CoreFragment_.super.doReportTask(cgButton);
                } catch (final Throwable e) {
                    // Errors go to the default uncaught-exception handler instead of being lost on
                    // the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ERSGrid101M11CoreFragment_.FragmentBuilder_, ERSGrid101M11CoreFragment>
    {

        @Override
        public ERSGrid101M11CoreFragment build() {
            // Creates this subclass, not the base, so the injection and view binding above take
            // place.
            ERSGrid101M11CoreFragment_ fragment_ = new ERSGrid101M11CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
