/*
 * A fragment subclass built on AndroidAnnotations that adds view binding, click wiring, thread
 * dispatch and a builder on top of HRSList731M12Fragment. In onCreate it installs its own
 * OnViewChangedNotifier, registers itself and sets appMeta, then runs the superclass onCreate and
 * restores the previous notifier. onCreateView keeps the root view, and onViewCreated fires the
 * notifier, which calls onViewChanged to look up views, attach listeners and call afterViews.
 * onDestroyView clears the view references and raises viewDestroyed_, which stopLoadingEffect
 * checks.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class HRSList731M12Fragment_
    extends HRSList731M12Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the superclass onCreateView; it is null before the view exists and
     * after onDestroyView, and internalFindViewById searches under it.
     */
    private View contentView_;
    /**
     * Per-fragment notifier that holds the listener registered during onCreate and is fired once
     * the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for the BeanHolder contract, keyed by class, so a second putBean with the same
     * class replaces the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so that stopLoadingEffect does nothing until onCreateView has produced a view.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one while init_ runs, so the static
        // registerOnViewChangedListener call adds the listener to it; the previous notifier is put
        // back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // appMeta is set here, before the superclass onCreate, so the superclass can already use
        // it there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Lookups before onCreateView or after onDestroyView get null instead of failing.
        if (view == null) {
            return null;
        }
        return((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // From here until onDestroyView, stopLoadingEffect reaches the superclass.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references keeps the destroyed view tree from being held by the fragment,
        // which can outlive its view.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // HRSApp_.getInstance_ is given the activity the fragment is attached to.
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has finished its own onViewCreated, so onViewChanged sees the
        // complete view tree.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public<T> T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so a view missing from the layout leaves
        // its field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A click listener is attached only if the layout has the button; without it the matching
        // handler is never called.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList731M12Fragment_.this.onOptionConfirmClick();
                }
            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList731M12Fragment_.this.onOptionCancelClick();
                }
            }
            );
        }
        // Called last, so afterViews can rely on every field above already being bound.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // A loading effect that ends after the view is gone is ignored, so the superclass never
        // touches views that were released.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The superclass method is posted to the UI thread with no delay, so callers may invoke it
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList731M12Fragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0L);
    }

    @Override
    protected void updateOptionUiHelper() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList731M12Fragment_.super.updateOptionUiHelper();
            }
        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Moves the report work to a background thread; the empty id and serial strings and the
        // zero delay add no grouping and no wait.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSList731M12Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Anything thrown on the background thread goes to the default
                    // uncaught-exception handler instead of being lost with the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);

                }
            }
        });
    }

    /**
     * A fluent builder for the {@link com.belvalia.hrs.android.ui.HRSList731M12Fragment} fragment.
     * 
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, com.belvalia.hrs.android.ui.HRSList731M12Fragment>
    {


        @Override
        public com.belvalia.hrs.android.ui.HRSList731M12Fragment build() {
            // Building the subclass, not the base class, keeps the binding and threading above in
            // effect; args are the arguments gathered by the builder.
            HRSList731M12Fragment_ fragment_ = new HRSList731M12Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
