/*
 * Subclass of the 103M view fragment that wires it at runtime. It assigns the app metadata before
 * the parent's onCreate and registers itself for view-change notification. When the view is
 * created it looks up every annotated view by id and then calls afterViews. It clears those view
 * fields when the view is destroyed, holds beans by class, and moves the error-message and report
 * calls onto the UI thread and a background thread.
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

public final class CKNView103M3Fragment_
    extends CKNView103M3Fragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    private View contentView_;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span between onCreateView and onDestroyView.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id) ;
    }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ lands in this fragment's own notifier because it is installed
        // here; the previous notifier is restored once creation finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so appMeta is ready for the function lookup there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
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
        // Clearing every bound view keeps the fragment from holding the destroyed layout.
        // onViewChanged assigns them again on the next view creation.
        userPhoto = null;
        userName = null;
        department = null;
        updateTime = null;
        checkInView = null;
        checkOutView = null;
        noCheckOutLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Adds this fragment to the notifier installed in onCreate, which is how onViewChanged is
        // reached later.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CKNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment once the parent has finished its own view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CKNView103M3Fragment_.FragmentBuilder_ builder() {
        return new CKNView103M3Fragment_.FragmentBuilder_();
    }

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Object> T getBean(Class<T> beanClass) {
        // Null for a class never stored; a later put for the same class replaces the bean.
        return ((T)beans_.get(beanClass));
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so it reads from the root stored by
        // onCreateView.
        userPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.iv_userPhoto));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        department = ((TextView) hasViews.internalFindViewById(R.id.dep));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.update_time));
        checkInView = ((CKNCheckInOutView) hasViews.internalFindViewById(R.id.check_in_view));
        checkOutView = ((CKNCheckInOutView) hasViews.internalFindViewById(R.id.check_out_view));
        noCheckOutLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.no_check_out_layout));
        // Called only after every field above is assigned, so afterViews runs with the views
        // bound.
        afterViews();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message display to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNView103M3Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report on a background thread and hands any Throwable to the default
        // uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CKNView103M3Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CKNView103M3Fragment_.FragmentBuilder_, CKNView103M3Fragment>
    {


        @Override
        public CKNView103M3Fragment build() {
            // Creates this wired subclass with the builder's arguments, so callers get both
            // injection and view binding.
            CKNView103M3Fragment_ fragment_ = new CKNView103M3Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
