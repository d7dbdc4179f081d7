/*
 * Adds app metadata, the account manager, view fields and click handlers to the payable bill item
 * list, and tracks whether its view exists. onCreate sets both dependencies before the parent
 * chain runs, because that chain reads appMeta and then bam. The view lifecycle binds and releases
 * views through onViewChanged and onDestroyView. Report work runs on a background executor, and
 * the upload error message runs on the UI thread.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdb.android.meta.BDBApp_;
import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.cydador.bdd.android.app.BuddyAccountManager_;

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

public final class BDBList500M18Fragment_ extends BDBList500M18Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * The flag is true until onCreateView has run. Because it is volatile, a change made on the UI
     * thread is seen by threads calling stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    public BDBList500M18Fragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is installed only while init_ and the parent onCreate run, so
        // init_ registers on it; the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Without a root view, every lookup returns null.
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
        // After the parent tears down, the root and bound views are dropped so the old hierarchy
        // is not kept. The flag then blocks stopLoadingEffect until the next onCreateView.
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
        // bam must be set here, before the parent onCreate reads the user oid from it.
        bam = BuddyAccountManager_.getInstance_(getActivity());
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
        // An unknown class yields null. Each class holds at most one bean, and putting it again
        // replaces the earlier bean.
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
        // A view missing from the layout stays null and gets no click listener.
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
        // afterViews is called after every field and listener is bound.
        afterViews();
    }

    protected void stopLoadingEffect() {
        // Nothing is done once the view is gone, because the loading effect belongs to the
        // destroyed hierarchy.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    protected void showFileUploadingErrorMessge() {
        // The parent's message is posted to the UI thread with no delay, so callers on any thread
        // may use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDBList500M18Fragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0);
    }

    protected void doReportTask(final CgButton btn) {
        // The parent's report task runs on the background executor, and a Throwable is passed to
        // the default uncaught exception handler.
        BackgroundExecutor.execute(new Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BDBList500M18Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread() , e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDBList500M18Fragment>
    {


        @Override
        public BDBList500M18Fragment build() {
            // The subclass is built so the wiring above takes effect, and it receives the
            // arguments collected by the builder.
            BDBList500M18Fragment_ fragment_ = new BDBList500M18Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
