/*
 * Subclass of CCNList153M2Fragment with the same wiring as the core variant. During onCreate it
 * installs a private OnViewChangedNotifier, registers the fragment and sets appMeta before the
 * inherited onCreate loads its function and pages. onCreateView stores the root view, and
 * onViewCreated triggers onViewChanged, which binds fields, attaches the confirm and cancel
 * handlers and calls afterViews last. onDestroyView drops view references and raises
 * viewDestroyed_ for stopLoadingEffect. showFileUploadingErrorMessge is moved to the main thread
 * and doReportTask to a background thread, and builder() creates configured instances.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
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

public final class CCNList153M2Fragment_
    extends CCNList153M2Fragment
    implements HasViews, OnViewChangedListener, BeanHolder {

    /**
     * Holds the root view; lookups return null whenever it is null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * True while no view exists. It is volatile for reads from threads other than the main thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The prior notifier is restored after super.onCreate, so only this fragment registers on
        // its own notifier.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs first so that appMeta is set before the inherited onCreate uses it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View _view = contentView_;
        // Returns null with no view. The unchecked cast defers any type mismatch to the caller.
        return ((_view == null)?null:((T) _view.findViewById(id)));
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
        // Releases the destroyed views until onViewChanged binds them again.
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
        // Runs after the superclass onViewCreated completes.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList153M2Fragment_.FragmentBuilder_ builder() {
        return new CCNList153M2Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T >T getBean(Class<T> clazz) {
        // Returns null for a class with no stored bean.
        return ((T) beans_.get(clazz));
    }

    public <T >void putBean(Class<T> clazz, T bean) {
        // Replaces any existing bean for that class.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Handlers are attached only to buttons present in the layout.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CCNList153M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CCNList153M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Called after all bindings above are done.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns early after onDestroyView, since the view fields are null then.
        if (viewDestroyed_) {
            //exit
            return ;
        }
        super.stopLoadingEffect();
    }

    protected void showFileUploadingErrorMessge() {
        // Moves the superclass call to the main thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList153M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The report work runs off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNList153M2Fragment_.super.doReportTask(btn);

                } catch (final Throwable e) {
                    // Reports failures through the default uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList153M2Fragment_.FragmentBuilder_, CCNList153M2Fragment> {


        @Override
        public CCNList153M2Fragment build() {
            CCNList153M2Fragment_ fragment_ = new CCNList153M2Fragment_();
            // Attaches the builder's arguments before returning the new instance.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
