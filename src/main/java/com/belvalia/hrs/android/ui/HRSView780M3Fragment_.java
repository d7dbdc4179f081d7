/*
 * Sets appMeta, displayUtil and settings from the host activity and registers itself with its own
 * notifier, all during onCreate and before the base body runs. After the base onViewCreated
 * finishes, that notifier calls onViewChanged, which runs afterViews. The root view is held from
 * onCreateView to onDestroyView so lookups by id work only in that span. The report task runs on a
 * background thread, and the upload-error message is posted to the main thread.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.meta.HRSApp_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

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
 * Generated subclass of HRSView780M3Fragment for page "View780M3": it injects appMeta and the
 * displayUtil, settings beans, runs afterViews once the views exist, tracks the content view for
 * view lookups, and moves the annotated base-class calls onto the UI or a background thread.
 */
public final class HRSView780M3Fragment_
    extends HRSView780M3Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
        // Stores the base class's root; lookups return null until this has run.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, internalFindViewById returns null until a new view is created.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration works only because onCreate has made this fragment's notifier current; if
        // it were done at another time, onViewChanged and afterViews would not run.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // All three beans are fetched with the host activity and are set before the base onCreate
        // body runs.
        appMeta = HRSApp_.getInstance_(getActivity());
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, so afterViews sees a fully set-up view; it runs again
        // for each new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HRSView780M3Fragment_.FragmentBuilder_ builder() {
        return new HRSView780M3Fragment_.FragmentBuilder_();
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
        // Runs once for each view creation, so afterViews runs again when the view is destroyed
        // and rebuilt within the same fragment instance.
        afterViews();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queued on the main thread with no delay rather than run inline, so the call is safe from
        // the background report task; it returns before the message shows.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                HRSView780M3Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton cgButton) {
        // The base report work runs on a background thread; a Throwable is passed to the default
        // uncaught-exception handler instead of being dropped.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    HRSView780M3Fragment_.super.doReportTask(cgButton);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HRSView780M3Fragment_.FragmentBuilder_, HRSView780M3Fragment>
    {

        @Override
        public HRSView780M3Fragment build() {
            // Builds this subclass so injection and afterViews take effect, then attaches the
            // builder's argument bundle.
            HRSView780M3Fragment_ fragment_ = new HRSView780M3Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
