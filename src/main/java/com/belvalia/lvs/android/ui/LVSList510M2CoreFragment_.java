/*
 * Wraps the leave balance list fragment. onCreate swaps in this fragment's notifier, and init_
 * registers the fragment as a view listener and injects appMeta, all before the base onCreate
 * resolves the function and its pages. Once the base onViewCreated has run, the notifier calls
 * onViewChanged. That method binds the search hint, result count and query block, attaches the
 * option button clicks and calls afterViews. contentView_ and viewDestroyed_ follow the view
 * lifecycle to guard lookups and stopLoadingEffect. The report task runs on a background thread
 * and the upload error message on the UI thread.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lvs.R;
import com.belvalia.lvs.android.meta.LVSApp_;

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
 * Generated subclass of LVSList510M2CoreFragment for page "List510M2": it injects appMeta, binds
 * the list's search hint, result count, query block and option buttons, tracks the content view
 * for view lookups, and moves the annotated base-class calls onto the UI or a background thread.
 */
public final class LVSList510M2CoreFragment_
    extends LVSList510M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the current root view and is cleared in onDestroyView, so internalFindViewById returns
     * null when no view exists.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Set true while no view exists and false from onCreateView until onDestroyView. It is
     * volatile so a reading thread sees the latest value.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current means the registration in init_ targets
        // onViewChangedNotifier_. The previous notifier is restored once creation finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This ordering is required: the base onCreate immediately calls appMeta.getFunction,
        // which fails unless init_ has already set appMeta.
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
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // From here on stopLoadingEffect is allowed to reach the base class.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The root view and the bound fields are dropped together so nothing keeps the old
        // hierarchy alive. The flag is set last so stopLoadingEffect stops reaching the base
        // class.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LVSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This calls onViewChanged on this fragment, since init_ registered it with this notifier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVSList510M2CoreFragment_.FragmentBuilder_ builder() {
        return new LVSList510M2CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through contentView_. An id missing from the layout leaves its field
        // null, and a view of another class makes the cast throw.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // The confirm and cancel buttons are optional, so a click handler is attached only when a
        // button is found.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LVSList510M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LVSList510M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // This is called after all binding, so afterViews can rely on the fields and click
        // handlers set above.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // This check drops the call when the view is gone, for example when loading finishes after
        // the user has left the page.
        if (!viewDestroyed_) {
            LVSList510M2CoreFragment_.super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                // The qualified super call reaches the base method. A plain call would re-enter
                // this override and keep reposting.
                LVSList510M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton cgButton) {
        // The caller returns at once, and the base report runs on a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    LVSList510M2CoreFragment_.super.doReportTask(cgButton);
                } catch (final Throwable e) {
                    // Anything thrown goes to the default uncaught-exception handler instead of
                    // disappearing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LVSList510M2CoreFragment_.FragmentBuilder_, LVSList510M2CoreFragment>
    {

        @Override
        public LVSList510M2CoreFragment build() {
            // The builder creates this subclass, so the appMeta injection that the base onCreate
            // depends on is in place.
            LVSList510M2CoreFragment_ fragment_ = new LVSList510M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
