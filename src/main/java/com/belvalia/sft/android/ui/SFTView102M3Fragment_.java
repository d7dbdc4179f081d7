/*
 * Extends SFTView102M3Fragment with lifecycle wiring. onCreate fills appMeta from SFTApp_ and
 * registers the fragment with its own view-change notifier. onViewCreated fires that notifier, so
 * onViewChanged looks up mContent, emptyMsg and scrollZone in the view kept by onCreateView, and
 * onDestroyView drops them all together. showFileUploadingErrorMessge and doReportTask call the
 * base versions on the UI thread and on a background thread.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.sft.android.meta.SFTApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import androidx.core.widget.NestedScrollView;

public final class SFTView102M3Fragment_
        extends SFTView102M3Fragment
        implements BeanHolder, HasViews, OnViewChangedListener
{


    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is current while init_ and super.onCreate run, so the
        // registration in init_ lands on it and not on an outer one; the previous notifier is put
        // back afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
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
        // Cleared with the view so the fragment keeps no destroyed views; they are bound again at
        // the next onViewCreated.
        mContent = null;
        emptyMsg = null;
        scrollZone = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = SFTApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the base method still sees mContent, emptyMsg and
        // scrollZone as null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SFTView102M3Fragment_.FragmentBuilder_ builder() {
        return new SFTView102M3Fragment_.FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // One bean per class: a class never put gives null, and putBean replaces an earlier bean
        // of the same class.
        return ((T)beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves the field null; a view of another type throws
        // ClassCastException.
        mContent = ((FrameLayout) hasViews.internalFindViewById(R.id.mContent));
        emptyMsg = ((TextView) hasViews.internalFindViewById(R.id.emptyMsg));
        scrollZone = ((NestedScrollView) hasViews.internalFindViewById(R.id.scrollZone));
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The base implementation is posted to the UI thread with no delay, so this may be called
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SFTView102M3Fragment_.super.showFileUploadingErrorMessge();
            }
        }
            , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SFTView102M3Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // A failure goes to the default uncaught-exception handler instead of being
                    // lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<SFTView102M3Fragment_.FragmentBuilder_, SFTView102M3Fragment>
    {


        @Override
        public SFTView102M3Fragment build() {
            SFTView102M3Fragment_ fragment_ = new SFTView102M3Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
