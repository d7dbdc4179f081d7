/*
 * Subclass that builds the row's views from R.layout.shift_type_item_view and fills the annotated
 * fields of ShiftTypeItemView. Each constructor registers the instance as a view-changed listener
 * on its own notifier. Inflation happens in onFinishInflate, which then notifies that listener so
 * onViewChanged can look up every child view. The static build methods construct an instance and
 * call onFinishInflate directly, so the fields are ready before any bindDataToUi call.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShiftTypeItemView_ extends ShiftTypeItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice, since onFinishInflate can be reached both from
     * build and from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShiftTypeItemView_(Context context) {
        super(context);
        init_();
    }

    public ShiftTypeItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ShiftTypeItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Use this in place of the constructor when creating the row in code; a bare constructor
     * leaves the child-view fields null until onFinishInflate runs.
     */
    public static ShiftTypeItemView build(Context context) {
        ShiftTypeItemView_ instance = new ShiftTypeItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.shift_type_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this instance's notifier the current one so registration attaches to
        // it, then restores the previous notifier so other views being set up are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong target type fails at the assignment in onViewChanged,
        // not here.
        return ((T) findViewById(id));
    }

    public static ShiftTypeItemView build(Context context, AttributeSet attrs) {
        ShiftTypeItemView_ instance = new ShiftTypeItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ShiftTypeItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShiftTypeItemView_ instance = new ShiftTypeItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        typeIcon = hasViews.internalFindViewById(R.id.type_icon);
        shiftTitleLayout = ((ViewGroup) hasViews.internalFindViewById(R.id.shift_title_layout));
        shiftName = ((TextView) hasViews.internalFindViewById(R.id.shift_name));
        shiftCount = ((TextView) hasViews.internalFindViewById(R.id.shift_count));
        allZone = ((LinearLayout) hasViews.internalFindViewById(R.id.all_zone));
        // member_check, member_view and member_hint match the field names used without explicit
        // ids in the parent class.
        memberCheck = hasViews.internalFindViewById(R.id.member_check);
        memberView = ((SFTMemberPhotoView) hasViews.internalFindViewById(R.id.member_view));
        memberHint = ((TextView) hasViews.internalFindViewById(R.id.member_hint));
    }

}
