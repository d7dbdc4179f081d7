/*
 * Shows one group's photo, name, role icon and optional description, and passes taps on the root
 * layout to a registered listener. The annotations bind the three views and the DisplayUtil
 * helper, and route root clicks to onRootViewClicked. setData writes straight into the bound
 * views, so it works only after that binding has run. Besides filling in content, setData moves
 * the name vertically depending on whether a description is shown.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.UserType;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.group_status)
public class GroupStatusView extends LinearLayout {
    /**
     * Callback for a tap anywhere on the root layout.
     */
    public interface Listener{
        void onGroupStatusLayoutClicked();
    }
    @ViewById(R.id.group_photo)
    protected RoundedImageView mGroupPhoto;

    @ViewById(R.id.group_name)
    protected TextView mGroupName;

    @ViewById(R.id.group_description)
    protected TextView mGroupDescription;

    @Bean
    protected DisplayUtil displayUtil;

    /**
     * Holds at most one listener; a later setListener call replaces the earlier one.
     */
    private Listener listener;

    /**
     * Shared instance that turns a group id into the name shown in mGroupName.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    public GroupStatusView(Context context) {
        super(context);
    }

    public GroupStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener listener){
        this.listener = listener;
    }

    @Click(R.id.root_layout)
    protected void onRootViewClicked() {
        // With no listener set, a tap does nothing.
        if(listener != null){
            listener.onGroupStatusLayoutClicked();
        }
    }

    public void setData(final DispGroupData data) {
        // Null data returns early and leaves whatever an earlier call displayed.
        if (data == null) {
            return;
        }

        // The photo is requested at the tiny size, keyed by the group id rather than by a URL.
        BDDImageLoader.loadPhoto(mGroupPhoto, new GroupPhotoSource(data.getTid(), ImageSizeEnum.Tiny));

        mGroupName.setText(displayNameRetriever.obtainGroupName(data.getTid()));

        // Owner is tested before admin, so if both checks were true the owner icon would win.
        if (UserType.identifyOwner(data.getGroupUserType())) {
            Drawable icon = getIconDrawable(R.drawable.ic_owner);
            mGroupName.setCompoundDrawablesRelative(null, null, icon, null);
        }
        else if (UserType.identifyAdmin(data.getGroupUserType())) {
            Drawable icon = getIconDrawable(R.drawable.ic_admin);
            mGroupName.setCompoundDrawablesRelative(null, null, icon, null);
        }
        else {
            // Clears an icon left in place by an earlier call to setData.
            mGroupName.setCompoundDrawablesRelative(null, null, null, null);
        }

        // Hidden with GONE rather than INVISIBLE, so the description takes no space when it is
        // absent.
        if(StringUtil.isNonEmpty(data.getDescription())) {
            mGroupDescription.setVisibility(VISIBLE);
            mGroupDescription.setText(data.getDescription());
        }
        else{
            mGroupDescription.setVisibility(GONE);
        }

        // Reads back the visibility set just above. With a description, the name is pinned to the
        // top so the description can sit under it. Without one, the name is centred vertically.
        // The cast requires mGroupName's parent to be a RelativeLayout.
        if(mGroupDescription.getVisibility() == VISIBLE) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mGroupName.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mGroupName.getLayoutParams();
            lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);

        }

    }

    /**
     * Loads the drawable and sizes it to 20dp square in pixels, for example 40 by 40 at a density
     * of 2. The bounds must be set because setCompoundDrawablesRelative draws the drawable at the
     * bounds it already has.
     */
    private Drawable getIconDrawable(int resourceId) {
        Drawable icon = getContext().getResources().getDrawable(resourceId);
        icon.setBounds(0, 0, (int) displayUtil.getPxFromDp(20), (int) displayUtil.getPxFromDp(20));
        return icon;
    }


}
