/*
 * Subclass of WallSimpleEmptyView that inflates wall_operation_guild into itself and binds all
 * thirteen inherited view fields by id through the AndroidAnnotations notifier. Each constructor
 * registers this view on its own notifier. onFinishInflate is called by the framework after XML
 * inflation or by build for views created in code; it inflates once and fires the notifier, which
 * runs onViewChanged. The parent's setServicesIcon and setOnClickListener work only after this.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.coreui.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WallSimpleEmptyView_
    extends WallSimpleEmptyView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WallSimpleEmptyView_(Context context) {
        super(context);
        init_();
    }

    public WallSimpleEmptyView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static WallSimpleEmptyView build(Context context) {
        WallSimpleEmptyView_ instance = new WallSimpleEmptyView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps repeated onFinishInflate calls from inflating the layout again and
        // doubling its children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.wall_operation_guild, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration is static, so this instance's notifier is made current only for that call,
        // and the previous notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier look up children on this view; the unchecked cast relies on the caller
        // asking for the right view type.
        return (T) findViewById(id);
    }

    public static WallSimpleEmptyView build(Context context, AttributeSet attrs) {
        WallSimpleEmptyView_ instance = new WallSimpleEmptyView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The six areas are the create buttons that later receive the tags and the shared click
        // listener; the icons are the images that setServicesIcon changes.
        noteArea = hasViews.internalFindViewById(R.id.create_note_btn);
        albumArea = hasViews.internalFindViewById(R.id.create_album_btn);
        eventArea = hasViews.internalFindViewById(R.id.create_event_btn);
        taskArea = hasViews.internalFindViewById(R.id.create_task_btn);
        pollArea = hasViews.internalFindViewById(R.id.create_poll_btn);
        fileArea = hasViews.internalFindViewById(R.id.create_file_btn);
        albumIcon = ((ImageView) hasViews.internalFindViewById(R.id.btn_album_image));
        taskIcon = ((ImageView) hasViews.internalFindViewById(R.id.btn_task_image));
        noteIcon = ((ImageView) hasViews.internalFindViewById(R.id.btn_note_image));
        fileIcon = ((ImageView) hasViews.internalFindViewById(R.id.btn_files_image));
        eventIcon = ((ImageView) hasViews.internalFindViewById(R.id.btn_event_image));
        pollIcon = ((ImageView) hasViews.internalFindViewById(R.id.btn_poll_image));
        wallDesc = ((TextView) hasViews.internalFindViewById(R.id.wall_desc_content));
    }

}
