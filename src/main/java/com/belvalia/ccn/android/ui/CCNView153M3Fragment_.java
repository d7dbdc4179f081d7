/*
 * Concrete CCNView153M3Fragment that supplies its dependencies, keeps its content view and moves
 * two actions onto set threads. onCreate swaps in its own OnViewChangedNotifier and runs init_ to
 * fill layoutInflater, appMeta, buddyAccountManager and displayUtil. It then calls the parent
 * onCreate and restores the earlier notifier. appMeta is therefore ready for the core's metadata
 * lookup, and the other three fields are ready for initViews. The content view is held from
 * onCreateView until onDestroyView, and FragmentBuilder_ creates instances with the builder's
 * arguments.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.DisplayUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNView153M3Fragment_
    extends CCNView153M3Fragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, so it can be restored after creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This must precede super.onCreate, which reads appMeta; later binding needs the remaining
        // fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no content view is held.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view so the fragment no longer references it.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Each dependency is taken from the hosting activity.
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        appMeta = CCNApp_.getInstance_(getActivity());
        // Provides the uid that initViews uses for the header photo and name.
        buddyAccountManager = BuddyAccountManager_.getInstance_(getActivity());
        displayUtil = DisplayUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the parent has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNView153M3Fragment_.FragmentBuilder_ builder() {
        return new CCNView153M3Fragment_.FragmentBuilder_();
    }

    @Override
    public <T >T getBean(Class<T> beanClass) {
        // Unchecked cast; a class never put yields null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // The parent's message runs on the UI thread with zero delay, whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNView153M3Fragment_.super.showFileUploadingErrorMessge();
            }

        }
        , 0);
    }

    @Override
    protected void doReportTask(final CgButton cgButton) {
        // The parent report task runs on the background executor. Throwables are routed to the
        // default uncaught handler instead of vanishing on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    CCNView153M3Fragment_.super.doReportTask(cgButton);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNView153M3Fragment_.FragmentBuilder_, CCNView153M3Fragment>
    {


        @Override
        public CCNView153M3Fragment build() {
            CCNView153M3Fragment_ fragment_ = new CCNView153M3Fragment_();
            // The arguments collected by the builder go onto the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
