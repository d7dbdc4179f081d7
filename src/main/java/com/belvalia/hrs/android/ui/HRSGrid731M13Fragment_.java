/*
 * Subclass of HRSGrid731M13Fragment that injects appMeta and mDisplayUtil, binds the item list,
 * label and add button, and moves two base methods onto other threads. onCreate registers with a
 * private notifier and runs init_ before the base onCreate, which needs appMeta. After the base
 * onViewCreated, the notifier calls onViewChanged, which looks up the views, wires the add button
 * and calls afterViews; that in turn reaches hintLabelTx. onDestroyView clears the view fields.
 * builder().build() creates instances and applies the arguments.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.meta.HRSApp_;
import com.ralvovo.ama.util.DisplayUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSGrid731M13Fragment_
    extends HRSGrid731M13Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * View returned by the base onCreateView. Lookups return null while it is unset, for example
     * after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Map filled only through putBean. A class that was never put yields null from getBean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration inside init_ goes to this fragment's notifier because of the swap,
        // and the previous notifier is put back afterwards. init_ has to come before
        // super.onCreate so that appMeta exists when the function and page are looked up.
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
        // Keeping the root view lets internalFindViewById resolve the ids used in onViewChanged.
        return contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Clears the references after the base teardown so the destroyed hierarchy can be
        // released. A new view assigns them again through onViewChanged.
        super.onDestroyView();
        contentView_ = null;
        itemList = null;
        labelTx = null;
        addButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = HRSApp_.getInstance_(getActivity());
        // Filled here alongside appMeta, before any view exists, so it is set before the row and
        // divider callbacks can run.
        mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the notifier after the base onViewCreated, so binding and afterViews happen
        // against a view the base has already processed.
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
        // Without an add_button in the layout, no click handler is attached.
        if (addButton!= null) {
            addButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSGrid731M13Fragment_.this.onAddButtonClick();
                }

            }
            );
        }
        // afterViews follows the three assignments, so it and hintLabelTx see the current view's
        // fields.
        afterViews();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the base message method to the UI thread with zero delay. Callers on any thread,
        // including the report task below, therefore get the message shown on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSGrid731M13Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // The base report work runs on the background executor, off the caller's thread. A
        // Throwable is forwarded to the default uncaught exception handler instead of being
        // swallowed.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    HRSGrid731M13Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Builder that returns this subclass, typed as HRSGrid731M13Fragment, with the collected args
     * set as its arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HRSGrid731M13Fragment>
    {


        @Override
        public HRSGrid731M13Fragment build() {
            HRSGrid731M13Fragment_ fragment_ = new HRSGrid731M13Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
