/*
 * Adapts the user info dialog to a user seen through a domain: header text, status description and
 * function buttons follow the status of infoViewEbo. Alias, setting and favorite controls show
 * only when isCurrentDomain() holds. onCreate falls back to the current domain id when did is
 * empty, which gives the later domain lookups an id to work with. The remaining methods override
 * BaseUserInfoDialog methods, and afterViews runs the base afterViews before adding its own text.
 */
package com.cydador.bdd.android.ui.userInfoView;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupInviteInfoData;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.bdd.android.util.BddImageLoader;
import com.google.common.base.Strings;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.widget.TinyImageViewAware;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.jivesoftware.smack.util.StringUtils;

/**
 * AndroidAnnotations binds this fragment to the bdd_user_info_dialog layout by resource name.
 */
@EFragment(resName = "bdd_user_info_dialog")
public class BDD746MUserIntroDialog extends BaseUserInfoDialog
{
    @FragmentArg
    protected boolean isAddMember;
    /**
     * getGroupName reads tenantName from this argument, so it must be supplied whenever
     * getGroupName can be called.
     */
    @FragmentArg
    protected GroupInviteInfoData groupInviteInfoData;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the fallback applies only if did is still null or empty at
        // that point. It takes the domain currently selected in settings.
        if ( StringUtils.isNullOrEmpty( did ) )
            did = skyMobileSetting.getCurrentDomainId();
    }

    @Override
    public void afterViews() {
        super.afterViews();

        // An explicitly passed domainName wins; otherwise the name is looked up from the did of
        // infoViewEbo.
        String s = Strings.isNullOrEmpty( this.domainName )
                           ? this.displayNameRetriever.obtainDomainName( infoViewEbo.getDid() )
                           : this.domainName;
        String domainTypeStr = skyMobileSetting.getLowerDomainNamingByAppType();
        // Runs after super.afterViews, so for an incoming invitation this invite-received text
        // replaces the status description the base class set.
        switch (infoViewEbo.getStatus()) {
        case InvitedMe:
            setStatusDescription(getString(
                                    R.string.bdd_system_common_status_buddyInviteReceived
                                    , s, domainTypeStr));
            break;
        default:
            break;
        }
    }

	@Override
    protected String getGroupName(){
        return this.groupInviteInfoData.tenantName;
    }

	@Override
	protected void initGroupPhoto() {
		// Looks up the domain by the did field rather than by the did of infoViewEbo. With no
		// domain row or no large photo URL, the background is left unchanged.
		Domain domain = domainDao.queryDomainByDid(did);
        if (domain != null) {
            final String url = domain.largePhotoUrl;
            if (url != null) {
                DisplayImageOptions options = ImageLoaderConstant
                        .cloneDefaultDisplayImageOptionsBuilder(R.drawable.shutterstock)
                        .build();
                BddImageLoader
                        .displayImage(url, new TinyImageViewAware(photoBackground), options);
            }
        }
	}

	@Override
    protected void initInfoTitle() {
        // Every status starts with a fixed translucent header background.
        headerLayout.setBackgroundColor(Color.parseColor("#7fffffff"));

        switch (infoViewEbo.getStatus()) {
            case InvitedMe:
                title.setText(R.string.bdd_system_common_header_incomingInvitation);
                break;
            case RequestSent:
                title.setText(R.string.bdd_system_common_header_outgoingRequest);
                break;
            case UnBuddy:
                title.setText(R.string.bdd_746m_3_header_wantToAdd);
                break;
            default:
                // mutate() gives this view its own drawable state, so setting alpha to zero does
                // not spread to other views sharing the drawable. Statuses without a header text
                // get a fully transparent header and an empty title.
                headerLayout.getBackground().mutate().setAlpha(0);
                title.setText("");
                break;
        }
    }

    @Override
    public String getPhotoUrl(ImageSizeEnum imageSize) {
        // A photoUrl passed as an argument is used as is, whatever imageSize asks for. Only when
        // it is null is the URL built from the uid and size.
        return this.photoUrl != null ? this.photoUrl : getUserPhotoUrl(infoViewEbo.getUid(), imageSize);
    }

    @Override
    protected void initStatusDescription() {
        switch (infoViewEbo.getStatus()) {
        case InvitedMe:
            setStatusDescription(R.string.bdd_746m_2_status_invitedToBeBuddy);
            break;
        case RequestSent:
            // Same fallback as in afterViews, but through obtainGroupName instead of
            // obtainDomainName.
            String s = Strings.isNullOrEmpty( this.domainName )
                               ? this.displayNameRetriever.obtainGroupName( infoViewEbo.getDid() )
                               : this.domainName;
            String domainTypeStr = skyMobileSetting.getLowerDomainNamingByAppType();
            setStatusDescription(getString( R.string.bdd_system_common_status_buddyInviteSent
                                          , s
                                          , domainTypeStr )
                                );

            break;
        case MyBuddy:
            // For a buddy outside the current domain nothing is set here, and unlike the default
            // branch the description is not hidden.
            if (isCurrentDomain()){
                setStatusDescription(R.string.bdd_746m_1_status_alreadyBuddies);
            }
            break;
        default:
            statusDescription.setVisibility(View.GONE);
            return;
        }
    }

    @Override
    protected void initFunctionBtn() {
        // Cleared first so that repeated calls do not stack buttons.
        functionBlock.removeAllViews();
        switch (infoViewEbo.getStatus()) {
        case InvitedMe:
            showBeInvitedBtn();
            break;
        case RequestSent:
            showRequestSentBtn();
            break;
        case MyBuddy:
            // A buddy in the current domain gets the tool block; any other buddy gets the switch
            // button instead.
            if ( this.isCurrentDomain() )
            {
                showToolBlock();
                break;
            }
            showSwitchToDomainBuddyChatRoomBtn();
            break;
        default:
            showAddBuddyBtn();
            break;
        }
    }

    @Override
    protected void initEditAliasIcon()
    {
        if ( this.isCurrentDomain() )
        {
            super.initEditAliasIcon();
        }
        else
        {
            this.editAlias.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initSettingBtn()
    {
        if ( this.isCurrentDomain() )
        {
            super.initSettingBtn();
        }
        else
        {
            // INVISIBLE keeps the icon's space so the surrounding layout does not shift, whereas
            // editAlias above uses GONE.
            this.setting.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initFavoriteBtn(){
        if ( this.isCurrentDomain() )
        {
            super.initFavoriteBtn();
        }
        else
        {
            this.favorite.setVisibility(View.INVISIBLE);
        }
    }

}
