/*
 * Adds view binding, bean storage and threading to CKNList111M2CoreFragment. onCreate makes this
 * fragment's notifier current, registers the fragment, sets appMeta, runs the base onCreate, then
 * restores the previous notifier. Once the view exists, onViewCreated fires the notifier, so
 * onViewChanged looks up the search and query widgets, wires the confirm and cancel options and
 * calls afterViews; onDestroyView clears those references again. Report work runs on a background
 * executor, the upload error message is posted to the UI thread, and viewDestroyed_ makes
 * stopLoadingEffect do nothing once the view is gone.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.ckn.R;
import com.belvalia.ckn.android.meta.CKNApp_;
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

public final class CKNList111M2CoreFragment_
    extends CKNList111M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the base onCreateView. internalFindViewById searches only inside it,
     * so lookups return null before the view is created and after it is destroyed.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored with putBean, keyed by class; getBean returns null for a class never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so nothing counts as live before onCreateView. It is volatile, so a change made
     * in the lifecycle callbacks is seen by any thread that reads it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must be assigned before super.onCreate, which resolves function 111M through it.
        // The notifier swap wraps init_ so the registration targets this fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass runs first. Then the root and the three widget references are released,
        // and the flag is raised so stopLoadingEffect stops calling the superclass.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CKNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, when contentView_ is already set, so the lookups in
        // onViewChanged find the widgets.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_ = hasViews.internalFindViewById(R.id.option_confirm);
        View view__ = hasViews.internalFindViewById(R.id.option_cancel);
        // Each option listener is attached only if that id exists in the inflated layout.
        if (view_!= null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CKNList111M2CoreFragment_.this.onOptionConfirmClick();
                }

            }
            );
        }
        if (view__!= null) {
            view__.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CKNList111M2CoreFragment_.this.onOptionCancelClick();
                }

            }
            );
        }
        // Runs last, once every widget field and listener is in place.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        if (!viewDestroyed_) {
            super.stopLoadingEffect();
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass call to the UI thread with no delay, so this method can be called
        // from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CKNList111M2CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton reportBtn) {
        // Runs the superclass report task off the UI thread. Any Throwable is handed to the
        // default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CKNList111M2CoreFragment_.super.doReportTask(reportBtn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Collects arguments in args; build attaches them to a new CKNList111M2CoreFragment_, so the
     * binding and initialization above apply to the fragment it returns.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CKNList111M2CoreFragment>
    {


        @Override
        public CKNList111M2CoreFragment build() {
            CKNList111M2CoreFragment_ fragment_ = new CKNList111M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
