/*
 * Gives LVEList112M2Fragment the AndroidAnnotations lifecycle wiring. onCreate swaps in this
 * instance's notifier while init_ registers the listener and sets appMeta, and then restores the
 * earlier notifier. After the view is created, the notifier calls onViewChanged, which binds the
 * search and query views, attaches the confirm and cancel clicks and runs afterViews. Teardown
 * clears those references and sets viewDestroyed_, which guards stopLoadingEffect. Report tasks go
 * to a background thread, the upload error message goes to the UI thread, and FragmentBuilder_
 * creates instances.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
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

public final class LVEList112M2Fragment_
    extends LVEList112M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
    {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * True until onCreateView runs and again after onDestroyView, and stopLoadingEffect is skipped
     * in both states. Volatile makes the flag visible across threads.
     */
    private volatile boolean viewDestroyed_ = true
    ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier notifier is put back once super.onCreate returns, so only this fragment's
        // notifier receives the registration made in init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs ahead of super.onCreate so appMeta and the listener registration exist during the
        // parent's creation.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null while there is no root view, so lookups before creation or after destruction
        // return nothing.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the parent's root for internalFindViewById and marks the view live.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // References are cleared after the parent's teardown, and the flag is set last so that
        // stopLoadingEffect stops acting.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after the parent's onViewCreated means the view tree is complete before
        // onViewChanged binds it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * getBean returns null for a class never put, and putBean replaces any earlier bean of the
     * same class.
     */
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // These ids resolve through com.belvalia.bdd.R; any id missing from the layout binds null,
        // and its listener is skipped.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        // The casts assume these ids name a TextView and a FrameLayout in the layout.
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVEList112M2Fragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVEList112M2Fragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs last, once fields are bound and both listeners are attached.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Drops a late call made after onDestroyView so the parent never acts on released views.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with an empty id and zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LVEList112M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task off the calling thread with an empty id and serial and
        // zero delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LVEList112M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Errors are routed to the default uncaught exception handler so they are not
                    // swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * build always yields this subclass carrying args, so built fragments get the wiring above.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LVEList112M2Fragment>
    {


        @Override
        public LVEList112M2Fragment build() {
            LVEList112M2Fragment_ fragment_ = new LVEList112M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
