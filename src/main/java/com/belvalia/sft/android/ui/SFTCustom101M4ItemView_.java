/*
 * Builds SFTCustom101M4ItemView from code. The constructor registers the view with its own
 * OnViewChangedNotifier and sets bam. build() then triggers onFinishInflate, which inflates the
 * row layout into this view and notifies, so onViewChanged assigns the view fields and attaches
 * the like click handler. sendLike is moved onto a background executor.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SFTCustom101M4ItemView_
    extends SFTCustom101M4ItemView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keeps the layout from being inflated again if onFinishInflate runs a second time.
     */
    private boolean alreadyInflated_ = false;

    public SFTCustom101M4ItemView_(Context context) {
        super(context);
        init_();
    }

    public static SFTCustom101M4ItemView build(Context context) {
        SFTCustom101M4ItemView_ instance = new SFTCustom101M4ItemView_(context);
        // A view made with its constructor gets no onFinishInflate from a layout inflater, so
        // build calls it directly to inflate and bind.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // With this view as root, the row layout's children are added into this
            // RelativeLayout.
            inflate(getContext(), R.layout.sft_custom101m4_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this instance's notifier, and the previous notifier is restored
        // right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bam = BuddyAccountManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "hiding"
    })
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Searches only this view and its descendants.
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        typeIcon = ((View) hasViews.internalFindViewById(R.id.left_type_icon));
        shiftName = ((TextView) hasViews.internalFindViewById(R.id.shift_name));
        shiftCount = ((TextView) hasViews.internalFindViewById(R.id.shift_count));
        commentLikeView = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_like_comment_count));
        commentCnt = ((TextView) hasViews.internalFindViewById(R.id.tv_comment_count));
        likeCnt = ((TextView) hasViews.internalFindViewById(R.id.tv_like_count));
        likeBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.tb_like));
        commentBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.tb_comment));
        photoView = ((SFTMemberPhotoView) hasViews.internalFindViewById(R.id.photo_view));
        View view_layout_btn_like = (View) hasViews.internalFindViewById(R.id.layout_btn_like);
        // The click handler is attached only if the layout contains layout_btn_like; otherwise
        // tapping there does nothing.
        if (view_layout_btn_like!= null) {
            view_layout_btn_like.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    changeLike();
                }

            });
        }
    }

    @Override
    protected void sendLike(final boolean isLike) {
        // The superclass sendLike runs on BackgroundExecutor, and any Throwable goes to the
        // thread's default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SFTCustom101M4ItemView_.super.sendLike(isLike);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
