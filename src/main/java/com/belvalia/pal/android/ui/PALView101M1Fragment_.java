/*
 * Connects PALView101M1Fragment to the AndroidAnnotations runtime. It injects the app metadata,
 * holds the root view for lookups and notifies view listeners after setup. Two methods are moved
 * onto the UI thread and one onto a background thread. Posting initUI this way lets it be called
 * from any thread and still change visibility. FragmentBuilder_ creates instances carrying the
 * builder's arguments.
 */
package com.belvalia.pal.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.pal.android.meta.PALApp_;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PALView101M1Fragment_
        extends PALView101M1Fragment
        implements BeanHolder, HasViews
{


    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for creation and then restored, so registrations made
        // meanwhile attach to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate, because PALView101M1CoreFragment.onCreate calls
        // appMeta.getFunction; otherwise appMeta would be null there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView, when no root view is held.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        appMeta = PALApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent chain first binds the password views and the save listener, and only then are
        // listeners notified.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PALView101M1Fragment_.FragmentBuilder_ builder() {
        return new PALView101M1Fragment_.FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Beans are keyed by class: an unregistered class gives null, and putBean overwrites an
        // earlier bean of the same class.
        return ((T)beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PALView101M1Fragment_.super.showFileUploadingErrorMessge();
            }
        }
            , 0);
    }

    @Override
    protected void initUI(final RestResult<SkyObjWrapper<Boolean>> restResult) {
        // Android views may only be touched on the UI thread, so the visibility switch is posted
        // there with no delay; restResult is final so the runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PALView101M1Fragment_.super.initUI(restResult);
            }
        }
            , 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                // The report task runs on a background thread, and any throwable is passed to the
                // default uncaught exception handler.
                try {
                    PALView101M1Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<PALView101M1Fragment_.FragmentBuilder_, PALView101M1Fragment>
    {


        @Override
        public PALView101M1Fragment build() {
            PALView101M1Fragment_ fragment_ = new PALView101M1Fragment_();
            // args is the bundle gathered by the builder and becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
