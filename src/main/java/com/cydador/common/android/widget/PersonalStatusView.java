/*
 * Header row for a user: round photo, display name with an optional owner or admin badge, a status
 * line, a red dot and an arrow. Views are bound by AndroidAnnotations from personal_status, and
 * the injected fields are filled only in the PersonalStatusView_ subclass. setData pushes a
 * UserExt into the views, and clicks on head_layout reach the optional Listener.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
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

@EViewGroup(R.layout.personal_status)
public class PersonalStatusView extends LinearLayout{
    @ViewById(R.id.photo)
    protected RoundedImageView mPhoto;
    @ViewById(R.id.username)
    protected TextView mUserName;
    @ViewById(R.id.status)
    protected TextView mUserStatus;
    @ViewById(R.id.user_info_reddot)
    protected TextView userInfoRedDot;
    @ViewById(R.id.arrow)
    protected View mArrow;
    @Bean
    protected DisplayUtil displayUtil;
    /**
     * Shared instance that picks the name shown for a user from uid and did.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * Optional; clicks on head_layout are ignored while it is null.
     */
    private Listener listener;

    public PersonalStatusView(
            Context context) {
        super(context);
    }

    public PersonalStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonalStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener l){
        this.listener = l;
    }

    @Click(R.id.head_layout)
    protected void onRootViewClicked(){
        if (listener != null) {
            listener.onPersonalLayoutClicked();
        }
    }

    /**
     * With a group, the user's role in it decides the badge; without one the name keeps whatever
     * end drawable it already had.
     */
    public void setData(UserExt userExt, DispGroupData group){
        this.updateUserPhoto(userExt.did, userExt.uid);
        this.updateUserName(displayNameRetriever.obtainUserDisplayName(userExt.uid, userExt.did, "A1212"));
        if(null!= group) {
            this.updateUserType(group.getGroupUserType());
        }
        this.updateUserStatus(userExt.statusText);

    }

    public void setData(UserExt userExt){
        this.updateUserPhoto(userExt.did, userExt.uid);
        this.updateUserName(displayNameRetriever.obtainUserDisplayName(userExt.uid, userExt.did, "A1213"));
        this.updateUserStatus(userExt.statusText);

    }

    /**
     * Arguments go into UserPhotoSource in the order gid then did, at Tiny size; setData passes
     * the user's uid as gid.
     */
    public void updateUserPhoto(String did, String gid) {
        BDDImageLoader.loadPhoto(mPhoto, new UserPhotoSource(gid, did, ImageSizeEnum.Tiny));
    }

    public void updateUserName(String name){
        mUserName.setText(name);
    }

    public void updateUserType(TenantUserTypeEnum type){
        // Owner is tested first, so a type that matches both gets the owner icon; a type matching
        // neither leaves the current end drawable in place, so an earlier badge is not cleared.
        if(UserType.identifyOwner(type)){
            Drawable drawable = getIconDrawable(R.drawable.ic_owner);
            mUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        }else if(UserType.identifyAdmin(type)){
            Drawable drawable = getIconDrawable(R.drawable.ic_admin);
            mUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    public void updateUserStatus(String status){
        // Null or empty status hides the line with GONE, so it takes no space; otherwise it is
        // shown with the text.
        mUserStatus.setVisibility(StringUtil.isEmpty(status)?GONE:VISIBLE);
        mUserStatus.setText(status);
    }

    public void showArrow(boolean isShow){
        mArrow.setVisibility(isShow ? VISIBLE : GONE);
    }

    private Drawable getIconDrawable(int resId){
        Drawable icon = getContext().getResources().getDrawable(resId);
        // Sizes the icon to 20dp square, converted to pixels by displayUtil.
        icon.setBounds(0, 0, (int)displayUtil.getPxFromDp(20), (int)displayUtil.getPxFromDp(20));
        return  icon;
    }

    public void setUserInfoRed(boolean isShowRedPoint) {
        userInfoRedDot.setVisibility(isShowRedPoint ? VISIBLE : GONE);
    }

    public interface Listener{
        void onPersonalLayoutClicked();
    }
}
