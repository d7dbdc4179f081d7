/*
 * Extends CKNCreate102M3Fragment with wiring done through AndroidAnnotations. It injects
 * application singletons, keeps the content view for id lookups, binds the new-check-in button and
 * moves chosen methods onto other threads. In onCreate the injections run before the superclass
 * onCreate, while this fragment's notifier is current. onViewCreated later fires that notifier so
 * onViewChanged can attach click handlers. UI-facing overrides post their superclass call to the
 * main thread, and doReportTask and checkIfAttachment run theirs on the background executor, so
 * callers return before the work runs.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.meta.CKNApp_;
import com.belvalia.codegen.meta.CgButton;
import com.cydador.acc.android.util.CogenAppUtil_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.ErrorMessageUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CKNCreate102M3Fragment_ extends CKNCreate102M3Fragment implements HasViews, OnViewChangedListener, BeanHolder {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans keyed by class: there is at most one per class, and putBean replaces an earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes init_'s registration land on it. The previous
        // notifier is restored after super.onCreate, so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since lookups go through the
        // stored content view.
        return (T) (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container , Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference makes later lookups return null instead of searching a destroyed
        // view tree.
        contentView_  = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These are set before super.onCreate so code in the superclass onCreate can already use
        // them.
        mApp = CoreApplication_.getInstance();
        appMeta = CKNApp_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        cogenAppUtil = CogenAppUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass has built its view, so the button lookup in onViewChanged can
        // find it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View newCheckInBtn;
        newCheckInBtn = hasViews.internalFindViewById(R.id.new_check_in_btn);
        // The layout may lack this id, in which case no handler is attached.
        if (newCheckInBtn != null) {
            newCheckInBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    newCheckInClick();
                }
            }
            );
        }
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the superclass call to the main thread and returns at once. The UI-facing
        // overrides below follow the same pattern.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CKNCreate102M3Fragment_.super.showFileUploadingErrorMessge();
            }

        }, 0);
    }

    @Override
    protected void saveSuccess(final CheckInEbo newEbo) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CKNCreate102M3Fragment_.super.saveSuccess(newEbo);
            }

        }, 0);
    }

    @Override
    protected void saveFailed(final RestException restException) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CKNCreate102M3Fragment_.super.saveFailed(restException);
            }

        }, 0);
    }

    @Override
    protected void setMenuItemState(final boolean isEnable) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CKNCreate102M3Fragment_.super.setMenuItemState(isEnable);
            }

        }, 0);
    }

    @Override
    protected void showErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CKNCreate102M3Fragment_.super.showErrorDialog();
            }

        }, 0);
    }

    @Override
    protected void updatePositionName(final String placeName, final String addressName) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CKNCreate102M3Fragment_.super.updatePositionName(placeName, addressName);
            }

        }, 0);
    }

    @Override
    protected void doReportTask(final CgButton btn) {
        // Runs the superclass report task on the background executor. Any throwable goes to the
        // default uncaught-exception handler instead of ending silently on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    CKNCreate102M3Fragment_.super.doReportTask(btn);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void checkIfAttachment() {
        // Same background dispatch and error handling as doReportTask.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    CKNCreate102M3Fragment_.super.checkIfAttachment();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CKNCreate102M3Fragment> {

        @Override
        public CKNCreate102M3Fragment build() {
            // Builds the subclass rather than the plain fragment, so the wiring above applies, and
            // hands it the collected arguments.
            CKNCreate102M3Fragment_ fragment_ = new CKNCreate102M3Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
