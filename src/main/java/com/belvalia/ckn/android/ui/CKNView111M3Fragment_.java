/*
 * Concrete subclass of CKNView111M3Fragment that ties it to the AndroidAnnotations runtime.
 * onCreate swaps in this instance's notifier so init_ registers the fragment as a view-change
 * listener and sets appMeta. onCreateView keeps the root view, and onViewCreated fires the
 * notifier, which calls onViewChanged to look up the seven widget fields through
 * internalFindViewById. onDestroyView clears those fields again. Two inherited operations are
 * moved to other threads: the upload error message runs on the UI thread and the report task on a
 * background executor. New instances are made through builder().
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ckn.android.meta.CKNApp_;
import com.belvalia.codegen.meta.CgButton;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CKNView111M3Fragment_
        extends CKNView111M3Fragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; listeners registered through the static call during onCreate go here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backs getBean and putBean, keyed by class; an absent key yields null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_ so that its registration lands in
        // onViewChangedNotifier_. The previous global notifier is put back only after
        // super.onCreate, so code running later sees it again.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so a lookup outside the view's
        // lifetime leaves a field null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the view; only the reference is kept here for the id lookups.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown and drops every reference into the destroyed
        // hierarchy. onViewChanged fills the fields again when a new view is created.
        contentView_ = null;
        this.userPhoto = null;
        this.userName = null;
        this.department = null;
        this.updateTime = null;
        this.checkInView = null;
        this.checkOutView = null;
        this.noCheckOutLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so appMeta is already available while the parent's onCreate
        // runs.
        this.appMeta = CKNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired only after the superclass has handled onViewCreated; this call is what binds the
        // widget fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each result is cast to the field's widget type. An id absent from the layout leaves the
        // field null, and a view of another type throws ClassCastException.
        userPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.iv_userPhoto));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        department = ((TextView) hasViews.internalFindViewById(R.id.dep));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.update_time));
        checkInView = ((CKNCheckInOutView) hasViews.internalFindViewById(R.id.check_in_view));
        checkOutView = ((CKNCheckInOutView) hasViews.internalFindViewById(R.id.check_out_view));
        noCheckOutLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.no_check_out_layout));
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CKNView111M3Fragment> {

        @Override
        public CKNView111M3Fragment build() {
            // The builder always creates this subclass, so fragments made through it get the
            // binding above, even though the declared return type is the parent.
            CKNView111M3Fragment_ fragment_ = new CKNView111M3Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queued to the UI thread with an empty id and no delay; the inherited method then runs
        // there.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CKNView111M3Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The inherited report task runs on an executor thread. Any Throwable is passed to the
        // default uncaught-exception handler instead of ending inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    CKNView111M3Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
