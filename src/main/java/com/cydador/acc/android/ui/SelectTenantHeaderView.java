/*
 * Header row with an image, a name, a checkbox indicator, a tip area and a separator, built on
 * `LinearLayout`. Its view fields and the `disp` and `setting` helpers are assigned by a subclass,
 * so the setters work only after those fields are filled.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.RoundedImageView;

public class SelectTenantHeaderView extends LinearLayout
{
    protected RoundedImageView image;

    protected TextView funcName;

    protected TextView funcDescription;

    protected View checked;

    protected View tipLayout;

    protected TextView tip;

    protected View separator;

    protected LinearLayout wrapper;

    protected TextView description;

    DisplayUtil disp;

    SkyMobileSetting setting;

    public SelectTenantHeaderView(Context context)
    {
        super(context);
    }

    public SelectTenantHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String imageUrl) {
        BDDImageLoader.loadPhoto(this.image, imageUrl);
    }

    public void setImageResource(final int res)
    {
        image.setImageResource(res);
    }

    public void setDescription(final String description)
    {
        // Writes to the `funcName` view; the `description` field is written only by
        // `setDomainCustomDescription`.
        funcName.setText(description);
    }

    public void setChecked(boolean checked)
    {
        // Swaps the indicator's background drawable between the active and inactive checkbox
        // images.
        this.checked.setBackgroundResource(checked ? R.drawable.checkbox_active : R.drawable.checkbox_inactive);
    }

    public void setSeparator(boolean show){
        if(show){
            separator.setVisibility(View.VISIBLE);
        }else{
            // GONE rather than INVISIBLE, so a hidden separator takes no space.
            separator.setVisibility(View.GONE);
        }
    }

    public void setDomainCustomDescription(){
        tipLayout.setVisibility(VISIBLE);
        // Tip and description texts come from the app-type naming in `setting`.
        tip.setText(setting.getDomainNamingByAppType());
        description.setText(getContext().getString(R.string.bdd_857m_1_info_postToDomain, setting.getLowerDomainNamingByAppType()));
        // Requires layout params to be set already, for example after the view is added to a
        // parent; the row height is then fixed at 80dp converted to pixels.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = (int)disp.getPxFromDp(80);
        setLayoutParams(params);
    }

    public void setImageCircle(){
        int hPadding = (int)disp.getPxFromDp(16);
        int kHPadding = (int)disp.getPxFromDp(18);
        int vPadding = (int)disp.getPxFromDp(8);
        int size = (int)disp.getPxFromDp(48);
        // Left padding is 18dp against 16dp on the right, with 8dp top and bottom.
        wrapper.setPadding(kHPadding, vPadding, hPadding, vPadding);
        image.setOval(true);
        image.setMutateBackground(true);
        image.setCornerRadius(0);
        // The cast assumes the image sits inside a `LinearLayout`; the image is resized to a 48dp
        // square, so the oval draws as a circle.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
        params.width = size;
        params.height = size;
        image.setLayoutParams(params);
    }
}
