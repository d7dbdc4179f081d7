/*
 * Prefills the create-group form from a cached group record found by tid, so a temporary chat can
 * be upgraded to a regular group. After the views are bound, afterView copies the cached group
 * into a TenantEbo and pushes its name, description and photo into the inherited form widgets. It
 * then applies the default privacy. When the next action fires, setTenantInfo reads the form back
 * into the same TenantEbo, and if the inherited checks pass, a dialog either opens the privacy
 * screen or starts an UpgradeTempchatTask directly. The ebo field is the state these steps share.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.AutoAcceptTypeEnum;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.TenantPermTypeEnum;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.ui.BDD761M2TempChatSetPrivacyFragment_;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.ui.social.TargetViewLoadingListener;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@OptionsMenu(R.menu.bdd_712m_create_group)
@EFragment()
public class BDD761MUpgradeChatroomFragment extends BDDCustom712M5CreateGroupFragment {
    /**
     * Tenant id of the chat being upgraded; it keys the cache lookup and the action bar subtitle.
     */
    @org.androidannotations.annotations.FragmentArg
    String tid;
    DisplayNameRetriever retriever = DisplayNameRetriever.INSTANCE;

    @ViewById(resName = "pb_image_loading")
    View loading;

    @Bean
    GroupDao dao;

    private String groupPhoto;
    /**
     * One instance per fragment: it is prefilled from the cache, then overwritten in setTenantInfo
     * before being passed on, so either dialog branch sees the form's latest values.
     */
    private TenantEbo ebo = new TenantEbo();

    @AfterViews
    protected void afterView() {
        super.onViewCreated();
        infoTv.setVisibility(View.GONE);
        // Must run before syncWithUi, which reads the ebo fields and groupPhoto that this step
        // fills.
        prepareTenantEbo();
        syncWithUi();
        setDefaultPrivate();
    }

    @SuppressWarnings("deprecation")
    private void prepareTenantEbo(){
        // With no cached group, the ebo keeps its default field values and groupPhoto stays null,
        // so no photo load starts.
        DispGroupData group = dao.queryGroup(tid);
        if(group!=null){
            ebo.tenantName = group.getTenantName();
            ebo.did = group.getDid();
            ebo.tenantOid = group.getTableOid();
            ebo.description = group.getDescription();
            // Forced true here whatever the cached privacy is; setTenantInfo later recomputes it
            // from the chosen type.
            ebo.publicTenant = true;
            ebo.whoCanInvite=group.getWhoCanInvite();
            ebo.whoCanApprove =group.getWhoCanInvite();
            ebo.autoAccept = group.getAutoAccept();
            ebo.privacy=group.getPrivacy();
            ebo.tenantType=group.getTenantType();
            ebo.tid=group.getTid();
            ebo.timeZone=group.getTimeZone();
            ebo.currency=group.getCurrency();
            ebo.numOfMembers=group.getNumOfMembers();
            ebo.country=group.getCountry();
            ebo.tenantType=group.getTenantType();
            // A T3File is attached only when the base photo URL is non-empty; the size variants
            // are copied as stored.
            if(StringUtil.isNonEmpty(group.getPhotoUrl())){
                ebo.tenantPhoto= new T3File();
                ebo.tenantPhoto.url=group.getPhotoUrl();
                ebo.tenantPhoto.setLargeUrl(group.getPhotoLargeUrl());
                ebo.tenantPhoto.setMediumUrl(group.getPhotoMediumUrl());
                ebo.tenantPhoto.setSmallUrl(group.getPhotoSmallUrl());
                ebo.tenantPhoto.setTinyUrl(group.getPhotoTinyUrl());
            }
            // Taken from the large URL whether or not the base URL was empty, so syncWithUi may
            // still load a photo.
            this.groupPhoto = group.getPhotoLargeUrl();
        }
    }

    @Override
    protected void setActionBar() {
        ActionBar bar = this.getActivity().getActionBar();
        if(bar != null){
            bar.setTitle(R.string.bdd_system_common_listItem_upgradeToGroup);
            // The title is fixed; the subtitle is the group name looked up by tid.
            bar.setSubtitle(retriever.obtainGroupNameForActionbarSubtitle(tid));
        }
    }

    private void syncWithUi(){
        // Only a name that Group.isTempChatTenantNameCustomized accepts is shown; otherwise the
        // name field is cleared.
        if(Group.isTempChatTenantNameCustomized(ebo.tenantName)){
            nameLi.getInput().setText(ebo.tenantName);
        }else {
            nameLi.getInput().setText(null);
        }
        descriptionLi.getInput().setText(ebo.description);
        if(groupPhoto!=null){
            // The progress view is handed to the listener so that the loading indicator can follow
            // the image request.
            BDDImageLoader.loadPhoto(photo, groupPhoto, new TargetViewLoadingListener(loading));
        }
    }

    @Override
    protected void onBtnNextClicked() {
        // The ebo is refreshed from the form before validation, so both dialog branches carry the
        // values just typed.
        setTenantInfo();
        if (this.checkEssentialInfo()){
            final DialogHelper confirm = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.bdd_712m_5_ppContent_setPrivacy));
            confirm.setButtonText(getString(R.string.bdd_759m_1_btn_set), getString(R.string.bdd_759m_1_btn_skip));
            // First button: opens the privacy screen in a new single-fragment activity with the
            // name, ebo, photo uri and type, then finishes this activity so back does not return
            // to the form.
            confirm.setButtonListeners(v -> {
                Bundle args = new Bundle();
                args.putString("groupName", nameLi.getInput().getText().toString());
                args.putSerializable("tenantEbo", ebo);
                args.putParcelable("uri", photoUri);
                args.putSerializable("type", type);
                SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDD761M2TempChatSetPrivacyFragment_.class.getName()).args(args).start();
                getActivity().finish();
                confirm.dismiss();
            }, v -> {
                // Second button: upgrades straight away with the current ebo and photo uri,
                // without the privacy step.
                new UpgradeTempchatTask(getActivity(), ebo).execute(photoUri);
                confirm.dismiss();
            });
            confirm.show();

        }
    }

    @Override
    protected void setTenantInfo() {
        ebo.tenantName=nameLi.getInput().getText().toString();
        ebo.description=descriptionLi.getInput().getText().toString();
        // Every type sets approval to admins and invites to members; only autoAccept and
        // publicTenant vary by type.
        ebo.whoCanApprove= TenantPermTypeEnum.Admin;
        // Types are compared by enum name. For example, WdGeneral or OdGeneral takes privacy from
        // the spinner, where index 0 means public; General is always public; any other type is
        // private with QR-code joining.
        if(type.name().equals(TenantTypeEnum.WdGeneral.name()) || type.name().equals(TenantTypeEnum.OdGeneral.name())){

            ebo.whoCanInvite= TenantPermTypeEnum.Member;
            ebo.autoAccept= AutoAcceptTypeEnum.Always;
            // privacy
            ebo.publicTenant = (privacySelected == 0);

        }else if(type.name().equals(TenantTypeEnum.General.name())){
            ebo.whoCanInvite= TenantPermTypeEnum.Member;
            ebo.autoAccept= AutoAcceptTypeEnum.Always;
            ebo.publicTenant = true;
        }else {

            ebo.whoCanInvite= TenantPermTypeEnum.Member;
            ebo.autoAccept= AutoAcceptTypeEnum.QrCode;
            ebo.publicTenant = false;

        }
    }

}
