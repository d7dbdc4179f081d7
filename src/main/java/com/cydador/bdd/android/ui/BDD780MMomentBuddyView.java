/*
 * Shows one participant of a moment as an avatar with one or two name lines, for either a user
 * identified by uid and did or a business group. Each setter stores its input and calls
 * refreshView. refreshView looks up the user's display name through userExtDao or takes the
 * group's tenant name, then loads a tiny photo into the avatar or clears it. The views and
 * userExtDao are not assigned here, so they must be in place before a setter is called.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.BDDImageLoaderConstraint;
import com.cydador.bdd.android.imageloader.source.GroupPhotoUrlSource;
import com.cydador.bdd.android.imageloader.source.IImageSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD780MMomentBuddyView extends RelativeLayout {
    private static final Logger logger = LoggerFactory.getLogger(BDD780MMomentBuddyView.class);
    /**
     * name1 holds the alias when one exists and otherwise the display name; name2 shows the
     * display name only beside an alias.
     */
    protected TextView name1;
    protected TextView name2;
    protected ImageView avatar;
    protected UserExtDao userExtDao;
    private String uid;
    private String did;
    private Group bizzGroup;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    public BDD780MMomentBuddyView(Context context) {
        this(context, null);
    }

    public BDD780MMomentBuddyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BDD780MMomentBuddyView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BDD780MMomentBuddyView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
    }

    /**
     * uid is never cleared, so once a non-empty uid has been set, a later group setter still
     * renders the user.
     */
    public void setBuddyEbo(String targetUid, String targetDid) {
        this.uid = targetUid;
        this.did = targetDid;
        refreshView();
    }
    public void setBuddyEbo(Group group) {
        this.bizzGroup = group;
        refreshView();
    }

    private void getBuddyDisplayName() {
        // A missing record yields null, which leaves the display name empty.
        final UserExt buddyEbo = userExtDao.queryByUidDid(uid, did);
        setDisplayNameAndAlias(buddyEbo, did);
    }

    private void setDisplayNameAndAlias(final UserExt buddyEbo, final String did){
        // alias stays empty here, so updateNameView takes the single-name branch for users and
        // hides name2.
        String alias = "";
        String displayName = "";
        if(buddyEbo != null){
            displayName = displayNameRetriever.obtainUserDisplayName(buddyEbo);
        }

        updateNameView(alias, displayName);
    }

    private void updateNameView(String alias, String displayName){
        // With an alias, both lines are shown; otherwise the name goes in name1 and name2 is
        // removed from the layout with GONE.
        if (!StringUtil.isEmpty(alias)) {
            name1.setText(alias);
            name2.setText(displayName);
            name2.setVisibility(VISIBLE);
        } else {
            name1.setText(displayName);
            name2.setVisibility(GONE);
        }

    }

    private void refreshView(){
        IImageSource imageSource = null;
        RequestOptions requestOptions = null;
        // A non-empty uid takes precedence over bizzGroup. For example, uid "u1" with did "d1"
        // yields a UserPhotoSource for those ids at tiny size and the user's display name.
        if(!StringUtil.isEmpty(uid)){
            getBuddyDisplayName();
            logger.debug("current user did : " + did + " and uid : " + uid);
            imageSource = new UserPhotoSource(uid, did, ImageSizeEnum.Tiny);
        }else if(bizzGroup != null){
            String tenantName = bizzGroup.tenantName;
            // Without a tiny URL no image source is created, so the avatar is cleared below while
            // the tenant name is still shown; the official-account options apply only to group
            // photos.
            if(bizzGroup.getPhotoTinyUrl() != null) {
                imageSource = new GroupPhotoUrlSource(bizzGroup.getPhotoTinyUrl());
                requestOptions = BDDImageLoaderConstraint.getOptionsForOfficialAccount();
            }
            updateNameView(null, tenantName);
        }
        // When neither a uid nor a group has been set, the avatar is cleared and the name views
        // are left as they were.
        if(imageSource != null){
            BDDImageLoader.loadPhotoWithOptions(avatar, imageSource, requestOptions);
        }else{
            BDDImageLoader.clearDrawable(avatar);
        }
    }

}
