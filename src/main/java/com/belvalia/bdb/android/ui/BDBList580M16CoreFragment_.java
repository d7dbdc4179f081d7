/*
 * Subclass of BDBList580M16CoreFragment that supplies its dependencies and binds its views through
 * the AndroidAnnotations runtime. onCreate injects appMeta in init_ before the parent onCreate,
 * which needs it, and registers this fragment as a view-change listener on its own notifier. Once
 * the view exists, onViewCreated triggers onViewChanged. That method looks up the search-result
 * and query-control views, wires the confirm and cancel buttons, then calls afterViews.
 * viewDestroyed_ records whether a view is present, so stopLoadingEffect does nothing after
 * onDestroyView. Instances come from builder(), whose build passes the argument bundle into the
 * fragment.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdb.R;
import com.belvalia.bdb.android.meta.BDBApp_;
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

public final class BDBList580M16CoreFragment_
    extends com.belvalia.bdb.android.ui.BDBList580M16CoreFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the parent onCreateView. It is null before creation and after
     * onDestroyView, and in those states internalFindViewById returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * BeanHolder storage keyed by class; putting a second bean for the same class replaces the
     * first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true because no view exists until onCreateView. Being volatile, a write here is
     * visible to whichever thread later reads it in stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static replaceNotifier makes this instance's notifier the current one, so the
        // registration in init_ attaches to it. The previous notifier is restored afterwards, so
        // later registrations go back to whichever was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, which reads appMeta immediately.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_ == null ? null : contentView_.findViewById(id);
        return (T)view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Cleared only after the parent has returned the view, so the guard in stopLoadingEffect
        // stays closed until a view actually exists.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first; then every view reference is dropped so the destroyed
        // hierarchy is not kept alive by this fragment.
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
        // Invokes onViewChanged on each listener registered in init_, here this fragment, after
        // the parent has finished its own view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanInterface) {
        return (T)beans_.get(beanInterface);
    }

    @Override
    public <T> void putBean(Class<T> beanInterface, T bean) {
        beans_.put(beanInterface, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the inflated layout lacks that id, and the field is then
        // left null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        {
            View view = hasViews.internalFindViewById(R.id.option_confirm);
            // A button is wired only if the layout contains it; a missing one is skipped silently.
            if (view!= null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDBList580M16CoreFragment_.this.onOptionConfirmClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.option_cancel);
            if (view!= null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDBList580M16CoreFragment_.this.onOptionCancelClick();
                    }

                }
                );
            }
        }
        // Runs last, so the view fields and click listeners above are already set when it starts.
        afterViews();
    }

    @Override
    protected void stopLoadingEffect() {
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent's method to the UI thread with no delay and an empty id. The call
        // returns at once, and the message is shown later on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDBList580M16CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task on a background thread and returns immediately. Any
        // Throwable is handed to the default uncaught exception handler, the same path an uncaught
        // crash takes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute () {
                try {
                    BDBList580M16CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * build() returns this subclass, typed as the parent. Its args bundle becomes the fragment
     * arguments, so "ARG_KEY_EBO" must be added before build for onCreate to find it.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDBList580M16CoreFragment>
    {



        @Override
        public BDBList580M16CoreFragment build() {
            BDBList580M16CoreFragment_ fragment_ = new BDBList580M16CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
