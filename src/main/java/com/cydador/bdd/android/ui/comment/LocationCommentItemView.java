/*
 * Shows a comment that carries a map location: a label with the formatted place and a static map
 * image sized to a fixed fraction of the screen, which opens a map viewer when tapped.
 * bindCommentInfo runs the steps in order: text, then background, then image. It reads isSelf, so
 * setSelf must be called before binding for the label background to match the comment's owner. The
 * locationImage and locationText fields are filled in by LocationCommentItemView_ after inflation.
 */
package com.cydador.bdd.android.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.data.MapPoint;
import com.belvalia.bdd.R;
import com.belvalia.map.LocationServiceProvider;
import com.belvalia.map.MapPickerResult;
import com.cydador.bdd.android.util.UiUtils;

public class LocationCommentItemView extends CommentItemView implements CommentViewSelfAware {

    ImageView locationImage;
    TextView  locationText;
    private boolean isSelf;
    /**
     * Taken from the constructor's context, which must be an Activity or the cast fails.
     */
    private final Activity  activity;

    LocationServiceProvider mapUtils = LocationServiceProvider.INSTANCE;

    public LocationCommentItemView(Context context) {
        super(context);
        this.activity = (Activity) context;
    }

    @Override
    protected void bindCommentInfo(CommentData data) {
        // Expects data.mapPoint to be present; the same point supplies both the label text and the
        // map coordinates.
        MapPoint mapPoint = data.mapPoint;
        final double latitude = mapPoint.latitude, longitude = mapPoint.longitude;
        final String style1String = new MapPickerResult(mapPoint).getStyle1String();

        displayLocationText(style1String);
        displayBackground();

        Rect bounds = new Rect();
        // Sizes the image's layout params first, so the static map request below uses the same
        // width and height.
        computeWrapperBounds(bounds);
        displayLocationImage(latitude, longitude, style1String, bounds);
    }

    private void displayLocationText(String style1String) {
        if (style1String == null) {
            locationText.setVisibility(View.GONE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(style1String);
        }
        locationText.setText(style1String);
    }

    private void displayBackground() {
        // The self variant uses a separate drawable, so the label's look follows whichever value
        // setSelf last stored.
        if (isSelf) {
            locationText.setBackgroundResource(R.drawable.bdd_850m_item_location_text_top_rounded_self);
        } else {
            locationText.setBackgroundResource(R.drawable.bdd_850m_item_location_text_top_rounded);
        }
    }

    private void displayLocationImage(final double latitude, final double longitude, final String style1String,
            Rect bounds) {
        mapUtils.setupStaticMapViewFixSize(getContext(), locationImage, latitude, longitude, bounds.width(), bounds
                .height());

        locationImage.setOnClickListener(view -> {
            // Checked at tap time, because the activity may be finishing or gone by the time the
            // user taps the map.
            if (UiUtils.isActivityUnavailable(activity)) return;
            mapUtils.startMapViewer(activity, latitude, longitude, style1String);
        });

    }

    private void computeWrapperBounds(Rect bounds) {
        computeBounds(bounds);
        locationImage.getLayoutParams().width = bounds.width();
        locationImage.getLayoutParams().height = bounds.height();
    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_location;
    }

    private void computeBounds(Rect bounds) {
        // Width is 73% of the screen width and height is three quarters of that, each truncated to
        // int; a 1080 px screen gives 788 by 591.
        final int width = (int) (getScreenWidth() * 0.730f), height = (int) (width * 0.75);
        bounds.set(0, 0, width, height);
    }

    @Override
    public void setSelf(boolean iSelf) {
        this.isSelf = iSelf;
    }
}
