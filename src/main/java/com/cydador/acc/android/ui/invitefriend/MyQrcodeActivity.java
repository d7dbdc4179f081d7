/*
 * Activity that shows the user's own invite QR code and lets them copy the link, save the image,
 * scan, or renew the link. initViews chooses the domain id and the endpoint from isBrand and
 * requests the link asynchronously. getLinkCallback draws the code and enables renewal in the
 * popup menu. Renewal goes through a confirmation dialog, and renewCallback then redraws the code.
 * The link field is written by updateQRCodeView and read by onCopyClick. When no cached display
 * name exists, the name is fetched in the background and applied on the UI thread.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyCodeReqEbo;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.imageloader.source.IImageSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.QRCodeUtil;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LongTermApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.invite_qr_code_fragment)
public class MyQrcodeActivity extends FragmentActivity{
	
	/**
	 * Label attached to the clipboard entry created in onCopyClick.
	 */
	public static final String COPY_INVITE_CODE_LABEL = "copy_invite_code_label";
	
	@App
	CoreApplication app;
	
	@Bean
	BuddyAccountManager bam;
	
	@Bean
	SkyMobileSetting setting;
	
	/**
	 * Stays false when the launching intent carries no "isBrand" extra.
	 */
	@Extra("isBrand")
	Boolean isBrand = false;
	
	DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
	
	@ViewById(R.id.qrcode_view)
	InviteQrCodeView inviteQrCodeView;
	
	@ViewById
	@Deprecated
	View llExpireTime;
	
	@SystemService
	ClipboardManager clipboardManager;
	
	private String did;
	private String desc;
	private String link;
	private QRCodePopupWindow overflowMenu;
	
	private MyQrcodeActivity context = this;
	
	/**
	 * Relies on overflowMenu being set; initViews creates it before issuing either request that
	 * uses this callback.
	 */
	private LongTermApiCallback<BuddyCodeReqEbo> getLinkCallback = new LongTermApiCallback<BuddyCodeReqEbo>(this) {
        @Override
        public void onSuccess(RestResult<BuddyCodeReqEbo> restResult) {
        	updateQRCodeView(restResult.getEntity().inviteLink);
        	overflowMenu.showRenew(true);
        }
    };
    
    /**
     * After a successful renewal, redraws the code, closes the popup and confirms with a toast.
     */
    private LongTermApiCallback<BuddyCodeReqEbo> renewCallback = new LongTermApiCallback<BuddyCodeReqEbo>(this) {
        @Override
        public void onSuccess(RestResult<BuddyCodeReqEbo> restResult) {
        	updateQRCodeView(restResult.getEntity().inviteLink);
        	overflowMenu.dismiss();
        	MessageUtil.showToastNoTrack(MyQrcodeActivity.this, R.string.bdd_system_common_msg_successful);
        }
    };
	
	/**
	 * Anonymous popup whose renew action opens the confirmation dialog.
	 */
	private QRCodePopupWindow initPopupWindow(){
		return new QRCodePopupWindow(context) {
			
			@Override
			void onRenewClick(View v) {
				showRenewConfirmDialog();
			}
			
			@Override
			void onExtendClick(View v) {
			}
			
			@Override
			void onExpireClick(View v) {
			}
		};
	}
	
	 /**
	  * Left button only dismisses; right button dismisses, then renews the brand link or the
	  * normal link depending on isBrand.
	  */
	 private void showRenewConfirmDialog() {
	    	DialogHelper dialogHelper = DialogHelper.getMessageDialog(this, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
	                null, getString(R.string.bdd_745m_0_ppContent_renew));
	    	
	    	dialogHelper.setButtonListeners(v -> dialogHelper.dismiss(), v -> {
	    		dialogHelper.dismiss();
	    		
	    		if(isBrand){
	    			renewBrandBuddyLink();
	    		}else{
	    			renew();
	    		}
	        });
	        
	    	dialogHelper.show();
	    }
	
	/**
	 * Empty content leaves both the stored link and the shown code unchanged. The copyable link is
	 * the trimmed form, while the QR code encodes the untrimmed content.
	 */
	private void updateQRCodeView(final String content) {
		if(StringUtil.isEmpty(content)){
			return;
		}
		
		link = QRCodeUtil.trim(content);
		inviteQrCodeView.setQrcode(content);
	}
	
	@AfterViews
    void initViews() {
		// The popup is created only once; onNewIntent reruns initViews and reuses the existing
		// popup.
		if(overflowMenu == null){
			overflowMenu = initPopupWindow();
		}
		
		getActionBar().setDisplayShowTitleEnabled(true);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle(R.string.bdd_703m_1_listitem_myQr);
		
		desc = getString(R.string.bdd_745m_0_info_myQrCode);
		// Brand mode uses the app-type id and the brand buddy link endpoint; otherwise the current
		// domain id and its active code are used.
		if(isBrand){
			did = setting.getBuddyOrDomainIdByAppType();
			getBrandBuddyLink();
		}else{
			did = setting.getCurrentDomainId();
			getActiveCode();
		}
		
		IImageSource url = new UserPhotoSource(bam.getUid(), did, ImageSizeEnum.Tiny);
		// If the cached name is empty, a background lookup starts, and setData below is still
		// called; an empty name leaves the text unchanged until setName fills it.
		String name = displayNameRetriever.obtainUserDisplayName(bam.getUid(), did, "A1206");
		if (StringUtil.isEmpty(name)) {
			getName();
		}
		inviteQrCodeView.setData(name, url , desc, true);
    }
	
	@Background
	protected void getName() {
		// Synchronous lookup, safe to run here because getName is a @Background method.
		String displayName = displayNameRetriever.syncObtainUserDisplayName(bam.getUid(), did);
		if (!StringUtil.isEmpty(displayName)) {
			setName(displayName);
		}
	}
	
	@UiThread
	protected void setName(String name){
		// Skips the update when the result arrives while the activity is finishing.
		if(isFinishing()){
			return;
		}
		
		inviteQrCodeView.setName(name);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reruns the setup so the new intent's extras decide the id, the link request and the
		// name.
		initViews();
	}
	
	@SuppressWarnings("deprecation")
	@Background
	void saveQrCode() {
		// Draws the whole QR view, name and avatar included, into a bitmap and saves it.
		QRCodeUtil.saveBitmapOnBackground(context, QRCodeUtil.createViewBitmap(inviteQrCodeView));
	}
	
	@Click(R.id.scan_qr_code)
	void onScanBtnClick() {
		// Brand mode opens the scanner; otherwise the activity just closes.
		if(isBrand){
			Starter.startScanQRCodeForMyQRCode(context);
		}else{
			finish();
		}
    }
	
	@Click(R.id.copy_invite_link)
	void onCopyClick() {
		// Copies the last trimmed link set by updateQRCodeView.
		ClipData cd = ClipData.newPlainText(COPY_INVITE_CODE_LABEL, link);
		clipboardManager.setPrimaryClip(cd);
		MessageUtil.showToastNoTrack(context, R.string.bdd_system_common_msg_successful);
	}
	
	@OptionsItem(R.id.more)
	void onMoreBtnClick() {
		overflowMenu.fixLocation();
	}
	
	@OptionsItem(android.R.id.home)
    void homeSelected() {
        finish();
    }
	
	@SuppressWarnings("rawtypes")
    private void getActiveCode() {
		// Each request sends only the current did and reports to the shared link callback.
		RestRscHolder.getObjectMap(BDD750MRsc.class).getActiveCodeAsync(new Ids().did(did), getLinkCallback);
    }
	
	@SuppressWarnings("rawtypes")
    private void renew() {
    	// Renewal responses go to renewCallback, which also closes the popup.
    	RestRscHolder.getObjectMap(BDD750MRsc.class).renewAsync(new Ids().did(did), renewCallback);
    }
	
	@SuppressWarnings("rawtypes")
	private void getBrandBuddyLink() {
		RestRscHolder.getObjectMap(BDD750MRsc.class).getBrandBuddyLinkAsync(new Ids().did(did), getLinkCallback);
	}
	
	@SuppressWarnings("rawtypes")
	private void renewBrandBuddyLink() {
		RestRscHolder.getObjectMap(BDD750MRsc.class).renewBrandBuddyLinkAsync(new Ids().did(did), renewCallback);
	}
	
}
