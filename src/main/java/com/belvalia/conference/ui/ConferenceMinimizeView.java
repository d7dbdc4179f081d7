/*
 * Defines a draggable floating window, anchored top-right and sized 80 by 142 dp, that hosts one
 * conference view. The cover view is both the drag handle and the click target, and a tap on it
 * hands this window to the constructor's callback. addConferenceView swaps in a view that fills
 * the container, and removeConferenceView empties it.
 */
package com.belvalia.conference.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belvalia.bdd.R;
import com.belvalia.vcall.ui.floating.MovableFloatingView;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.util.Callback;

public class ConferenceMinimizeView extends MovableFloatingView {
    private ViewGroup view_conferenceContainer;
    private View view_cover;

    /**
     * Sizes are in dp and are converted to pixels for the current display in getLayoutWidth and
     * getLayoutHeight.
     */
    private final int SMALL_WINDOW_WIDTH = 80;
    private final int SMALL_WINDOW_HEIGHT = 142;

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only the cover triggers the callback, which is called unguarded, so the
            // constructor's callback must not be null.
            if(v.getId() == R.id.view_cover) {
                onViewClickedCallback.call(ConferenceMinimizeView.this);
            }
        }
    };

    private Callback<ConferenceMinimizeView> onViewClickedCallback;

    public ConferenceMinimizeView(Context context, Callback<ConferenceMinimizeView> minimizeWidowClickCallback) {
        super(context);
        this.onViewClickedCallback = minimizeWidowClickCallback;

        View rootView = getRootView();
        setViews(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_conference_call_minimize;
    }

    @Override
    protected int getLayoutGravity() {
        return Gravity.RIGHT | Gravity.TOP;
    }

    @Override
    protected int getLayoutWidth() {
        return (int) UiUtils.getPxFromDp(getContext(), SMALL_WINDOW_WIDTH);
    }

    @Override
    protected int getLayoutHeight() {
        return (int) UiUtils.getPxFromDp(getContext(), SMALL_WINDOW_HEIGHT);
    }

    private void setViews(View rootView) {
        view_conferenceContainer = (ViewGroup) rootView.findViewById(R.id.view_conferenceContainer);
        view_cover = rootView.findViewById(R.id.view_cover);
        view_cover.setOnClickListener(onClickListener);


        // The cover takes both drags and taps, so moving the window and opening the call start
        // from the same view.
        setDragView(view_cover);
    }

    public void addConferenceView(View view) {
        // Clearing first keeps at most one conference view in the container.
        view_conferenceContainer.removeAllViews();
        view_conferenceContainer.addView(view);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // Set after addView, so these fill-parent, top-left params replace the defaults addView
        // assigned.
        view.setLayoutParams(params);
    }

    public void removeConferenceView() {
        view_conferenceContainer.removeAllViews();
    }
}
