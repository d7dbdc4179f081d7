/*
 * Subclass of CCNList152M2CoreFragment that adds lifecycle wiring, view lookup and thread
 * switching around the superclass list screen. In onCreate it installs its own
 * OnViewChangedNotifier, registers itself on it and sets appMeta before the superclass runs.
 * onCreateView keeps the root view, and onViewCreated then fires onViewChanged, which binds the
 * view fields, attaches the confirm and cancel click handlers and calls afterViews. onDestroyView
 * clears those references and sets viewDestroyed_, which stopLoadingEffect checks.
 * showFileUploadingErrorMessge is moved onto the main thread and doReportTask onto a background
 * thread, and instances are made through builder().
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.meta.CCNApp_;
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

public final class CCNList152M2CoreFragment_
    extends CCNList152M2CoreFragment
    implements HasViews, OnViewChangedListener, BeanHolder {

    /**
     * Root view from the superclass's onCreateView. It is null before that call and after
     * onDestroyView, and in both cases internalFindViewById returns null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Starts true because no view exists yet. It is volatile so that a change made on the main
     * thread is visible to whichever thread calls stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The notifier swap covers only init_ and the superclass onCreate, so the registration in
        // init_ lands on this fragment's own notifier. The previous notifier is put back
        // afterwards, even when it was null.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so that appMeta is already set when the superclass
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View _view = contentView_;
        // The cast is unchecked. If the id belongs to a view of another type, the
        // ClassCastException surfaces at the caller's assignment.
        return ((_view == null)?null:((T) _view.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Cleared only after the superclass has produced the view, so stopLoadingEffect stays a
        // no-op until then.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references keeps the destroyed view tree from being held by the fragment;
        // onViewChanged binds them again on the next view creation.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass onViewCreated, so onViewChanged and afterViews see a fully
        // created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList152M2CoreFragment_.FragmentBuilder_ builder() {
        return new CCNList152M2CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T >T getBean(Class<T> clazz) {
        // Returns null when no bean was stored for that exact class key.
        return ((T) beans_.get(clazz));
    }

    public <T >void putBean(Class<T> clazz, T bean) {
        // A second put with the same class replaces the earlier bean.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the layout lacks that id, so these fields can be null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Click handlers are attached only when the button exists in the inflated layout.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CCNList152M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CCNList152M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews is called last, so it can rely on the fields bound above.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns early while no view exists, so a late call does not reach the view fields that
        // onDestroyView nulled.
        if (viewDestroyed_) {
            //exit
            return ;
        }
        super.stopLoadingEffect();
    }

    protected void showFileUploadingErrorMessge() {
        // Posts the superclass method to the main-thread executor with no delay, so callers on any
        // thread can use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList152M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the superclass report task on a background thread, so it must not touch views
        // directly.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNList152M2CoreFragment_.super.doReportTask(btn);

                } catch (final Throwable e) {
                    // Forwards any failure to the default uncaught exception handler, so it is not
                    // silently lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList152M2CoreFragment_.FragmentBuilder_, CCNList152M2CoreFragment> {


        @Override
        public CCNList152M2CoreFragment build() {
            CCNList152M2CoreFragment_ fragment_ = new CCNList152M2CoreFragment_();
            // Creates the subclass and attaches the builder's argument bundle, but returns it
            // under the superclass type.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
