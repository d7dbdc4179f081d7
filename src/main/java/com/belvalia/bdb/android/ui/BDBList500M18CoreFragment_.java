/*
 * Adds app metadata, view fields and click handlers to the bill item list fragment, and tracks
 * whether its view exists. onCreate registers with this instance's view-change notifier and sets
 * appMeta. onViewCreated then fires onViewChanged to bind views, and onDestroyView drops them.
 * Report work moves to a background executor, and the upload error message moves to the UI thread.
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

public final class BDBList500M18CoreFragment_ extends BDBList500M18CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * The flag starts true, so the view counts as absent until onCreateView. It is volatile so
     * that a UI-thread write is visible to other threads calling stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    public BDBList500M18CoreFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only around these calls, so the registration in init_
        // lands on this fragment's notifier; the previous notifier is then restored. init_ must
        // come before super.onCreate because the parent's onCreate reads appMeta.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This returns null before onCreateView and after onDestroyView, which is why
        // onViewChanged null-checks the button views.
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
        // The root and bound views are cleared after the parent tears down, releasing the old
        // hierarchy. The flag then makes stopLoadingEffect do nothing until a new view exists.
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
        // Returns null for a class that was never put. putBean keeps one bean per class, and a
        // second put for the same class replaces the first.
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
        // Views absent from the layout stay null, and a click listener is attached only when its
        // view was found.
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
        // afterViews runs last, so it can rely on every field and listener bound above.
        afterViews();
    }

    protected void stopLoadingEffect() {
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with no delay, so it can be called from any
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDBList500M18CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task on the background executor. Any Throwable goes to the
        // default uncaught exception handler.
        BackgroundExecutor.execute(new Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDBList500M18CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread() , e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDBList500M18CoreFragment>
    {


        @Override
        public BDBList500M18CoreFragment build() {
            // The builder creates this subclass, so the wiring above applies, and passes it the
            // arguments where the parent looks for "ARG_KEY_EBO".
            BDBList500M18CoreFragment_ fragment_ = new BDBList500M18CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
