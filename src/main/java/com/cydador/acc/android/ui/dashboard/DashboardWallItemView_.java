/*
 * Subclass that wires up DashboardWallItemView. The constructor assigns app, bam and noteInfoUtil
 * and registers for view-change callbacks. onFinishInflate inflates the layout once and then fills
 * in title. build runs both steps, so a view made with the constructor alone has a null title
 * until onFinishInflate runs.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.util.NoteInfoUtil_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardWallItemView_
    extends DashboardWallItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that later calls skip inflation and notification but
     * still reach super.onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DashboardWallItemView_(Context context) {
        super(context);
        init_();
    }

    public static DashboardWallItemView build(Context context) {
        DashboardWallItemView_ instance = new DashboardWallItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dashboard_wall_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is swapped in only while registering, so the registration lands
        // on it alone. The previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(getContext());
        noteInfoUtil = NoteInfoUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs through notifyViewChanged after inflation. In the code shown, this is the only
        // place title is assigned.
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
    }

}
