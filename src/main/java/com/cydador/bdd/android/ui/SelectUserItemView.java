/*
 * An abstract list row that inflates select_member_list_item and shows a SelectUserItem's name,
 * optional description and photo next to a checkbox. The update method stores the row position and
 * item, syncs the checked state and refreshes the views. When a row is clicked, onItemClicked
 * flips the checked state and reports it to the listener. Each subclass chooses, through
 * useAvatorAsDefault, whether a missing photo falls back to a letter avatar.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

abstract public class SelectUserItemView extends RelativeLayout implements SelectOptionItemView {

    protected RoundedImageView photo;
    protected TextView name;
    protected TextView description;
    protected View choice;
    private boolean checked;
    /**
     * A value of -1 means update has not run yet, and onItemClicked ignores clicks until it has.
     */
    private int position = -1;
    private SelectUserItem userItem;

    private OnCheckedChangeListener listener;

    public SelectUserItemView(Context context) {
        super(context);
        inflate(context, R.layout.select_member_list_item, this);
    }

    @Override
    public void setListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void onItemClicked() {
        // The toggle happens only with a listener, a bound item and a valid position, and only
        // while the row itself is neither clickable nor focusable.
        if (listener != null && userItem != null && position != -1 && this.isClickable() == false && this.isFocusable() == false) {
            // The state flips before the listener is notified, so an unchecked row calls
            // setItemChecked(true) and then reports checked as true.
            this.setItemChecked(!checked);
            listener.onCheckedChanged(position, userItem, checked);
        }
    }

    @Override
    public void update(int position, SelectOptionItem item) {
        this.position = position;
        this.userItem = (SelectUserItem)item;
        // The checkbox background is redrawn only when the item's selection differs from the state
        // already shown.
        if (checked != item.isSelected()) {
            this.setItemChecked(item.isSelected());
        }
        this.setViews();
    }

    private void setViews() {
        String name = userItem.getName();
        this.name.setText(name);
        // An empty description hides the field with GONE, so it takes no space in the row.
        if (!StringUtil.isEmpty(userItem.getDiscription())) {
            description.setText(StringUtil.isEmpty(userItem.getDiscription()) ? "" : userItem.getDiscription());
            description.setVisibility(View.VISIBLE);
        } else {
            description.setVisibility(View.GONE);
        }
        this.displayPhotoImage(userItem.getPhotoUrl());
    }

    private void displayPhotoImage(String url) {
        // The tag holds the last loaded url, so a recycled row with the same url skips reloading,
        // except an empty url with the letter avatar, which depends on the name; a null url is stored as "".
        if (photo.getTag() == null
            || photo.getTag().equals(url) == false
            || (this.useAvatorAsDefault() && StringUtil.isEmpty(url))) {
            if (url == null)
                url = "";
            if (this.useAvatorAsDefault()) {
                // The letter avatar, built from the user's name, serves as the error image when
                // the url fails or is empty.
                BDDImageLoader.loadPhotoWithError(photo, url, new LetterAvatarSource("", userItem.getName(), ImageSizeEnum.Tiny));
            } else {
                BDDImageLoader.loadPhoto(photo, url);
            }
            photo.setTag(url);
        }
    }

    private void setItemChecked(boolean isChecked) {
        checked = isChecked;
        // The inactive state uses the checkbox drawable, not checkbox_inactive.
        choice.setBackgroundResource(isChecked ? R.drawable.checkbox_active : R.drawable.checkbox);
    }

    /**
     * This is package-private, so only subclasses in this package can implement it.
     */
    abstract boolean useAvatorAsDefault();
}
