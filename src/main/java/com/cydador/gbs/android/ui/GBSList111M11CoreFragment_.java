/*
 * Subclass that connects the 111M11 list fragment to the AndroidAnnotations runtime. onCreate
 * swaps in its own OnViewChangedNotifier, registers itself and sets appMeta from GBSApp_ before
 * the parent's onCreate runs, then restores the previous notifier. After the view is built,
 * onViewCreated fires the notifier. onViewChanged then binds the header widgets and the confirm
 * and cancel buttons, and calls afterViews. contentView_ and viewDestroyed_ track the view's
 * lifetime, so stopLoadingEffect does nothing once the view is gone. Instances come from
 * builder().build(), which also attaches the argument bundle.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.gbs.R;
import com.cydador.gbs.android.meta.GBSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GBSList111M11CoreFragment_
    extends GBSList111M11CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Collects the listeners registered during onCreate. onViewCreated fires it against this
     * fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class for getBean and putBean. Putting the same class again replaces the
     * earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true because no view exists before onCreateView. It is volatile so that a write on
     * one thread is seen by readers on other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that the registration in init_ lands on this
        // fragment's notifier. Restoring the old one afterwards leaves any outer notifier
        // unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate because the parent reads appMeta there to look up its
        // function and page.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made then get null
        // views.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The view is marked live only after the parent has actually built it.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root view and every bound widget so the fragment holds no views after they are
        // destroyed. The flag then makes later stopLoadingEffect calls return early.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() is non-null here because init_ runs during onCreate, while the fragment is
        // attached.
        appMeta = GBSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the parent's onViewCreated. By then contentView_ has been set by
        // onCreateView, so the id lookups find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Use builder().build() to get this subclass with the builder's argument bundle set.
     */
    public static GBSList111M11CoreFragment_.FragmentBuilder_ builder() {
        return new GBSList111M11CoreFragment_.FragmentBuilder_();
    }

    @Override
    public <T >T getBean(Class<T> clazz) {
        // Returns null for a class that was never put. The cast to T is unchecked.
        return((T)beans_.get(clazz));
    }

    @Override
    public <T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null. Each click listener is attached
        // only when its button exists.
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
        // Called last, so afterViews sees every field already bound.
        afterViews();
    }

    @SuppressWarnings({
        "unchecked"
    }
    )
    @Override
    protected void stopLoadingEffect() {
        // Skips the parent when no view is live, for example when a load finishes after
        // onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's message to the UI thread with zero delay, so it is safe to call from
        // a background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GBSList111M11CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0L);
    }

    @Override
    protected void doReportTask(CgButton btn) {
        // Runs the parent's report task on a background thread. Any Throwable it raises goes to
        // the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    GBSList111M11CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<GBSList111M11CoreFragment_.FragmentBuilder_, GBSList111M11CoreFragment>
    {


        @Override
        public GBSList111M11CoreFragment build() {
            // Builds the subclass rather than the parent, so the injection and view binding above
            // take effect.
            GBSList111M11CoreFragment_ fragment_ = new GBSList111M11CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
