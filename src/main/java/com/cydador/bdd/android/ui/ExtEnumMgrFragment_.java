/*
 * Extends ExtEnumMgrFragment: it reads tid and svcName from the fragment arguments, binds the view
 * fields by id, and calls afterViews once the view exists. Service calls (listExtEnumName,
 * listExtEnum, create, update, delete) are moved onto the AndroidAnnotations BackgroundExecutor.
 * The result handlers and loading-effect methods are posted to UiThreadExecutor, so network work
 * runs off the main thread and view changes run on it. The lifecycle order is: onCreate registers
 * this fragment on its own notifier and reads the arguments, onViewCreated fires the notifier,
 * which calls onViewChanged, and onDestroyView clears the views. FragmentBuilder_ creates
 * instances with their arguments already set.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvalia.coreui.R;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.ExtEnumName;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.PromotedActionsButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExtEnumMgrFragment_
    extends ExtEnumMgrFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys match the literal strings used by injectFragmentArguments_ and FragmentBuilder_.
     */
    public final static String TID_ARG = "tid";
    public final static String SVC_NAME_ARG = "svcName";
    /**
     * Root view searched by internalFindViewById; it is null before onCreateView and after
     * onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true and is false only between onCreateView and onDestroyView; stopLoadingEffect
     * skips its work while it is true.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily installs this fragment's notifier so that the registration done in
        // initFromBundle lands on it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the view's lifetime instead of searching a missing view.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // View fields are cleared after the base teardown, so tasks that run later find null,
        // which the base loading methods check for.
        spinner = null;
        listView = null;
        add = null;
        extEnumNamesRl = null;
        extEnumNameTv = null;
        viewDestroyed_ = true;
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here calls onViewChanged and therefore afterViews, so all loading starts again
        // each time the view is recreated.
        onViewChangedNotifier_
            .notifyViewChanged(this);
    }

    public static ExtEnumMgrFragment_.FragmentBuilder_ builder() {
        return new ExtEnumMgrFragment_.FragmentBuilder_();
    }

    /**
     * Returns null for a class that was never stored; the cast is unchecked.
     */
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        spinner = hasViews.internalFindViewById(R.id.spinner);
        // android.R.id.list is the id that ListFragment expects for its list.
        listView = hasViews.internalFindViewById(android.R.id.list);
        add = hasViews.internalFindViewById(R.id.add);
        extEnumNamesRl = hasViews.internalFindViewById(R.id.extEnumNames);
        extEnumNameTv = hasViews.internalFindViewById(R.id.extEnumName);
        // Called only after all five view fields are assigned, because afterViews uses them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // Missing arguments or keys leave tid and svcName unchanged.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("tid")) {
                tid = args_.getString("tid");
            }
            if (args_.containsKey("svcName")) {
                svcName = args_.getString("svcName");
            }
        }
    }

    @Override
    protected void stopLoadingEffect() {
        // Runs on the main thread and is skipped when the view is already destroyed, so a late
        // call does not touch a dead list.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                if (!viewDestroyed_) {
                    ExtEnumMgrFragment_.super.stopLoadingEffect();
                }
            }

        }
        , 0L);
    }

    @Override
    protected void handleExtEnumName(final List<ExtEnumName> extEnumNames) {
        // The handlers are called from background tasks, so their view work is posted to the main
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ExtEnumMgrFragment_.super.handleExtEnumName(extEnumNames);
            }

        }
        , 0L);
    }

    @Override
    protected void handleExtEnums(final List<ExtEnum> extEnums) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ExtEnumMgrFragment_.super.handleExtEnums(extEnums);
            }

        }
        , 0L);
    }

    @Override
    protected void handleAfterOperation(final ExtEnumMgrFragment.Operation type) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ExtEnumMgrFragment_.super.handleAfterOperation(type);
            }

        }
        , 0L);
    }

    @Override
    protected void startLoadingEffect() {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ExtEnumMgrFragment_.super.startLoadingEffect();
            }

        }
        , 0L);
    }

    @Override
    protected void listExtEnumName(final String svcName) {
        // Runs the blocking service call off the main thread. Any Throwable is passed to the
        // default uncaught-exception handler, so failures are not silently swallowed.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    ExtEnumMgrFragment_.super.listExtEnumName(svcName);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void listExtEnum(final String svcName, final String type) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    ExtEnumMgrFragment_.super.listExtEnum(svcName, type);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void createExtEnum(final ExtEnum extEnum, final String svcName, final String type) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    ExtEnumMgrFragment_.super.createExtEnum(extEnum, svcName, type);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void updateExtEnum(final ExtEnum extEnum, final String svcName, final String type) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    ExtEnumMgrFragment_.super.updateExtEnum(extEnum, svcName, type);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void deleteExtEnum(final String id) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    ExtEnumMgrFragment_.super.deleteExtEnum(id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Collects arguments in a Bundle through chained calls; build returns this subclass as its
     * base type.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ExtEnumMgrFragment_.FragmentBuilder_, ExtEnumMgrFragment>
    {


        @Override
        public ExtEnumMgrFragment build() {
            ExtEnumMgrFragment_ fragment_ = new ExtEnumMgrFragment_();
            // Arguments are attached before the fragment is returned, so injectFragmentArguments_
            // finds them in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ExtEnumMgrFragment_.FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public ExtEnumMgrFragment_.FragmentBuilder_ svcName(String svcName) {
            args.putString("svcName", svcName);
            return this;
        }

    }

}
