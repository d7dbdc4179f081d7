/*
 * Shows buddy details on the shared user info layout, specializing BaseUserInfoDialog. onCreate
 * settles did, falling back to the current domain, and loads groupData, which later supplies the
 * group name and background photo. afterViews shows or hides the buddy controls depending on
 * whether the buddy is in the current domain, then registers a receiver for event 11853 that
 * reopens the view for a matching tenant; onDestroy unregisters it. Several init overrides defer
 * to the base class only for the current domain and otherwise hide the control.
 */
package com.cydador.bdd.android.ui.userInfoView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.util.BddImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.widget.TinyImageViewAware;

import org.androidannotations.annotations.EFragment;
import org.jivesoftware.smack.util.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(value = R.layout.bdd_user_info_dialog)
public class BDD855MBuddyInfoDialog extends BaseUserInfoDialog {

    private static final Logger logger = LoggerFactory.getLogger(BDD855MBuddyInfoDialog.class);

    private DispGroupData groupData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fallback must come before the isBelvaLiaDomain check below, which reads did.
        if(StringUtils.isNullOrEmpty(did)){
            did = skyMobileSetting.getCurrentDomainId();
        }
        // For the BelvaLia domain the first business group of that domain supplies the name and
        // photo; otherwise the group comes from the info object's own did. The result may be null.
        groupData = skyMobileSetting.isBelvaLiaDomain(did)?groupDao.queryCurrentDomainFistBizzGroup(did):groupDao.queryMyDispGroupData(infoViewEbo.getDid());
    }

    @Override
    public void afterViews() {
        super.afterViews();
        initBuddyView();
        // Registered once views are set up and unregistered in onDestroy, so events can still
        // arrive between onDestroyView and onDestroy.
        DeviceEventBroadcastUtil.register(context, mDataEventReceiver, 11853);
    }

    private final BroadcastReceiver mDataEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            logger.debug("onReceive intent = " + intent);
            // The event id picks the action; ids other than 11853 are ignored.
            NotifyData data = (NotifyData) intent.getSerializableExtra("NOTIFY_DATA");
            switch(data.getEventId()) {

                case 11853:
                    // reopen the info view for this tenant and close the current one
                    if(infoViewEbo.getTid().equals(data.getTid())){
                        UserInfoViewStarer.start(context, infoViewEbo.getUid(), infoViewEbo.getTid());
                        dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    protected String getGroupName() {
        // Empty rather than null: UserRoleListData takes a non-null group name.
        return groupData != null ? groupData.getTenantName() : "";
    }

    private void initBuddyView() {
        // The user's own card shows only selfToolBlock; for anyone else edit alias, tools, audio
        // call and moments appear only when isCurrentDomain is true.
        if(!infoViewEbo.isSelf()) {
            boolean isShow = isCurrentDomain();
            editAlias.setVisibility(isShow ? View.VISIBLE : View.GONE);
            toolBlock.setVisibility(isShow ? View.VISIBLE : View.GONE);
            audio.setVisibility(isShow ? View.VISIBLE : View.GONE);
            momentDescription.setVisibility(isShow ? View.VISIBLE : View.GONE);
            moment.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else {
            selfToolBlock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initGroupPhoto(){
        // A null group or a null large photo url leaves photoBackground unchanged.
        String photoPath = null;
        if(groupData != null) {
            photoPath = groupData.getPhotoLargeUrl();
        }
        if(photoPath != null){
            // Options are built from the defaults with R.drawable.shutterstock passed in.
            DisplayImageOptions options = ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder(R.drawable.shutterstock)
                    .build();
            BddImageLoader.displayImage(photoPath, new TinyImageViewAware(photoBackground), options);
        }
    }


    @Override
    protected void initInfoTitle(){
        Drawable headerLayoutBackground = headerLayout.getBackground();
        if (headerLayoutBackground != null) {
            // Alpha 0 makes the header background fully transparent while the header layout stays
            // in place.
            headerLayoutBackground.setAlpha(0);
        }
    }


    @Override
    public String getPhotoUrl(ImageSizeEnum imageSizeEnum) {
        // The photo is the buddy's own, looked up by uid, not the group photo.
        return getUserPhotoUrl(infoViewEbo.getUid(), imageSizeEnum) ;
    }


    @Override
    protected void initStatusDescription() {
        statusDescription.setVisibility(View.GONE);

    }

    @Override
    protected void initFunctionBtn() {
        // Clearing first keeps repeated calls from stacking buttons. A MyBuddy outside the current
        // domain gets the switch button, a MyBuddy in the current domain keeps the block visible
        // but empty, and every other status hides it.
        functionBlock.removeAllViews();
        switch (infoViewEbo.getStatus()){
            case MyBuddy:
                if(!isCurrentDomain()) {
                    this.showSwitchToDomainBuddyChatRoomBtn();
                }
                break;
            default:
                functionBlock.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void showToolBlock() {
        if(isCurrentDomain()) {
            super.showToolBlock();
        } else {
            toolBlock.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEditAliasIcon() {
        if(isCurrentDomain()) {
            super.initEditAliasIcon();
        } else {
            editAlias.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initSettingBtn() {
        if (isCurrentDomain()) {
            super.initSettingBtn();
        } else {
            // INVISIBLE keeps the setting and favorite space in the layout, unlike editAlias and
            // toolBlock, which collapse with GONE.
            setting.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initFavoriteBtn() {
        if (isCurrentDomain()) {
            super.initFavoriteBtn();
        } else {
            favorite.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceEventBroadcastUtil.unregister(context, mDataEventReceiver);

    }
}
