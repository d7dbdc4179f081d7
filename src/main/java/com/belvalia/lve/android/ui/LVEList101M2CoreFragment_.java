/*
 * Fragment subclass that connects LVEList101M2CoreFragment to the AndroidAnnotations view and bean
 * helpers. onCreate makes this fragment's OnViewChangedNotifier current, registers itself and sets
 * appMeta before the parent's onCreate, which needs appMeta at once. After the view exists,
 * onViewCreated fires onViewChanged, which binds the inherited view fields and the confirm and
 * cancel clicks and then calls afterViews. contentView_ and viewDestroyed_ record whether a view
 * is alive, which gates view lookups and stopLoadingEffect. Report work is sent to a background
 * executor, the upload error message is posted to the UI thread, and the builder creates instances
 * that carry an argument bundle.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lve.R;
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

public final class LVEList101M2CoreFragment_
    extends LVEList101M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate; onViewCreated fires them by calling
     * notifyViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One entry per class; putBean with a class that is already present overwrites the earlier
     * bean.
     */
    private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object >();
    /**
     * Non-null only between onCreateView and onDestroyView; view lookups search beneath it.
     */
    private View contentView_;
    /**
     * Starts true, so stopLoadingEffect does nothing until a view has been created; volatile so
     * reads on other threads see the latest write.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped before init_, so the registration in init_ goes to this
        // fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before the parent's onCreate, which calls appMeta.getFunction at once and
        // would throw if appMeta were null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so later registrations elsewhere do not reach this
        // fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "SameReturnValue"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Gives null when there is no view instead of failing; the unchecked cast means a type
        // mismatch shows up only at the caller's assignment.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Cleared only once the parent's view exists, which re-enables stopLoadingEffect.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Parent teardown runs while the view fields are still set; clearing them afterwards stops
        // the fragment from holding on to the old view tree.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        // From here on, stopLoadingEffect is skipped.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Uses the activity as the context, so the fragment must already be attached at onCreate.
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are bound only after the parent's onViewCreated returns, so they are still unset
        // during that call.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVEList101M2CoreFragment_ .FragmentBuilder_ builder() {
        return new LVEList101M2CoreFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "SameReturnValue"
    })
    @Override
    public<T >
    T getBean(Class<T> clazz) {
        // A class that was never stored gives null.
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
        // A missing id leaves the matching field null rather than throwing.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Click handlers are set only for buttons that are present in the layout; if a button is
        // absent, it is simply skipped.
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
        // Runs after every field and listener is in place.
        afterViews();
    }

    // Skipped once the view has been destroyed.
    @Override
    protected void stopLoadingEffect() {
        // Keeps the parent from reaching views that are gone, as when a load completes after the
        // view was destroyed.
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    // Posted to the UI thread.
    @Override
    protected void showFileUploadingErrorMessge() {
        // Zero delay and an empty id post the call to the main thread straight away, whatever
        // thread called this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call runs the parent's method, not this override.
                LVEList101M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(CgButton btn) {
        // Returns to the caller at once; the parent's report logic runs on a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LVEList101M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Throwables go to the default uncaught handler so that they are not silently
                    // lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LVEList101M2CoreFragment_ .FragmentBuilder_, LVEList101M2CoreFragment>
    {


        @Override
        public LVEList101M2CoreFragment build() {
            // Builds this subclass so the wiring above is active; args is the bundle the builder
            // has collected.
            LVEList101M2CoreFragment_ fragment_ = new LVEList101M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
