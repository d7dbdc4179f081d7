/*
 * A subclass that hooks BDTCustom651M1CoreFragment into the AndroidAnnotations runtime. It sets
 * appMeta before the parent's onCreate, keeps the root view for lookups and stores beans by class.
 * It reposts the upload-error message to the main thread and runs the report action on a
 * background thread, and each then calls the parent's version. builder() is the way to get an
 * instance with its arguments.
 */
package com.belvalia.bdt.android.ui;

import android.os.Bundle;
import android.view.View;

import com.belvalia.bdt.android.meta.BDTApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;

public final class BDTCustom651M1CoreFragment_
    extends BDTCustom651M1CoreFragment
    implements BeanHolder, HasViews
{


    /**
     * Set from onCreateView and cleared in onDestroyView; while it is null, internalFindViewById
     * returns null.
     */
    private View m_contentView;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * In spite of its name, this holds the beans that putBean stores and getBean reads back, one
     * per class.
     */
    private final Map<Class<?>, Object> allInstanceState_ = new java.util.HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current during init_ and super.onCreate so that
        // registrations made then belong to it, and the previous notifier is put back afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that appMeta is already set when the parent's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (m_contentView == null) {
            return null;
        }
        return (T) m_contentView.findViewById(id);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // Keeps the parent's inflated view and returns that same view to the framework.
        return m_contentView = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view tree so that lookups stop finding views that are gone.
        m_contentView = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = BDTApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies listeners only after the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for the class; the cast is unchecked.
        return (T) allInstanceState_.get(beanClass);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void putBean(Class<T> beanClass,
            T bean) {
        allInstanceState_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posted to the main thread with no delay, so callers on any thread may use it; the
        // parent's method runs later.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BDTCustom651M1CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);

    }
    @Override
    protected void doReportTask(CgButton button) {
        // The parent's report runs on a background thread and this method returns at once; the
        // parameter is effectively final, so the task can capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    BDTCustom651M1CoreFragment_.super.doReportTask(button);
                } catch (Throwable e) {
                    // Failures are passed to the default uncaught-exception handler instead of
                    // ending only inside the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });

    }

    /**
     * A builder for creating a new BDTCustom651M1CoreFragment_ object.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDTCustom651M1CoreFragment>
    {

        @Override
        public BDTCustom651M1CoreFragment build() {
            // Creates this subclass, not the parent, so the wiring above applies, and attaches the
            // arguments gathered by the builder.
            BDTCustom651M1CoreFragment_ fragment_ = new BDTCustom651M1CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
