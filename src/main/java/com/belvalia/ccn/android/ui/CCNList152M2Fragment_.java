/*
 * Subclass of CCNList152M2Fragment with the same lifecycle and threading wiring as the core
 * variant. onCreate installs a private OnViewChangedNotifier, registers the fragment and sets
 * appMeta before the superclass runs. onCreateView records the root view, and onViewCreated
 * triggers onViewChanged, which binds fields, attaches the confirm and cancel handlers and finally
 * calls afterViews. onDestroyView releases the view references and raises viewDestroyed_ for
 * stopLoadingEffect. showFileUploadingErrorMessge is sent to the main thread and doReportTask to a
 * background thread, and builder() creates instances with arguments.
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

public final class CCNList152M2Fragment_
    extends CCNList152M2Fragment
    implements HasViews, OnViewChangedListener, BeanHolder {

    /**
     * Holds the root view while one exists; internalFindViewById returns null whenever this is
     * null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * True until onCreateView and again after onDestroyView. It is volatile because
     * stopLoadingEffect may read it from another thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Registration in init_ goes to the notifier current at that moment, so this one is
        // installed first and the prior one restored after super.onCreate.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate, so that the inherited onCreate can already read appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View _view = contentView_;
        // Returns null while no view exists. The unchecked cast fails only at the caller's
        // assignment when the type does not match.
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
        // Releases the destroyed view tree; the next onViewChanged rebinds these fields.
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
        // Called after the superclass onViewCreated, so handlers bind to a complete view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNList152M2Fragment_.FragmentBuilder_ builder() {
        return new CCNList152M2Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T >T getBean(Class<T> clazz) {
        // Returns null when nothing was stored under that exact class.
        return ((T) beans_.get(clazz));
    }

    public <T >void putBean(Class<T> clazz, T bean) {
        // Replaces any bean already stored under that class.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null rather than failing here.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Each handler is attached only when its button is present.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CCNList152M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CCNList152M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews comes after every field assignment above.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the superclass call once the view is gone, because its fields have been nulled.
        if (viewDestroyed_) {
            //exit
            return ;
        }
        super.stopLoadingEffect();
    }

    protected void showFileUploadingErrorMessge() {
        // Moves the superclass call onto the main thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList152M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The superclass work runs off the main thread here.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNList152M2Fragment_.super.doReportTask(btn);

                } catch (final Throwable e) {
                    // Hands failures to the default uncaught exception handler instead of dropping
                    // them.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNList152M2Fragment_.FragmentBuilder_, CCNList152M2Fragment> {


        @Override
        public CCNList152M2Fragment build() {
            CCNList152M2Fragment_ fragment_ = new CCNList152M2Fragment_();
            // Attaches the collected arguments to the new subclass instance.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
