/*
 * A generated AndroidAnnotations subclass that binds views and lifecycle hooks for the calendar
 * check-in list. onCreate installs this fragment's notifier while init_ registers the fragment and
 * fetches the app metadata, then puts back the previous notifier. onCreateView keeps the root view
 * and marks it live. onViewCreated fires the notifier, which runs onViewChanged: it binds the view
 * fields and option buttons, then calls afterViews. onDestroyView clears those fields and marks
 * the view destroyed. Report work runs on a background executor, and the upload error message runs
 * on the UI thread.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ckn.android.meta.CKNApp_;
import com.belvalia.codegen.meta.CgButton;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CKNList112M2Fragment_
    extends CKNList112M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true and is only false between onCreateView and onDestroyView; volatile because it is
     * read from callbacks that may run on other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround init_ so registerOnViewChangedListener targets this fragment's
        // notifier and not a shared one; the old one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so appMeta is already set when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after it is destroyed, so bound fields become
        // null instead of causing a crash.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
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
        contentView_ = null;
        // Drops view references along with the root so the fragment holds no views while detached;
        // they are bound again on the next onViewChanged.
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        layout_calendar = null;
        viewDestroyed_ = true;
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CKNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the fields and then calls afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        layout_calendar = ((CalendarViewer) hasViews.internalFindViewById(R.id.calendar_viewer));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Layouts without the option buttons are allowed; they simply get no click handler.
        if (view_option_confirm != null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel != null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }

            }
            );
        }
        // Called last so afterViews sees every bound field, including layout_calendar.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the base loading-effect cleanup once the view is gone, for a load that finishes
        // after onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Uses an empty id and zero delay, so the base message runs on the UI thread as soon as
        // possible, or right away if already there.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CKNList112M2Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the base report task off the UI thread, with an empty id, zero delay and an empty
        // serial.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CKNList112M2Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Any Throwable goes to the thread's default handler, so a failing report
                    // behaves like an uncaught crash.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CKNList112M2Fragment>
    {


        @Override
        public CKNList112M2Fragment build() {
            // The builder always creates the generated subclass so the bindings above take effect;
            // args comes from the builder.
            CKNList112M2Fragment_ fragment_ = new CKNList112M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
