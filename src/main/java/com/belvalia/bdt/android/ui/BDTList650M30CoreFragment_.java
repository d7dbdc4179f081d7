/*
 * Wraps BDTList650M30CoreFragment to supply appMeta, bind its views and move two methods onto the
 * right thread. onCreate makes this fragment's notifier current while init_ registers the fragment
 * and sets appMeta, runs the parent's onCreate, then restores the previous notifier. The root view
 * kept by onCreateView is what internalFindViewById searches, and onViewCreated triggers
 * onViewChanged to bind fields, set click handlers and call afterViews. onDestroyView undoes the
 * binding and raises viewDestroyed_ for stopLoadingEffect. builder() creates instances with their
 * arguments.
 */
package com.belvalia.bdt.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdt.R;
import com.belvalia.bdt.android.meta.BDTApp_;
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

public final class BDTList650M30CoreFragment_ extends BDTList650M30CoreFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Null until onCreateView returns and again after onDestroyView; internalFindViewById then
     * returns null.
     */
    private      View                             contentView_       ;
    private final OnViewChangedNotifier           onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object>           beans_             = new HashMap<>();
    /**
     * True until a view exists, so stopLoadingEffect does nothing before the first onCreateView;
     * volatile makes the write visible across threads.
     */
    private volatile boolean                      viewDestroyed_     = true;

    @Override public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must wrap init_, because registration goes to the current notifier;
        // afterwards the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come first: the parent's onCreate calls appMeta.getFunction, which would throw if
        // appMeta were still null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override public <T extends View> T internalFindViewById(int id) { 
        // A single read into a local keeps a concurrent reset to null from landing between the
        // check and findViewById.
        View view = contentView_;
        return ((view == null)?null:(T) view.findViewById(id));
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Releasing the view references lets the old hierarchy be freed while the fragment
        // survives; the next onViewCreated rebinds them.
        contentView_ = null;
        searchResultHintBlock = null;
        searchResultSize = null;
        queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = BDTApp_.getInstance_(getActivity());
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each listener registered with this notifier, which is this fragment, gets onViewChanged
        // with the fragment as the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override public  <T> T getBean(Class<T> beanClass) {
        // Yields null for a class with no stored bean; entries are keyed by their own class, so
        // the cast fits.
        return ((T) beans_.get(beanClass));
    }

    @Override public  <T> void putBean(Class<T> beanClass, T bean) {
        // Putting the same class twice keeps only the latest bean.
        beans_.put(beanClass, bean);
    }

    @Override public void onViewChanged(HasViews hasViews) {
        // A missing id, or a null contentView_, leaves the field null.
        searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_ = hasViews.internalFindViewById(R.id.option_confirm);
        View view_0 = hasViews.internalFindViewById(R.id.option_cancel);
        // Buttons absent from the layout are skipped instead of causing a crash.
        if (view_!= null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override public void onClick(View view) {
                    onOptionConfirmClick();
                }

            }

            )
            ;
        }
        if (view_0 != null) {
            view_0 .setOnClickListener(new View.OnClickListener() {


                @Override public void onClick(View view) {
                    onOptionCancelClick();
                }

            }

            )
            ;
        }
        // Called last, once all fields and listeners exist.
        afterViews();
    }

    @Override protected void stopLoadingEffect() {
        // Returns early after onDestroyView, for example when a load completes after the view is
        // gone.
        if (viewDestroyed_) {
            return ;
        }
        super.stopLoadingEffect();
    }

    @Override protected void showFileUploadingErrorMessge() {
        // Runs the parent's method on the main thread via a post with empty id and zero delay,
        // whatever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override public void run() {
                BDTList650M30CoreFragment_.super.showFileUploadingErrorMessge();
            }

        }

        , 0)
        ;
    }

    @Override protected void doReportTask(final CgButton btn) {
        // The parent's report task runs on a background thread, and this method returns without
        // waiting.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override public void execute() {
                try {
                    BDTList650M30CoreFragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    // A Throwable thrown by the task is passed to the default uncaught exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }

        )
        ;
    }

    /**
     * Creates the fragment and hands it the arguments held in the inherited args Bundle.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDTList650M30CoreFragment>
    {


        @Override
        public BDTList650M30CoreFragment build() {
            BDTList650M30CoreFragment_ fragment_ = new BDTList650M30CoreFragment_();
            // This Bundle is where the parent's onCreate reads "ARG_KEY_EBO".
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
