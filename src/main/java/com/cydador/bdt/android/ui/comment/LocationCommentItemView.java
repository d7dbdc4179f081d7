/*
 * Shows a comment that carries a map location: a text block with the place name and address above
 * a static map image, and tapping the map opens a map viewer. bindCommentInfo reads the comment's
 * MapPoint, builds the title and styles the text for the user's own comments. It then sizes the
 * map from the screen width and loads it. setSelf has to be called before binding for the
 * own-comment background to apply.
 */
package com.cydador.bdt.android.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.data.MapPoint;
import com.belvalia.bdd.R;
import com.belvalia.map.MapUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class LocationCommentItemView extends CommentItemView implements CommentViewSelfAware {
    private final Activity activity;
    private boolean isSelf;

    @ViewById(resName = "ll_wrapper")
    LinearLayout wrapper;
    MapUtils mapUtils = MapUtils.INSTANCE;

    @ViewById(resName = "locationText")
    TextView locationText;

    @ViewById(resName = "locationImage")
    ImageView locationImage;

    public LocationCommentItemView(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException. The activity is
        // kept so the map viewer can be started from it.
        activity = (Activity) context;
    }

    @Override
    protected void bindCommentInfo(CommentData commentData) {
        // commentData.mapPoint must be non-null, because its fields are read with no check.
        MapPoint mapPoint = commentData.mapPoint;
        double latitude = mapPoint.latitude;
        double longitude = mapPoint.longitude;
        String name = mapPoint.name;
        String address = mapPoint.address;
        String title = computeLocationTitle(name, address);
        displayLocationText(title);
        displayBackground();
        // For a screen 1080 px wide the bounds are 788 by 591, and these become the map image's
        // layout width and height.
        Rect bounds = new Rect();
        computeWrapperBounds(bounds);
        this.locationImage.getLayoutParams().width = bounds.width();
        displayLocationImage(latitude, longitude, title);
    }

    private void displayLocationText(String title) {
        // computeLocationTitle never returns null, so an empty title leaves the
        // text visible with no content.
        if (title == null) {
            this.locationText.setVisibility(View.GONE);
        } else {
            this.locationText.setText(title);
        }
        this.locationText.setText(title);
    }

    private void displayBackground() {
        // Only the own-comment case sets a background, so other comments keep the background the
        // text already has.
        if (this.isSelf) {
            this.locationText.setBackgroundResource(R.drawable.bdd_850m_item_location_text_top_rounded);
        }
    }

    private void displayLocationImage(final double latitude, final double longitude, String title) {
        this.mapUtils.setupStaticMapView(getContext(), this.locationImage, latitude, longitude, null, null);
        final String finalTitle = title;
        // The listener captures this bind's coordinates and title, and each bind replaces it, so a
        // tap opens the location bound last.
        View.OnClickListener callback = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the host activity is finishing does nothing.
                if (LocationCommentItemView.this.activity != null && !LocationCommentItemView.this.activity.isFinishing()) {
                    LocationCommentItemView.this.mapUtils.startMapViewer(LocationCommentItemView.this.activity, latitude, longitude, finalTitle);
                }
            }
        };
        this.locationImage.setOnClickListener(callback);
    }

    /**
     * Name "Cafe" with address "Main St" gives "Cafe\r\nMain St". Address alone gives "\r\nMain
     * St", with a leading line break. Neither gives an empty string.
     */
    @Nullable
    private String computeLocationTitle(String name, String address) {
        StringBuilder title = new StringBuilder("");
        if (!TextUtils.isEmpty(name)) {
            title.append(name);
        }
        if (!TextUtils.isEmpty(address)) {
            title.append("\r\n").append(address);
        }
        return title.toString();
    }

    private void computeWrapperBounds(Rect bounds) {
        computeBounds(bounds);
        this.locationImage.getLayoutParams().width = bounds.width();
        this.locationImage.getLayoutParams().height = bounds.height();
    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_location;
    }

    private void computeBounds(Rect rect) {
        // Width is 73 percent of the screen and height is three quarters of that, both truncated:
        // a 1080 px screen gives 788 by 591.
        int boundWidth = (int) (getScreenWidth() * 0.73f);
        int boundHeight = (int) (boundWidth * 0.75d);
        rect.set(0, 0, boundWidth, boundHeight);
    }

    @Override
    public void setSelf(boolean self) {
        this.isSelf = self;
    }
}
