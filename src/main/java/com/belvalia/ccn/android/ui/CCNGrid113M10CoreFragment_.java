/*
 * Extends CCNGrid113M10CoreFragment, binding its views and routing two calls to other threads.
 * onCreate makes this instance's notifier current, and init_ registers the fragment as that
 * notifier's listener and assigns appMeta. The base onCreate then runs, and afterwards the old
 * notifier is restored. When onViewCreated fires the notifier, onViewChanged looks up the list,
 * label and add button in the stored root view, wires the button's click to onAddButtonClick, and
 * then calls afterViews. showFileUploadingErrorMessge runs on the main thread, and doReportTask
 * runs on BackgroundExecutor.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNGrid113M10CoreFragment_
    extends CCNGrid113M10CoreFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Current during onCreate so that init_'s registration lands here; fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Root view searched by internalFindViewById; it is null before onCreateView and after
     * onDestroyView.
     */
    private View contentView_;

    /**
     * Returns null while no root view is held; the cast is unchecked.
     */
    public<T extends View>T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, or registerOnViewChangedListener would attach this
        // fragment to some other notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
        // Drops the bound views together with the root, so they are rebound on the next
        // onViewChanged.
        itemList = null;
        labelTx = null;
        addButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which is this instance's, because of the
        // swap in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base hook, when contentView_ is set, which leads into onViewChanged
        // below.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNGrid113M10CoreFragment_.FragmentBuilder_ builder() {
        return new CCNGrid113M10CoreFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T > T getBean(Class<T> beanName) {
        return ((T) beans_.get(beanName));
    }

    public<T > void putBean(Class<T> beanName, T bean) {
        beans_.put(beanName, bean);
    }

    /**
     * Resolves views through the HasViews passed in, which is this fragment; a missing id leaves
     * the field null.
     */
    public void onViewChanged(HasViews hasViews) {
        itemList = ((LinearLayout) hasViews.internalFindViewById(R.id.item_list));
        labelTx = ((TextView) hasViews.internalFindViewById(R.id.label));
        addButton = ((TextView) hasViews.internalFindViewById(R.id.add_button));
        // Only the button is null-checked, because it is the only view used at once.
        if (addButton!= null) {
            addButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // Delegates the click to the base handler on the main thread.
                    CCNGrid113M10CoreFragment_.this.onAddButtonClick();
                }

            }
            );
        }
        // Runs after all three fields are assigned, so afterViews can use them.
        afterViews();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the base method to the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CCNGrid113M10CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the base doReportTask on a background worker; a throwable goes to the default
        // uncaught-exception handler.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    CCNGrid113M10CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(task_);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNGrid113M10CoreFragment_.FragmentBuilder_, CCNGrid113M10CoreFragment >
    {


        @Override
        public CCNGrid113M10CoreFragment build() {
            // Creates this subclass so the view binding applies, and passes the collected
            // arguments.
            CCNGrid113M10CoreFragment_ fragment_ = new CCNGrid113M10CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
