/*
 * Subclass that wires CCNList144M2Fragment into its lifecycle. onCreate sets appMeta before the
 * base onCreate runs, and onCreateView keeps the root view. onViewCreated then fires the notifier,
 * whose callback onViewChanged finds widgets by id, attaches the confirm and cancel clicks and
 * calls afterViews. The volatile viewDestroyed_ flag records whether a view exists,
 * showFileUploadingErrorMessge is moved to the UI thread and doReportTask to a background thread.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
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

public final class CCNList144M2Fragment_
    extends CCNList144M2Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier becomes the current one, so the listener registered in init_
        // lands on it; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView; the unchecked cast fails only
        // at the caller's assignment if the view type differs.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The root and widget references are cleared after the base teardown, and viewDestroyed_
        // is set last, so stopLoadingEffect still runs during super.onDestroyView.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ was stored by onCreateView before this point, so onViewChanged looks its
        // ids up in the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives null here; these three fields are stored without a check, unlike the
        // two buttons below.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }

            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }

            }
            );
        }
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Makes the call do nothing while no view exists, for example after onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts with an empty id and no delay, so any thread may call this method.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNList144M2Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton cgBtn) {
        // Returns at once; any Throwable from the base doReportTask is passed to the default
        // uncaught exception handler on the background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CCNList144M2Fragment_.super.doReportTask(cgBtn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNList144M2Fragment>
    {


        @Override
        public CCNList144M2Fragment build() {
            // Building this subclass rather than the base is what gives the fragment the wiring
            // above; the builder's args become its arguments.
            CCNList144M2Fragment_ fragment_ = new CCNList144M2Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
