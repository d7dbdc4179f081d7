/*
 * Wraps HRSList740M2CoreFragment with lifecycle hooks, view lookup and thread dispatch. In
 * onCreate it installs its own OnViewChangedNotifier, registers itself and sets appMeta, all
 * before the parent's onCreate runs. After the view is created, onViewCreated calls onViewChanged.
 * That method binds the search-result and query views, attaches the confirm and cancel click
 * handlers and then calls afterViews. onDestroyView clears those references and sets
 * viewDestroyed_, which stopLoadingEffect checks. The upload error message is posted to the UI
 * thread, the report task runs on a background thread, and instances come from builder().
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.R;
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

public final class HRSList740M2CoreFragment_
    extends HRSList740M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the parent's onCreateView. It is null before creation and after
     * onDestroyView, and while it is null internalFindViewById returns null for every id.
     */
    private View contentView_;

    /**
     * Notifier owned by this instance, so listeners registered while it is installed in onCreate
     * attach here and not to another fragment's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Backing store for BeanHolder, keyed by class. It holds one value per class, and a second
     * putBean with the same key replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Starts true so stopLoadingEffect does nothing before onCreateView has run. It is volatile so
     * a value written on one thread is seen by readers on any other thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before. That notifier is put back
        // once super.onCreate finishes, so only registrations made in this window go to
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appMeta is assigned before super.onCreate, so the parent's onCreate can already read it.
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The flag is cleared only after the parent has produced the view, so stopLoadingEffect
        // stays a no-op until a view exists.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first. Then every view reference is dropped so none outlives the
        // destroyed view, and viewDestroyed_ is raised last.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment. Its lookups go through internalFindViewById and
        // resolve against the contentView_ that onCreateView has just stored.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the layout lacks that id. The casts throw ClassCastException
        // if the view found is of another type.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // A click handler is attached only to a button that the layout actually contains, and each
        // click goes to the parent's onOptionConfirmClick or onOptionCancelClick.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList740M2CoreFragment_ .this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList740M2CoreFragment_ .this.onOptionCancelClick();
                }

            }
            );
        }
        // afterViews runs only after every view field and click handler is in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Returns silently when the view is destroyed or not yet created, so the parent's method
        // never touches views that are absent.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with delay 0, so the call is safe from any
        // thread. The qualified super call reaches HRSList740M2CoreFragment's implementation and
        // skips this override.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList740M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's doReportTask on a background thread. Any Throwable it raises goes to
        // the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSList740M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSList740M2CoreFragment>
    {


        @Override
        public HRSList740M2CoreFragment build() {
            HRSList740M2CoreFragment_ fragment_ = new HRSList740M2CoreFragment_();
            fragment_ .setArguments(args);
            return fragment_;
        }

    }

}
