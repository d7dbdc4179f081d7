/*
 * Fragment subclass that connects LVEList101M2Fragment, and so the 101M list with its custom
 * search hint, to the AndroidAnnotations view and bean helpers. onCreate makes this fragment's
 * OnViewChangedNotifier current, registers itself and sets appMeta before the inherited onCreate,
 * which uses appMeta at once. After the view exists, onViewCreated fires onViewChanged, which
 * binds the inherited view fields and the confirm and cancel clicks and then calls afterViews.
 * contentView_ and viewDestroyed_ mark whether a view is alive, which gates view lookups and
 * stopLoadingEffect. Report work goes to a background executor, the upload error message is posted
 * to the UI thread, and the builder creates instances that carry an argument bundle.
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

public final class LVEList101M2Fragment_
    extends LVEList101M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registered in init_; onViewCreated triggers it by calling
     * notifyViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Maps each class to one bean; storing again under the same class replaces the old one.
     */
    private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object >();
    /**
     * Set in onCreateView and nulled in onDestroyView; every view lookup goes through it.
     */
    private View contentView_;
    /**
     * True until the first view is created and again after it is destroyed; volatile so the flag
     * is seen across threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so that init_ registers with it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to precede the inherited onCreate, which calls appMeta.getFunction and would fail on
        // a null appMeta.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the previous notifier back once setup is done.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "SameReturnValue"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Null when no view is alive; the unchecked cast defers any type error to where the result
        // is assigned.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Cleared only after the view has been produced.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown sees the fields still set; they are dropped afterwards so the old
        // view tree can be freed.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        // stopLoadingEffect becomes a no-op from this point.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The activity supplies the context, so it must be attached when onCreate runs.
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inherited onViewCreated completes before any field is bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVEList101M2Fragment_ .FragmentBuilder_ builder() {
        return new LVEList101M2Fragment_ .FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "SameReturnValue"
    })
    @Override
    public<T >
    T getBean(Class<T> clazz) {
        // Null for a class with no stored bean.
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings({
        "unchecked",
        "SameReturnValue"
    })
    @Override
    public<T >
    void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // An id that is not in the layout leaves its field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A missing button gets no listener, and no error is raised.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }

            }
            );
        }
        // Comes last, so it sees all bindings in place.
        afterViews();
    }

    // Skipped once the view has been destroyed.
    @Override
    protected void stopLoadingEffect() {
        // Stops the parent from reaching views that no longer exist.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    // Posted to the UI thread.
    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted to the main thread with no delay, so callers on any thread may use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Reaches the parent's method; a plain call would run this override again.
                LVEList101M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(CgButton btn) {
        // The caller returns immediately while the report runs in the background.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LVEList101M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Hands any throwable to the default uncaught handler instead of losing it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LVEList101M2Fragment_ .FragmentBuilder_, LVEList101M2Fragment>
    {


        @Override
        public LVEList101M2Fragment build() {
            // Creates this subclass so the wiring above is active, with the collected args
            // attached.
            LVEList101M2Fragment_ fragment_ = new LVEList101M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
