/*
 * Subclass of OTSApiDialog101M11CoreFragment that wires it into the AndroidAnnotations runtime.
 * During onCreate it installs its own view-change notifier, injects appMeta, and then restores the
 * previous notifier. It keeps the root view from onCreateView so child lookups work until
 * onDestroyView clears it. Two overridden methods move work onto other threads: the upload error
 * message runs on the UI thread, and doReportTask runs in the background.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.ots.android.meta.OTSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "CastCanBeRemovedNarrowingVariableType",
    "InstantiationOfUtilityClass"
})
public final class OTSApiDialog101M11CoreFragment_
    extends OTSApiDialog101M11CoreFragment
    implements BeanHolder, HasViews
{

    // Root view returned by the parent's onCreateView. It is null before the view exists and again
    // after onDestroyView, which makes internalFindViewById return null then.
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    // Beans keyed by their class. putBean with an existing class replaces the old bean, and
    // getBean returns null for a class never stored.
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaces. Swapping before init_ and
        // super.onCreate routes listeners registered in that window to this fragment, and the
        // restore afterwards leaves the global notifier as it was.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs before super.onCreate, so appMeta is already set when the parent's onCreate
        // executes.
        appMeta = OTSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the parent has finished onViewCreated, so they see a
        // fully set-up view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T>
    T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T>
    void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queues the parent's implementation on the UI thread with no delay, so this method can be
        // called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches the parent implementation rather than this
                // override, avoiding endless re-posting.
                OTSApiDialog101M11CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton reportBtn) {
        // Returns at once; the parent's doReportTask then runs on a background executor thread
        // with an empty id and serial and no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    OTSApiDialog101M11CoreFragment_.super.doReportTask(reportBtn);
                } catch (Throwable e) {
                    // Any Throwable from the report task is passed to the default uncaught
                    // exception handler instead of being lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, OTSApiDialog101M11CoreFragment>
    {


        @Override
        public OTSApiDialog101M11CoreFragment build() {
            // Builds this subclass, so the overrides above take effect, and attaches the builder's
            // argument bundle before returning it.
            OTSApiDialog101M11CoreFragment_ fragment_ = new OTSApiDialog101M11CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
