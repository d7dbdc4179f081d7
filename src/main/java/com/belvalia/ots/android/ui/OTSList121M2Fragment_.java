/*
 * Adds AndroidAnnotations lifecycle plumbing to OTSList121M2Fragment, so its filterItemsForOption
 * override, which keeps only items whose btnDisplayMap flags the button's field code, comes along.
 * During onCreate it makes its own notifier current, registers with it, injects appMeta and
 * restores the old notifier. Once onViewCreated fires the notifier, onViewChanged binds the search
 * result and query views from the com.belvalia.bdd R ids, hooks the option buttons and calls
 * afterViews. viewDestroyed_ tracks whether a view exists, and stopLoadingEffect honours it.
 * Reporting runs off the main thread and the upload error message runs on it.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.ots.android.meta.OTSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OTSList121M2Fragment_
    extends OTSList121M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Own notifier for this instance; onViewCreated fires it and it calls back onViewChanged on
     * the listener registered in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Class-keyed bean storage behind getBean and putBean; an absent class gives null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * True until onCreateView returns a view, and true again after onDestroyView; volatile for
     * visibility across threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier before init_ makes registerOnViewChangedListener target it;
        // the previous notifier is put back once creation is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // appMeta has been assigned by init_ before the superclass's onCreate starts.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever there is no content view, so lookups made outside the view's lifetime
        // return null; the generic cast is unchecked.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // References are cleared after the superclass's teardown, and the flag makes later
        // stopLoadingEffect calls no-ops.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = OTSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires only after super.onViewCreated, when contentView_ is already
        // available for the lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids come from com.belvalia.bdd.R; an id absent from the inflated layout leaves its field
        // null, and a widget of another type fails the cast.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each option button gets a listener only if the layout contains it.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OTSList121M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OTSList121M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews runs once all fields and listeners are in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Calls arriving while no view exists are dropped rather than touching released views.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The superclass method is queued on the main thread with zero delay, so callers need not
        // be on it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                OTSList121M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The superclass report runs on a background task with empty id and serial and no delay;
        // this method returns before it finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    OTSList121M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Failures inside the task go to the default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OTSList121M2Fragment_.FragmentBuilder_, OTSList121M2Fragment>
    {


        @Override
        public OTSList121M2Fragment build() {
            // Instantiates the wrapper subclass and sets the builder's args Bundle as its
            // arguments.
            OTSList121M2Fragment_ fragment_ = new OTSList121M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
