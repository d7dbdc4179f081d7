/*
 * Computes the display data for one notification row and pushes it to the bound ItemView. bind
 * must run first: it stores the view and the current domain id, which is used when a notification
 * has no did. calculateViewData fills a ViewData from the content, photo, info, background and
 * timestamp, then calls renderUi. When the content equals the "not found" text, it sets a
 * placeholder drawable instead of a photo path and tells the view through notFound.
 */
package com.cydador.acc.android.ui.notificationCenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.belvalia.bdd.R;
import com.cydador.acc.android.service.CMUtils;
import com.cydador.acc.android.util.Version2PhotoExtractor;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.TextDrawableUtil;

import java.util.Date;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.SupposeBackground;

@EBean
public class NotificationCenterItemPresenter implements NotificationContract.ItemPresenter {
	/**
	 * Background put into each fresh ViewData. calculateViewData then overwrites it with
	 * calculateBackgroundResource's result.
	 */
	public static int defaultBackgroundResource = R.color.noti_back_unread_bd;
	@RootContext
	Context context;
	@App
	CoreApplication app;
	@Bean
	CMUtils cmUtils;
	@Bean
	Version2PhotoExtractor version2photoExtractor;
	@Bean
	TextDrawableUtil textDrawableUtil;
	@Bean
	DisplayRule displayRule;
	@Bean
	BuddyDao buddyDao;
	@Bean
	UserExtDao userExtDao;
	@Bean
	CacheRevampUtil cacheRevampUtil;

	@Bean
	SkyMobileSetting setting;

	/**
	 * Set in bind. It is the fallback domain id when a notification carries no did.
	 */
	private String currDid;

	private UserExt user;

	private NotificationContract.ItemView view;

	@Override
	public CharSequence calculateMsgContent(NotifyData notifyData) {
		CMUtils.DisplayContent displayContent = cmUtils.genDisplayContentWithParams(notifyData, true, true, true);
		CharSequence content = null;
		// A null content becomes "" rather than being passed to Html.fromHtml, so this method
		// never returns null.
		if (displayContent.getContent() == null) {
			content = "";
		}
		else {
			content = Html.fromHtml(displayContent.getContent());
		}

		return content;
	}

	@Override
	@Nullable
	public CharSequence calculateTimestamp(NotifyData notifyData) {
		Date d = notifyData.getCreateTime();
		CharSequence timestamp = null;
		// Without a create time the timestamp stays null, which the @Nullable return allows.
		if (d != null) {
			timestamp = DateUtil.getFormatedTime(context, d, DateUtil.TIME_FORMAT_1);
		}
		return timestamp;
	}

	@Override
	public @DrawableRes int calculateBackgroundResource(NotifyData notifyData) {
		String notifParamValue = notifyData.getNotifParamValue("read");
		int backgroundResId = 0;
		if ( notifParamValue != null ) {
			// Boolean.valueOf is true only for "true" in any letter case, so any other value, such
			// as "1", counts as unread.
			boolean readFlag = Boolean.valueOf(notifParamValue);

			if ( readFlag ) {
				backgroundResId = R.color.noti_read_back;
			} else {
				if (AppType.isBuddyType(app)) backgroundResId = R.color.noti_back_unread_bd;
				else
				backgroundResId = R.color.noti_back_unread_wd;
			}
		} else {
			// A missing "read" param is treated as unread. The unread colour depends on whether
			// the app is the buddy type.
			if (AppType.isBuddyType(app)) backgroundResId = R.color.noti_back_unread_bd;
			else
			backgroundResId = R.color.noti_back_unread_wd;
		}
		return backgroundResId;
	}

    @Override
    public String calculateInfo(NotifyData data) {
        String info = displayRule.calculateInfo(data);
        return info;
 	}

