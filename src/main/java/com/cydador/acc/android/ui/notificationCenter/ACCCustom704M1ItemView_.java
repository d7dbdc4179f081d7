/*
 * Subclass that wires the row. Each constructor resolves the application and the item presenter,
 * and build() constructs and inflates in one step. onFinishInflate inflates the row layout once
 * and binds the six view fields. renderUi is always posted to the UI thread, and prepareViewData
 * runs on the background executor's "compute" serial queue.
 */
package com.cydador.acc.android.ui.notificationCenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ACCCustom704M1ItemView_
    extends ACCCustom704M1ItemView
    implements HasViews, OnViewChangedListener
{


    /**
     * Prevents a second inflation when onFinishInflate is called both by build and by the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ACCCustom704M1ItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static ACCCustom704M1ItemView build(Context context, AttributeSet attrs, int defStyle) {
        ACCCustom704M1ItemView_ instance = new ACCCustom704M1ItemView_(context, attrs, defStyle);
        // A view created in code is not inflated by the framework, so build triggers inflation
        // itself.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.acc_custom704m1_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration lands on this instance's notifier; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mApp = CoreApplication_.getInstance();
        presenter = NotificationCenterItemPresenter_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this row's own children, so results are valid only after inflation.
        return ((T) findViewById(id));
    }

    public ACCCustom704M1ItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ACCCustom704M1ItemView build(Context context, AttributeSet attrs) {
        ACCCustom704M1ItemView_ instance = new ACCCustom704M1ItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ACCCustom704M1ItemView_(Context context) {
        super(context);
        init_();
    }

    public static ACCCustom704M1ItemView build(Context context) {
        ACCCustom704M1ItemView_ instance = new ACCCustom704M1ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mPhotoView = ((ImageView) hasViews.internalFindViewById(R.id.photo));
        mMessageView = ((TextView) hasViews.internalFindViewById(R.id.message));
        mGroupNameView = ((TextView) hasViews.internalFindViewById(R.id.group_name));
        mGroupNameEndView = ((TextView) hasViews.internalFindViewById(R.id.group_name_end));
        background = hasViews.internalFindViewById(R.id.ll_notification_list);
        mTimestampView = ((TextView) hasViews.internalFindViewById(R.id.timestamp));
    }

    @Override
    public void renderUi(final NotificationContract.ViewData data) {
        // Always posted, even from the UI thread, so the update runs on a later pass of the main
        // loop.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ACCCustom704M1ItemView_.super.renderUi(data);
            }

        }, 0L);
    }

    @Override
    void prepareViewData(final NotifyData data) {
        // Queued behind earlier "compute" tasks, which share one serial queue across all rows.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "compute") {


            @Override
            public void execute() {
                try {
                    ACCCustom704M1ItemView_.super.prepareViewData(data);
                } catch (Throwable e) {
                    // Any throwable is passed to the thread's default uncaught handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void setLayoutParams(View view, int width, int height) {
        // Fails when called off the UI thread, which enforces the parent's SupposeUiThread rule.
        BackgroundExecutor.checkUiThread();
        super.setLayoutParams(view, width, height);
    }

}
