/*
 * Lets a fragment bind its widgets, run work on the right thread, and keep beans, all driven by
 * the fragment lifecycle. onCreate makes this instance's OnViewChangedNotifier current, registers
 * this fragment on it, and loads appMeta. The root view from onCreateView is kept, and
 * onViewCreated triggers onViewChanged. That method fills itemList, labelTx and addButton, hooks
 * up the add-button click, and calls afterViews last. onDestroyView clears those references, and
 * the report and error-message overrides send the base work to a background thread or to the main
 * thread.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lve.android.meta.LVEApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVEGrid121M10Fragment_
    extends LVEGrid121M10Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{


    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current only while init_ and the base onCreate run;
        // afterwards the earlier notifier is reinstated.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Done before super.onCreate, so appMeta is set by the time the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before the view exists, or after it is destroyed, return null rather than
        // throwing.
        if (contentView_ == null) {
            return null;
        }
        // The result is cast without a check; a wrong widget type surfaces as an exception at the
        // caller.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references keeps a destroyed view tree from being retained; they are
        // rebound when the next view is created.
        contentView_ = null;
        itemList = null;
        labelTx = null;
        addButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LVEApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After the base finishes onViewCreated, the notifier calls back into onViewChanged on
        // this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVEGrid121M10Fragment_.FragmentBuilder_ builder() {
        return new LVEGrid121M10Fragment_.FragmentBuilder_();
    }

   public static class FragmentBuilder_
        extends FragmentBuilder<LVEGrid121M10Fragment_.FragmentBuilder_, LVEGrid121M10Fragment>
    {

        @Override
        public LVEGrid121M10Fragment build() {
            LVEGrid121M10Fragment_ fragment_ = new LVEGrid121M10Fragment_();
            // Each call returns a new instance of this class carrying the builder's arguments, so
            // the lifecycle overrides are in place.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * At most one bean per class. A repeated putBean for a class replaces the earlier bean, and
     * getBean gives null for an unknown class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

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
        // A second lookup used only for the click handler; when the id is missing, clicks are
        // never wired.
        View view_add_button = hasViews.internalFindViewById(R.id.add_button);
        if (view_add_button!= null) {
            view_add_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVEGrid121M10Fragment_.this.onAddButtonClick();
                }


            }
            );
        }
        // Invoked once all three fields are assigned, even when some of them are null.
        afterViews();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // From any thread, the base error message is run on the main thread with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LVEGrid121M10Fragment_.super.showFileUploadingErrorMessge();
            }
        }

        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Returns immediately, while the base report work for btn runs on a BackgroundExecutor
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LVEGrid121M10Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Throwables from the task are passed to the default uncaught exception
                    // handler so they are not silently lost.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

}
