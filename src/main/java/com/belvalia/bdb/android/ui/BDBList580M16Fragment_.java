/*
 * Subclass of BDBList580M16Fragment that supplies both of its dependencies, appMeta and the
 * account manager bam, and binds its views through the AndroidAnnotations runtime. Both are
 * injected in init_ before the parent onCreate chain, which uses them at once. During that call,
 * this fragment registers as a view-change listener on its own notifier. After the view is
 * created, onViewChanged looks up the search-result and query-control views, wires the confirm and
 * cancel buttons, and then calls afterViews. viewDestroyed_ records whether a view exists, so
 * stopLoadingEffect does nothing after onDestroyView. Instances are made through builder(), which
 * passes the argument bundle in.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDBList580M16Fragment_
    extends com.belvalia.bdb.android.ui.BDBList580M16Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from the parent onCreateView. While it is null, before creation or after
     * destruction, every internalFindViewById lookup returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * BeanHolder storage keyed by class; putting again for the same class overwrites the earlier
     * bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, since no view exists before onCreateView. Volatile makes a write here visible
     * to any thread that later runs stopLoadingEffect.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration in init_ attaches to it. The
        // previous notifier is restored afterwards, so later registrations go back to whichever
        // was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate: the core parent reads appMeta, and this fragment's parent
        // reads bam, during their own onCreate.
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
        // Cleared only once the parent has produced the view, so stopLoadingEffect stays a no-op
        // until a view actually exists.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent tears down first, then every view reference is dropped so the destroyed
        // hierarchy is not kept reachable from this fragment.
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
        bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each listener registered in init_, here this fragment, after the
        // parent's own view setup is done.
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
        // Each lookup returns null when the layout lacks that id, and the matching field is then
        // left null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        {
            View view = hasViews.internalFindViewById(R.id.option_confirm);
            // A button is wired only when the layout contains it; a missing id is skipped without
            // error.
            if (view!= null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDBList580M16Fragment_.this.onOptionConfirmClick();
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
                        BDBList580M16Fragment_.this.onOptionCancelClick();
                    }

                }
                );
            }
        }
        // Runs after all fields and click listeners above are in place, so it can use them.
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
        // returns at once, and the message appears later on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDBList580M16Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the parent's report task on a background thread and returns immediately. Any
        // Throwable goes to the default uncaught exception handler, the same path an uncaught
        // crash takes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute () {
                try {
                    BDBList580M16Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * build() returns this subclass, typed as the parent, with the builder's args set as its
     * arguments; "ARG_KEY_EBO" must be added before build for the core onCreate to read it.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDBList580M16Fragment>
    {



        @Override
        public BDBList580M16Fragment build() {
            BDBList580M16Fragment_ fragment_ = new BDBList580M16Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
