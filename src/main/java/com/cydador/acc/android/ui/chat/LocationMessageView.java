/*
 * Chat message view that shows a shared location as a static map image above a title. After views
 * are bound, afterView styles the title for the sender or receiver side, rounds and borders the
 * map image, and fixes its size to the message body width by 180 dp. It keeps those sizes in
 * fields that setUpStaticMapView later passes to MapUtils, so setUpStaticMapView should be called
 * only after afterView has run.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.map.MapUtils;
import com.cydador.bdd.android.util.UiUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class LocationMessageView extends MessageView {

    @ViewById(resName = "mapImage")
    public RoundedImageView mapImage;
    @ViewById(resName = "llLocationMessage")
    LinearLayout self;

    @ViewById(resName = "title")
    public TextView title;

    protected MapUtils mapUtils = MapUtils.INSTANCE;

    /**
     * Both are 0 until afterView sets them to the pixel size applied to mapImage.
     */
    private int messageBodyWidth;
    private int locationViewImageHeight;
    public LocationMessageView(Context context, boolean senderStyle) {
        super(context, senderStyle);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.bdd761m_location_message_view;
    }

    public void setUpStaticMapView(double lat, double lng) {
        mapUtils.setupStaticMapView(getContext(), mapImage, lat, lng, messageBodyWidth, locationViewImageHeight);
    }

    @AfterViews
    public void afterView() {
        int topPadding = (int) UiUtils.getPxFromDp(getContext(), 10);
        int leftPadding = (int) UiUtils.getPxFromDp(getContext(), 15);
        int rightPadding = leftPadding;
        int bottomPadding = (int) UiUtils.getPxFromDp(getContext(), 10);
        // Sender style aligns the content left with the first location background, and otherwise
        // aligns it right with the second; the padding is the same either way.
        if (isSenderStyle()) {
            title.setBackgroundResource(R.drawable.bg_bdd761m_message_location_1);
            title.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            self.setGravity(Gravity.LEFT);
        } else {
            title.setBackgroundResource(R.drawable.bg_bdd761m_message_location_2);
            self.setGravity(Gravity.RIGHT);
            title.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        }
        float cornerRadiusPx = UiUtils.getPxFromDp(getContext(), 15);
        // Only the bottom two corners get the 15 dp radius, so the top corners stay square.
        mapImage.setCornerRadius(0, 0, cornerRadiusPx, cornerRadiusPx);
        mapImage.setBorderColor(ColorStateList.valueOf(Color.parseColor("#cdd4d7")));
        mapImage.setBorderWidth(UiUtils.getPxFromDp(getContext(), 1));



        messageBodyWidth = (int) getContext().getResources().getDimension(R.dimen.message_body_width);

        locationViewImageHeight = (int) UiUtils.getPxFromDp(getContext(), 180);
        ViewGroup.LayoutParams mapImageLayoutParams = mapImage.getLayoutParams();
        // A view not yet attached to a parent may have no layout params, so plain ones are created
        // before the width and height are set.
        if (mapImageLayoutParams == null) {
            mapImageLayoutParams = new ViewGroup.LayoutParams(0, 0);
        }
        mapImageLayoutParams.width = messageBodyWidth;
        mapImageLayoutParams.height = locationViewImageHeight;
        mapImage.setLayoutParams(mapImageLayoutParams);
    }
}
