/*
 * Subclass that carries out what the parent's annotations declare. It copies fragment arguments
 * into mode and emptyText and resolves the presenter, adapter and setting beans. When the parent
 * returns no view it inflates the layout, then binds the three view fields and calls onAfterViews.
 * The four UI methods are moved onto the main thread, and all except hideProgressBar are dropped
 * once viewDestroyed_ is true. FragmentBuilder_ stores the arguments that injectFragmentArguments_
 * later reads.
 */
package com.cydador.acc.android.ui.notificationCenter;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.PDRListView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ACCCustom704M1Fragment_
    extends ACCCustom704M1Fragment
    implements HasViews, OnViewChangedListener
{


    public final static String MODE_ARG = "mode";
    public final static String EMPTY_TEXT_ARG = "emptyText";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Starts true, so UI calls that arrive before the first view exists are ignored.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed only during init_, so
        // registerOnViewChangedListener attaches to it; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups cannot reach a
        // torn-down layout.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent returns null, so the layout is inflated here without attaching it to the
        // container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.acc_custom704m1, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent runs first while the fields are still set; the view references are then
        // dropped, and viewDestroyed_ makes queued UI tasks skip their work.
        super.onDestroyView();
        contentView_ = null;
        list = null;
        msg_no_notification = null;
        emptyPageTv = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        presenter = NotificationCenterPresenter_.getInstance_(getActivity());
        notificationCenterAdapter = NotificationCenterAdapter_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so the fields are bound and onAfterViews runs again for every
        // new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        list = ((PDRListView) hasViews.internalFindViewById(R.id.list));
        msg_no_notification = ((RelativeLayout) hasViews.internalFindViewById(R.id.msg_no_notification));
        emptyPageTv = ((TextView) hasViews.internalFindViewById(R.id.tv_no_notification));
        onAfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing key leaves the field unchanged, which is 0 or null on a fresh fragment.
        if (args_ != null) {
            if (args_.containsKey("mode")) {
                mode = args_.getInt("mode");
            }
            if (args_.containsKey("emptyText")) {
                emptyText = args_.getString("emptyText");
            }
        }
    }

    @Override
    public void stopLoadingFG() {
        // On the main thread the call runs at once; otherwise it is posted with a delay of 0 and
        // the destroyed check is repeated inside the task, since the view may be gone by the time
        // it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.stopLoadingFG();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ACCCustom704M1Fragment_.super.stopLoadingFG();
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void showEmptyNotificationView(final boolean show) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showEmptyNotificationView(show);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ACCCustom704M1Fragment_.super.showEmptyNotificationView(show);
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void showProgressBar() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showProgressBar();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ACCCustom704M1Fragment_.super.showProgressBar();
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void hideProgressBar() {
        // No destroyed check here, matching the parent, which has no IgnoreWhen on this method.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideProgressBar();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    ACCCustom704M1Fragment_.super.hideProgressBar();
                }

            }, 0L);
        }
    }

    /**
     * For example, builder().mode(1).emptyText(text).build() returns a new fragment whose
     * arguments hold both keys.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ACCCustom704M1Fragment>
    {


        @Override
        public ACCCustom704M1Fragment build() {
            ACCCustom704M1Fragment_ fragment_ = new ACCCustom704M1Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

        public FragmentBuilder_ emptyText(String emptyText) {
            args.putString("emptyText", emptyText);
            return this;
        }

    }

}
