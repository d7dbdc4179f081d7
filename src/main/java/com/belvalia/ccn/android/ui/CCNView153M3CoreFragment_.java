/*
 * Concrete CCNView153M3CoreFragment that assigns appMeta, keeps its content view and moves two
 * actions onto set threads. onCreate swaps in its own OnViewChangedNotifier, runs init_, calls the
 * parent onCreate and restores the earlier notifier. The parent therefore finds appMeta already
 * set when it looks up function and page metadata. The view from onCreateView backs
 * internalFindViewById until onDestroyView clears it, and FragmentBuilder_ creates instances
 * carrying the builder's arguments.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNView153M3CoreFragment_
    extends CCNView153M3CoreFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is returned here and restored once creation finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This must precede super.onCreate, which reads appMeta to resolve function 153M.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever no content view is held, so lookups return nothing before onCreateView and
        // after onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field keeps the fragment from holding the destroyed hierarchy.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners on this fragment's notifier are told after the parent has handled the view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNView153M3CoreFragment_.FragmentBuilder_ builder() {
        return new CCNView153M3CoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T >T getBean(Class<T> beanClass) {
        // Unchecked cast; a class never stored returns null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNView153M3CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton cgButton) {
        // Runs the parent report task off the calling thread and passes any throwable to the
        // default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    CCNView153M3CoreFragment_.super.doReportTask(cgButton);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNView153M3CoreFragment_.FragmentBuilder_, CCNView153M3CoreFragment>
    {


        @Override
        public CCNView153M3CoreFragment build() {
            CCNView153M3CoreFragment_ fragment_ = new CCNView153M3CoreFragment_();
            // Attaches the arguments bundle the builder has collected.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
