/*
 * Fills one avatar-and-name entry of the horizontal selection strip from a SelectUserItem. The
 * constructor leaves the three view fields null, and HZScrollItemView_ binds them after inflating
 * its layout, so update only works on instances made through HZScrollItemView_.build.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

/**
 * Item view showing a user's avatar in a RoundedImageView together with the user's name
 */
public class HZScrollItemView extends LinearLayout {

    RoundedImageView image;

    TextView name;

    View view_close_avatar;


    public HZScrollItemView(Context context) {
        super(context);
    }

    /**
     * Items without a uid get a letter avatar made from the name, which is also the error fallback
     * when a photo URL exists. Items with a uid but no URL get a user photo source with an empty
     * URL. The close marker is hidden here for fixed items and this method never shows it again.
     */
    public void update(SelectUserItem item) {
        name.setText(item.getName());
        if (StringUtil.isNonEmpty(item.getUid())){
            if (StringUtil.isNonEmpty(item.getPhotoUrl())) {
                BDDImageLoader.loadPhoto(image, item.getPhotoUrl());
            } else {
                BDDImageLoader.loadPhoto(image, new UserPhotoUrlSource(""));
            }
        } else {
            LetterAvatarSource letterAvatarSource = new LetterAvatarSource("", item.getName(), ImageSizeEnum.Tiny);
            if (StringUtil.isNonEmpty(item.getPhotoUrl())) {
                BDDImageLoader.loadPhotoWithError(image, item.getPhotoUrl(), letterAvatarSource);
            } else {
                BDDImageLoader.loadPhoto(image, letterAvatarSource);
            }
        }
        if (item instanceof FixableUserItem){
            if (((FixableUserItem)item).isFixedItem()){
                view_close_avatar.setVisibility(GONE);
            }
        }
    }
}
