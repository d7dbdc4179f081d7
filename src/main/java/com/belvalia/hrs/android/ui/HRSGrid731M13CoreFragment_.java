/*
 * Subclass of HRSGrid731M13CoreFragment that injects appMeta, binds the item list, label and add
 * button from the created view, and moves two base methods onto other threads. In onCreate it
 * registers with its own notifier and sets appMeta before the base onCreate reads it.
 * onViewCreated then fires the notifier, which calls onViewChanged to find the views, wire the add
 * button and call afterViews. onDestroyView drops the view references. Instances come from
 * builder().build(), which attaches the collected arguments.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class HRSGrid731M13CoreFragment_
    extends HRSGrid731M13CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the base onCreateView. internalFindViewById searches it and returns
     * null whenever no view exists.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Objects stored through putBean, keyed by class. getBean returns null for any class that was
     * never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in around init_ so that registration targets this fragment's
        // notifier. init_ comes before super.onCreate because the base onCreate calls
        // appMeta.getFunction. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored so that the lookups in onViewChanged can reach the new view's children.
        return contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Runs after the base teardown. Clearing the references lets the old view hierarchy be
        // released; they are assigned again on the next onViewCreated.
        super.onDestroyView();
        contentView_ = null;
        itemList = null;
        labelTx = null;
        addButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned here because the base onCreate, which runs next, dereferences appMeta.
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base onViewCreated, so the fields are bound and afterViews runs only
        // once the base has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        itemList = ((LinearLayout) hasViews.internalFindViewById(R.id.item_list));
        labelTx = ((TextView) hasViews.internalFindViewById(R.id.label));
        addButton = ((TextView) hasViews.internalFindViewById(R.id.add_button));
        // A layout without add_button gets no click handler, and onAddButtonClick is then never
        // reached from here.
        if (addButton!= null) {
            addButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSGrid731M13CoreFragment_.this.onAddButtonClick();
                }

            }
            );
        }
        // Called last, so afterViews can rely on all three fields having been assigned, even if
        // some of them are null.
        afterViews();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the base message method to the UI thread with no delay. A caller on a background
        // thread, such as the report task below, still gets the message shown on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSGrid731M13CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the base report task on the background executor instead of the calling thread. Any
        // Throwable is handed to the default uncaught exception handler, so it is not lost inside
        // the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSGrid731M13CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Builder whose build returns this subclass, typed as the core fragment, with the collected
     * args set as its arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSGrid731M13CoreFragment>
    {


        @Override
        public HRSGrid731M13CoreFragment build() {
            HRSGrid731M13CoreFragment_ fragment_ = new HRSGrid731M13CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
