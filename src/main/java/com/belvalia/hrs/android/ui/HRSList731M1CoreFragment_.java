/*
 * A fragment subclass built on AndroidAnnotations that sets up HRSList731M1CoreFragment. It
 * installs its own OnViewChangedNotifier and sets appMeta before the parent onCreate, which needs
 * appMeta to load the "731M" pages. Once the view exists it binds the search and query views,
 * wires the confirm and cancel buttons and calls afterViews. It also sends some parent methods to
 * the UI thread or a background thread, and gives a builder that produces this subclass.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.R;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList731M1CoreFragment_
    extends HRSList731M1CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from the parent onCreateView; it is null outside the span from onCreateView to
     * onDestroyView.
     */
    private View contentView_;
    /**
     * Notifier that is fired from onViewCreated to run onViewChanged on this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean map for the BeanHolder contract; putBean with an existing class overwrites the earlier
     * bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * True until a view is created and again after it is destroyed, which gates stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration inside init_ attaches to whichever notifier is current, so this
        // one is swapped in first and the old one restored after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent onCreate reads appMeta at once, so init_ must run before this call.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null when no view exists instead of throwing.
        if (view == null) {
            return null;
        }
        return((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Marks the view live so later stopLoadingEffect calls get through.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root view and the bound widgets so nothing still points into the released
        // view tree.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The instance is looked up with the hosting activity.
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the parent's own onViewCreated so that onViewChanged works on the final
        // layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public<T> T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids come from the imported R class; a view not found leaves its field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = hasViews.internalFindViewById(R.id.search_result_size);
        queryControlBlock = hasViews.internalFindViewById(R.id.query_control_block);
        View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
        // Buttons absent from the layout are skipped, so their handlers never fire.
        if (view_option_confirm!= null) {
            view_option_confirm.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList731M1CoreFragment_.this.onOptionConfirmClick();
                }
            }
            );
        }
        if (view_option_cancel!= null) {
            view_option_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HRSList731M1CoreFragment_.this.onOptionCancelClick();
                }
            }
            );
        }
        // Runs only after every view field above has been assigned.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        // Skips the parent once the view is gone, or before it exists, so no released widget is
        // touched.
        if (viewDestroyed_) {
            return;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent method to the UI thread at once, which lets background code trigger the
        // error message.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HRSList731M1CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }
        , 0L);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent report logic off the UI thread with no delay and no serial queue.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HRSList731M1CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // Errors from the background task reach the default uncaught-exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);

                }
            }
        });
    }

    /**
     * A fluent builder for the {@link com.belvalia.hrs.android.ui.HRSList731M1CoreFragment} fragment.
     * 
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, com.belvalia.hrs.android.ui.HRSList731M1CoreFragment>
    {


        @Override
        public com.belvalia.hrs.android.ui.HRSList731M1CoreFragment build() {
            // Returns this subclass loaded with the builder's arguments, so the lifecycle hooks
            // above apply.
            HRSList731M1CoreFragment_ fragment_ = new HRSList731M1CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
