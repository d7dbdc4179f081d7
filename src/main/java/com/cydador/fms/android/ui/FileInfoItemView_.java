/*
 * Subclass that inflates the file_info_item_view layout into itself and assigns the protected view
 * fields. The constructor registers the view with its own notifier. Calling onFinishInflate, as
 * build does, inflates the layout once and fires that notifier, which runs onViewChanged to look
 * up each child. Until that happens the fields stay null.
 */
package com.cydador.fms.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FileInfoItemView_ extends FileInfoItemView implements HasViews, OnViewChangedListener {

    /**
     * Stops the layout from being inflated a second time if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FileInfoItemView_(Context context) {
        super(context);
        init_();
    }

    public static FileInfoItemView build(Context context) {
        FileInfoItemView_ instance = new FileInfoItemView_(context);
        // A view made in code is not inflated by a layout inflater, so this call does the
        // inflation and fills the fields before the view is returned.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.file_info_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the static current one for the length of the registration,
        // then restores the previous one so later registrations elsewhere are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If an id is missing from the layout, the lookup returns null and the field stays null.
        mTypeLabelImg = hasViews.internalFindViewById(R.id.type_label_img);
        mName = hasViews.internalFindViewById(R.id.file_name);
        mSize = hasViews.internalFindViewById(R.id.file_size);
        mStatusImg = hasViews.internalFindViewById(R.id.status_img);
        mClearView = hasViews.internalFindViewById(R.id.iv_clearUrl);
    }
}
