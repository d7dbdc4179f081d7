/*
 * A CreatePollItemView subclass that fills itself from the poll item layout. It then binds the
 * drag handle, the option text field and a delete click target through an AndroidAnnotations
 * OnViewChangedNotifier. The constructor registers this view as a listener on its own notifier.
 * Later, build() or the framework's inflation callback calls onFinishInflate, which inflates once
 * and fires the notifier, so onViewChanged assigns fields only after the child views exist.
 */
package com.cydador.bdp.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreatePollItemView_
    extends CreatePollItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that repeat calls neither inflate the layout again nor
     * re-run the view binding.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CreatePollItemView_(Context context) {
        super(context);
        init_();
    }

    public static CreatePollItemView build(Context context) {
        CreatePollItemView_ instance = new CreatePollItemView_(context);
        // A view built in code gets no inflation callback of its own, so build calls
        // onFinishInflate directly to inflate the children and bind the fields before returning.
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The alreadyInflated_ hack is needed because of an Android bug which leads to infinite calls
     * of onFinishInflate() when inflating a layout with a parent and using the <merge /> tag.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdp_605m_create_poll_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier as the current one only long enough for
        // registerOnViewChangedListener to attach to it. The previous notifier is then put back so
        // other objects keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.dragBtn = ((ImageView) hasViews.internalFindViewById(R.id.dragBtn));
        this.optionSubject = ((EditText) hasViews.internalFindViewById(R.id.optionSubject));
        {
            View view = hasViews.internalFindViewById(R.id.deleteItemClick);
            // The delete target is optional: if the layout lacks it, no listener is set and
            // deleteItemClick is never triggered from here.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CreatePollItemView_.this.deleteItemClick();
                    }
                }
                );
            }
        }
    }

}
