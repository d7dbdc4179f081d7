/*
 * Adds app metadata, view fields and click handlers to the bill list fragment, and records whether
 * its view is alive. onCreate puts this instance's notifier in place while init_ registers and
 * sets appMeta. The view lifecycle then binds views through onViewChanged and clears them in
 * onDestroyView. Report work goes to a background executor, and the upload error message goes to
 * the UI thread.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdb.R;
import com.belvalia.bdb.android.meta.BDBApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.BackgroundExecutor.Task;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDBList500M2CoreFragment_ extends BDBList500M2CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * The flag starts true, so the view counts as missing before onCreateView. It is volatile so
     * other threads reading it in stopLoadingEffect see the UI thread's updates.
     */
    private volatile boolean viewDestroyed_ = true;

    public BDBList500M2CoreFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to this fragment's notifier only because it is installed
        // here; the previous one is restored after the parent onCreate. init_ must precede
        // super.onCreate, which needs appMeta.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T)(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The bound views are released after the parent has torn down its view. The flag then
        // turns stopLoadingEffect into a no-op until a new view is created.
        super.onDestroyView();
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = BDBApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class not yet put. A later put for the same class overwrites the
        // earlier bean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Buttons absent from the layout are left without a listener.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }

            }
            );
        }
        // afterViews runs only once all fields and listeners above are in place.
        afterViews();
    }

    protected void stopLoadingEffect() {
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    /**
     * Posts the parent's message to the UI thread without delay, so it is safe to call from a
     * worker thread.
     */
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDBList500M2CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task on the background executor, reporting any Throwable to the
        // default uncaught exception handler.
        BackgroundExecutor.execute(new Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDBList500M2CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread() , e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDBList500M2CoreFragment>
    {


        @Override
        public BDBList500M2CoreFragment build() {
            // Builds this subclass so the wiring above is active, and attaches the builder's
            // arguments.
            BDBList500M2CoreFragment_ fragment_ = new BDBList500M2CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