	@Override
	public String calculatePhotoPath(NotifyData notifyData) {

		String tid = notifyData.getTid();
        String did = notifyData.getDid();
        if (did == null) did = currDid;
        String photoPath = "";
        String senderUid = notifyData.getSenderUid();
		Integer senderUserOid = notifyData.getSenderUserOid();
		NotifyData.SenderTypeEnum senderType = notifyData.getSenderType();
	    // senderType must not be null, because a switch on a null enum throws
	    // NullPointerException.
	    switch (senderType) {
		case Tenant:
		{
	    	if (notifyData.isForBuddy()) {
	    		try {
					// For buddy notifications, this returns the buddy's tiny photo URL, or "" when
					// no buddy exists. If the query throws, control breaks out to the
					// senderUserOid checks below.
					Buddy buddy = buddyDao.queryByTidDid(notifyData.getTid(), notifyData.getDid());
					return (buddy == null) ? "" : buddy.getPhotoTinyUrl();
				}
				catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}
			return app.getGeneralRsc().getGroupPhotoPath(notifyData.getTid(), ImageSizeEnum.Tiny);
	    }
		// TenantUser and User senders fall through to the senderUserOid checks. Any other sender
		// type goes straight to computePhoto.
		case TenantUser:
		case User:
			break;
		default:
			return computePhoto(did, senderUserOid, senderUid);
		}
		//Use the photo of domain.
		if ((senderUserOid == 0) && (notifyData.isForBiz())) {
			// A senderUserOid of 0 marks a system sender. It gets the tenant group photo for biz
			// notifications and the system user photo otherwise.
			photoPath = app.getGeneralRsc().getGroupPhotoPath(tid, ImageSizeEnum.Tiny);
		} else if (senderUserOid == 0) {
			photoPath = Utils.retrieveSystemUserPhotoPath();
		} else {
			photoPath = computePhoto(did, senderUserOid, senderUid);
		}
	    return photoPath;
	}

	/**
	 * Uses the uid string when present, else the numeric oid widened to Long. Any exception goes
	 * to SkyServiceUtil.handleException, and "" is returned.
	 */
	private String computePhoto(String did, Integer senderUserOid, String senderUid) {
		String photoPath = "";
		try {
			if (senderUid != null) {
				photoPath = app.getGeneralRsc().getUserPhotoPath(did, senderUid, ImageSizeEnum.Tiny);
			} else {
				photoPath = app.getGeneralRsc().getUserPhotoPath(did, Long.valueOf(senderUserOid), ImageSizeEnum.Tiny);
			}
		} catch (Exception e) {
			SkyServiceUtil.handleException(context, e);
		}
		return photoPath;
	}

	/**
	 * The annotated subclass checks that this runs on a background thread, since it performs DAO
	 * queries and photo lookups.
	 */
	@SupposeBackground
	@Override
	public void calculateViewData(NotifyData notifyData) {
		NotificationContract.ViewData viewData = prepareNewViewData();

		viewData.msgContent = calculateMsgContent(notifyData);

		// notFoundDrawable and photoPath depend on whether msgContent is the not-found text
		boolean isNotFoundNotify = viewData.msgContent != null
				&& TextUtils.equals(viewData.msgContent, cmUtils.getStrNotifyNotFound());
		if (isNotFoundNotify) {
			viewData.notFoundDrawable = genNotFoundDrawable();
			view.notFound(true);
		}
		else {
			// A placeholder row gets no photo path. The path is computed only for found
			// notifications, so placeholder rows skip the photo lookups.
			viewData.notFoundDrawable = null;
			String photoPath = calculatePhotoPath(notifyData);
			viewData.photoPath = photoPath;
			view.notFound(false);
		}
		viewData.info = calculateInfo(notifyData);
		viewData.backgroundResource = calculateBackgroundResource(notifyData);
		viewData.timestamp = calculateTimestamp(notifyData);

		viewData.isForBiz = notifyData.isForBiz();
		// Uses the same oid-is-0 test for a system sender as calculatePhotoPath does.
		viewData.isSenderFromSystemUser = (notifyData.getSenderUserOid() == 0);

		// renderUi runs last, after every field is filled and notFound has already been called.
		view.renderUi(viewData);

	}

	private NotificationContract.ViewData prepareNewViewData() {
		NotificationContract.ViewData viewData = new NotificationContract.ViewData();
		viewData.backgroundResource = defaultBackgroundResource;
		viewData.isForBiz = false;
		return viewData;
	}

	private Drawable genNotFoundDrawable() {
		return textDrawableUtil.getEmptyTextDrawable();
	}

	@Override
	public void bind(NotificationContract.ItemView view) {
		// The view must be bound before calculateViewData, which calls view.notFound and
		// view.renderUi.
		this.view = view;
		this.currDid = setting.getCurrentDomainId();
	}
}
