/*
 * Shows a user's photo, loaded from the URL that CgUtils derives from the uid, with an overlay
 * view shown or hidden on each call. Both bindDataToUI overloads end in bindData, which does
 * nothing for a null entity or an empty uid.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.sft.android.data.ShiftTypeMbrEbo;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

public class PhotoItemView extends RelativeLayout {

    protected RoundedImageView userPhoto;

    protected View shapeView;

    public PhotoItemView(Context context) {
        super(context);
    }

    public void bindDataToUI(ShiftTypeMbrEbo ebo, boolean needCircleView) {
        if (null == ebo)
            return;

        bindData(ebo.uid, needCircleView);
    }

    public void bindDataToUI(String uid, boolean needCircleView) {
        bindData(uid, needCircleView);
    }

    private void bindData(String uid, boolean needCircleView) {
        if (StringUtil.isEmpty(uid))
            return;

        String url = CgUtils.getUserPhotoUrl(uid);
        BDDImageLoader.loadPhoto(userPhoto, url);

        // Both branches set visibility, so each bind fully decides the overlay state instead of
        // keeping whatever an earlier bind left.
        if (needCircleView) {
            shapeView.setVisibility(VISIBLE);
        }
        else {
            shapeView.setVisibility(GONE);
        }
    }
}
