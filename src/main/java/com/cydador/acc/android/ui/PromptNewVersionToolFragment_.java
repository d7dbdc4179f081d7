/*
 * Subclass of the prompt fragment that fills in its `appCode` argument and icon DAO, supplies a
 * default layout and binds the `text` view once the view exists. `onCreate` routes listener
 * registration to this instance's notifier, `onViewCreated` fires it, and `onViewChanged` binds
 * the view and calls `initViews`. `updateText` is always delivered on the main thread and is
 * dropped while no view exists. The `viewDestroyed_` flag is shared between these lifecycle
 * methods and any posted runnables.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.api.android.data.AppVersionStatusData;
import com.cydador.bdd.android.data.cache.AppIconDao_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PromptNewVersionToolFragment_
    extends PromptNewVersionToolFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so `updateText` calls made before `onCreateView` are dropped; volatile because
     * `updateText` reads it on whatever thread calls it.
     */
    private volatile boolean viewDestroyed_ = true;

    /**
     * Argument key shared by the builder when writing and by `injectFragmentArguments_` when
     * reading back.
     */
    public final static String APP_CODE_ARG = "appCode";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration inside `init_` attaches to whichever notifier is current, so
        // this instance's notifier is swapped in first and the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before `super.onCreate` so `appCode` and `appIconDao` are already set when the
        // parent's `onCreate` runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created and after `onDestroyView` clears `contentView_`.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may build its own view; only when it returns null is the default layout
        // inflated, without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.belvalia.bdd.R.layout.bdd_promptnewversiontool, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references and raising the flag makes any still-queued `updateText`
        // runnable skip its work.
        contentView_ = null;
        text = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        appIconDao = AppIconDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the parent's `onViewCreated`, so `onViewChanged` binds `text` and runs
        // `initViews` against a complete view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PromptNewVersionToolFragment_.FragmentBuilder_ builder() {
        return new PromptNewVersionToolFragment_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null when no bean was stored under that class.
        return((T) beans_ .get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews view) {
        text = ((TextView) view.internalFindViewById(com.belvalia.bdd.R.id.text_tv));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or no `appCode` key, `appCode` keeps whatever value it already had.
        if (args_!= null) {
            if (args_ .containsKey(APP_CODE_ARG)) {
                appCode = args_ .getString(APP_CODE_ARG);
            }
        }
    }

    @Override
    protected void updateText(final AppVersionStatusData appVersionStatusData) {
        // On the main thread the update runs at once; from any other thread it is posted with zero
        // delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateText(appVersionStatusData);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    // The flag is checked again at run time because the view may be destroyed
                    // between posting and running.
                    if (!viewDestroyed_) {
                        PromptNewVersionToolFragment_.super.updateText(appVersionStatusData);
                    }

                }

            }
            , 0L);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PromptNewVersionToolFragment_.FragmentBuilder_, PromptNewVersionToolFragment>
    {


        @Override
        public PromptNewVersionToolFragment build() {
            PromptNewVersionToolFragment_ fragment_ = new PromptNewVersionToolFragment_();
            // The builder's accumulated arguments become the fragment's arguments, later read by
            // `injectFragmentArguments_` in `onCreate`.
            fragment_.setArguments(args);
            return fragment_;
        }

        public PromptNewVersionToolFragment_.FragmentBuilder_ appCode(String appCode) {
            // Returns the builder so calls can be chained before `build()`.
            args.putString(APP_CODE_ARG, appCode);
            return this;
        }

    }

}
