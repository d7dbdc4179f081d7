/*
 * Shows a business group row with its display name and tiny photo. The view fields are bound only
 * after the row's layout is inflated, so bind must be called after that has happened.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.BDDImageLoaderConstraint;

public class BizzGroupItemView extends LinearLayout {

    protected ImageView groupPhoto;

    protected ImageView certificated;

    protected TextView bizzGroupName;


    public BizzGroupItemView(Context context) {
        super(context);
    }

    public void bind(SocialBizzGroup socialBizzGroup) {
        this.bizzGroupName.setText(socialBizzGroup.getDisplayName());
        // With no photo, the image view is cleared so nothing is left over from a
        // recycled row.
        if(socialBizzGroup.getBizzGroupPhoto() != null)
            BDDImageLoader.loadPhotoWithOptions(this.groupPhoto, socialBizzGroup.getBizzGroupPhoto().getTinyUrl(), BDDImageLoaderConstraint.getOptionsForOfficialAccount());
        else
            BDDImageLoader.clearDrawable(this.groupPhoto);
    }
}
