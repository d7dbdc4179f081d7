/*
 * Subclass of LVSList011M1Fragment that uses the AndroidAnnotations runtime to inject appMeta and
 * paidLockUtil during onCreate and to bind the list views and confirm and cancel handlers once the
 * view exists, then call afterViews. The steps are linked through a private OnViewChangedNotifier:
 * init_ registers this fragment on it, onViewCreated fires it, and onViewChanged performs the
 * lookups. Superclass report work is moved to a background task and the upload error message to
 * the UI thread, and stopLoadingEffect is ignored while no view exists.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lvs.android.meta.LVSApp_;
import com.cydador.bdd.android.util.PaidLockUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVSList011M1Fragment_
    extends LVSList011M1Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * This fragment registers itself here in init_; onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-class bean storage for BeanHolder.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Guards stopLoadingEffect; true until onCreateView and again after onDestroyView; volatile
     * for reads from other threads.
     */
    private volatile boolean viewDestroyed_ = true;
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Routes the registration in init_ to this fragment's notifier, then restores whichever
        // notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so appMeta is ready for the base onCreate and paidLockUtil
        // is ready before any row tap reaches onItemRequestClick.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null until onCreateView has stored the view and again after onDestroyView.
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
        contentView_ = null;
        // Releasing the view references avoids holding a destroyed hierarchy; they are rebound on
        // the next view creation.
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = LVSApp_.getInstance_(getActivity());
        // Supplies the paid-lock helper that onItemRequestClick depends on.
        paidLockUtil = PaidLockUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the superclass onViewCreated has returned.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LVSList011M1Fragment_.FragmentBuilder_ builder() {
        return new LVSList011M1Fragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for beanClass.
        return ((T) beans_.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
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
        // A button missing from the layout gets no listener and raises no error.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVSList011M1Fragment_.this.onOptionConfirmClick();
                }

            });
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LVSList011M1Fragment_.this.onOptionCancelClick();
                }

            });
        }
        // Reached only after all lookups and listener setup above.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Drops the call when there is no view to stop an effect on.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Queues the superclass implementation on the UI thread with an empty id and zero delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LVSList011M1Fragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton cgButton_) {
        // Superclass report work runs on a background task; the caller does not wait for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LVSList011M1Fragment_.super.doReportTask(cgButton_);
                } catch (Throwable e) {
                    // Errors are handed to the default uncaught-exception handler, not swallowed.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LVSList011M1Fragment_.FragmentBuilder_, LVSList011M1Fragment>
    {


        @Override
        public LVSList011M1Fragment build() {
            // Returns an instance of this subclass so the injection and binding above take effect,
            // with the builder's args attached.
            LVSList011M1Fragment_ fragment_ = new LVSList011M1Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
