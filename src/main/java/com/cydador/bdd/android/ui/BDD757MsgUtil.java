/*
 * Builds invitation, referral and unbinding text for email, SMS and instant messaging from string
 * resources, choosing the template by app type (buddy or work) and by the action enum, then hands
 * it to the platform's SMS or mail intents or to a WeChat client. Each content builder first
 * reformats a plus-prefixed phone target, looks up the domain by did through DomainDao, and strips
 * any ?type query from the link. The setting field is not assigned here, so the brand-name
 * branches need it set beforehand, as the subclass's init_ does. The sendEmail overloads pair
 * getSubject with a caller-supplied body and route both through filterOwnerAppShareWay.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.wxapi.WeChatClient;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD757MsgUtil {
    private static final Logger logger = LoggerFactory.getLogger(BDD757MsgUtil.class);
	/**
	 * Brand-name source for the referral and unbinding templates and the referral subject; it
	 * stays null unless a subclass assigns it, so those branches depend on that assignment.
	 */
	SkyMobileSetting setting;
	DomainDao domainDao = DomainDao.INSTANCE;
	DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

	/**
	 * Returns the email body: buddy apps pick among public, referral and targeted templates, work
	 * apps also have an UNBINDING_DOMAIN template, and any other app type gets an empty string.
	 * Any action not matched explicitly falls through to the targeted template.
	 */
	public String getEmailContent(Context context, BDD757MActionEnum bddmae, String did, String target, String link){
		// Only targets that start with + and pass Phone.isPhoneNumber are reformatted with
		// getBeautifyString; if that throws, the raw target is kept, and email addresses or local
		// numbers pass through unchanged.
		if(target!=null&& target.startsWith("+")&& Phone.isPhoneNumber(target)){
			Phone phone=new Phone(target);
			try {
				target=phone.getBeautifyString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        // The domain lookup runs before the app-type check, so it happens even for app types that
        // end up returning an empty string.
        Domain domain = domainDao.queryDomainByDid(did);
		if(AppType.isBuddyType(context)){
			// In the buddy targeted template the third argument is domain.domainEmail, so the
			// reformatted target is not used in this branch.
			return bddmae== BDD757MActionEnum.Public?
					context.getString(R.string.bdd_757m_0_txt_publicEmailContent
											, domain.name
											, context.getString(R.string.app_name)
                                            , removeInviteLinkDomainParams(link))
                    : bddmae== BDD757MActionEnum.REFERRAL_LINK?
                        context.getString(R.string.bdd_757m_7_txt_referralEmail, setting.getBrandName(), removeInviteLinkDomainParams(link))
                     :
						context.getString(R.string.bdd_757m_0_txt_targetEmailContent
											, domain.name
											, context.getString(R.string.app_name)
											, domain.domainEmail
                                            , removeInviteLinkDomainParams(link));
		}else if(AppType.isWorkType(context)){

			String content="";
			// In the work branch the referral template receives the link whole, while the other
			// templates get removeInviteLinkDomainParams(link); for example abc?type=1 stays as is
			// for referral but becomes abc elsewhere.
			content= bddmae== BDD757MActionEnum.Public?
					context.getString(R.string.bdd_757m_0_txt_emailContent
											, domain.name
											, context.getString(R.string.app_name)
											, domain.domainEmail
                                            , removeInviteLinkDomainParams(link))
                    : bddmae== BDD757MActionEnum.REFERRAL_LINK?
                    context.getString(R.string.bdd_757m_7_txt_referralEmailW, setting.getBrandName(), link)
                   : bddmae== BDD757MActionEnum.UNBINDING_DOMAIN?
                    context.getString(R.string.bdd_757m_0_txt_unbindedEmailContentW, domain.name
                                        , setting.getBrandName()
                                        , removeInviteLinkDomainParams(link))
                   :
					context.getString(R.string.bdd_757m_0_txt_targetEmailContentW
											, domain.name
											, context.getString(R.string.app_name)
										   , target
                                           , removeInviteLinkDomainParams(link));

			return content;
		}
		return "";

	}

	/**
	 * Returns SMS text using the same app-type and action selection as getEmailContent; content
	 * starts empty, so an app that is neither buddy nor work returns an empty string.
	 */
	public String getSmsContent(Context context, BDD757MActionEnum bddmae, String did, String target, String link) {
		if(target!=null&& target.startsWith("+")&& Phone.isPhoneNumber(target)){
			Phone phone=new Phone(target);
			try {
				target=phone.getBeautifyString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        Domain domain = domainDao.queryDomainByDid(did);
		String content = "";
		if(AppType.isBuddyType(context)){
			// Here the buddy referral template gets the unstripped link, unlike the buddy referral
			// email.
			return bddmae== BDD757MActionEnum.Public?
					context.getString(R.string.bdd_757m_0_txt_publicSms
											, domain.name
											, context.getString(R.string.app_name)
                                            , removeInviteLinkDomainParams(link))
                    : bddmae== BDD757MActionEnum.REFERRAL_LINK?
                    context.getString(R.string.bdd_757m_7_txt_sms, setting.getBrandName(), link)
                   :
					context.getString(R.string.bdd_757m_0_txt_targetSms
											, domain.name
											, context.getString(R.string.app_name)
										   , target
                                           , removeInviteLinkDomainParams(link));
		}else if(AppType.isWorkType(context)){
			// The work targeted case reuses the bdd_757m_0_txt_targetSms resource that the buddy
			// branch also uses.
			content=bddmae== BDD757MActionEnum.Public?
					context.getString(R.string.bdd_757m_0_txt_sms
											, domain.name
											, context.getString(R.string.app_name)
										   , domain.domainEmail
                                           , removeInviteLinkDomainParams(link))
                    : bddmae== BDD757MActionEnum.REFERRAL_LINK?
                    context.getString(R.string.bdd_757m_7_txt_smsW, setting.getBrandName(), removeInviteLinkDomainParams(link))
                   : bddmae== BDD757MActionEnum.UNBINDING_DOMAIN?
                    context.getString(R.string.bdd_757m_0_txt_unbindedSms, domain.name,
                                                                            context.getString(R.string.app_name),
                                                                            removeInviteLinkDomainParams(link))
                    :
					context.getString(R.string.bdd_757m_0_txt_targetSms
											, domain.name
											, context.getString(R.string.app_name)
										   , target
                                           , removeInviteLinkDomainParams(link));
		}
		return content;
	}

	/**
	 * IM text follows the same selection as the other builders; shareToWeChat also uses it as its
	 * plain-text fallback.
	 */
	public String getIMContent(Context context, BDD757MActionEnum bddmae, String did, String target, String link) {
		if(target!=null&& target.startsWith("+")&& Phone.isPhoneNumber(target)){
			Phone phone=new Phone(target);
			try {
				target=phone.getBeautifyString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        Domain domain = domainDao.queryDomainByDid(did);
		String content = "";
		if(AppType.isBuddyType(context)){
			// The buddy targeted IM template takes app_name twice plus the target, and the
			// stripped link is appended after a blank line rather than passed as a format
			// argument.
			return bddmae== BDD757MActionEnum.Public?
					context.getString(R.string.bdd_757m_0_txt_publicIm
											, domain.name
											, context.getString(R.string.app_name)
                                            , removeInviteLinkDomainParams(link))
                    : bddmae== BDD757MActionEnum.REFERRAL_LINK?
                    context.getString(R.string.bdd_757m_7_txt_referral, setting.getBrandName(), link)
                   :
					context.getString(R.string.bdd_757m_0_txt_targetIm
											, domain.name
											, context.getString(R.string.app_name)
										   , context.getString(R.string.app_name), target)
						.concat("\n\n" +
                                removeInviteLinkDomainParams(link));
		}else if(AppType.isWorkType(context)){
			// In the work branch the referral template strips the link, whereas the buddy referral
			// IM passes it whole.
			content=bddmae== BDD757MActionEnum.Public?
					context.getString(R.string.bdd_757m_0_txt_im
											, domain.name
											, context.getString(R.string.app_name)
										   , domain.domainEmail
                                           , removeInviteLinkDomainParams(link))
                    : bddmae== BDD757MActionEnum.REFERRAL_LINK
                        ?  context.getString(R.string.bdd_757m_7_txt_referralW, setting.getBrandName(), removeInviteLinkDomainParams(link))
                    : bddmae== BDD757MActionEnum.UNBINDING_DOMAIN
                        ?  context.getString(R.string.bdd_757m_0_txt_unbindedImW, domain.name,setting.getBrandName(),removeInviteLinkDomainParams(link))
                    : context.getString(R.string.bdd_757m_0_txt_targetImW,domain.name,
                                                context.getString(R.string.app_name), target
                                                , removeInviteLinkDomainParams(link));
		}
		return content;
	}

	/**
	 * Referral subjects depend only on the brand name and return before the domain and
	 * display-name lookups; other actions format the sender's display name, the domain name and
	 * app_name.
	 */
	public String getSubject(Context context, BDD757MActionEnum bddmae,String userId, String did) {
        if(bddmae == BDD757MActionEnum.REFERRAL_LINK){
            return context.getString(R.string.bdd_757m_7_txt_emailSubject, setting.getBrandName());
        }
        Domain domain = domainDao.queryDomainByDid(did);
		String name = displayNameRetriever.obtainUserDisplayName(userId, did, "A1220");
		return context.getString(R.string.bdd_757m_0_txt_emailSubject
				, name
				, domain.name
				, context.getString(R.string.app_name));
	}

    /**
     * Used by shareToWeChat to fill the card header and the REFERRAL_LINK title.
     */
    public String getDomainName(String did){
        return domainDao.queryDomainByDid(did).name;
    }

    /**
     * Returns the dialog message and, as a side effect, shows tv_ppContent with the stripped
     * invite code. In work apps an empty mobile selects the public invite text and a non-empty one
     * the mobile invite, then an EMAIL action with a non-null email overrides both. Buddy apps get
     * the public invite text, and other app types get an empty string while the TextView is still
     * shown.
     */
    public String getDialogContent(Context context, BDD757MActionEnum bddmae, String did, TextView tv_ppContent, String code, String mobile, String email) {
        String ppContent = "";
        Domain domain = domainDao.queryDomainByDid(did);
        if(AppType.isWorkType(context)) {
            ppContent = StringUtil.isEmpty(mobile) ? context.getString(R.string.bdd_757m_7_ppContent_publicInviteW, domain.name)
                    : context.getString(R.string.bdd_757m_7_ppContent_targetInviteMobile, domain.name, mobile);
            // bddmae must be non-null in work apps because name() is called on it; comparing names
            // matches the constants exactly.
            if (BDD757MActionEnum.EMAIL.name().equals(bddmae.name()) && email != null) {
                ppContent = context.getString(R.string.bdd_757m_7_ppContent_targetInviteEmail, domain.name, email);
            }
        }else if(AppType.isBuddyType(context)){
            ppContent = context.getString(R.string.bdd_757m_7_ppContent_publicInvite, domain.name);
        }
        // The TextView is updated for every app type, independent of which message was chosen.
        tv_ppContent.setVisibility(View.VISIBLE);
        tv_ppContent.setText(removeInviteLinkDomainParams(code));
        return ppContent;
    }

    /**
     * Opens an SMS composer prefilled with body; if no activity handles the intent, the exception
     * is only printed and nothing is shown.
     */
    public void sendSms(Activity activity,String toAddress, String body) {
        try {
            // From KitKat on, SENDTO with an smsto: URI is aimed at the default SMS app when one
            // exists; older versions fall back to ACTION_VIEW with the mms-sms MIME type and an
            // address extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // KitKat
                String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(activity);
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("smsto:" + Uri.encode(toAddress)));  // This ensures only SMS apps respond
                intent.putExtra("sms_body", body);
                if (defaultSmsPackageName != null) {// Can be null in case that there is no default, then the user would be able to choose any app that support this intent.
                    intent.setPackage(defaultSmsPackageName);
                }
                activity.startActivity(intent);
            }else{
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.putExtra("address", toAddress);
                i.putExtra("sms_body", body);
                i.setType("vnd.android-dir/mms-sms");
                activity.startActivity(i);
            }
        } catch (ActivityNotFoundException anfe) {
             anfe.printStackTrace();
        }
    }

    /**
     * DOMAIN_URL and REFERRAL_LINK both send a rich card with header, description, app-type icon
     * and link; DOMAIN_URL keeps the link whole while REFERRAL_LINK strips its ?type query. Every
     * other action sends plain text.
     */
    public void shareToWeChat(BDD757MActionEnum bddmae,Activity activity, WeChatClient service,String did, String link,String userId) {
        if (bddmae == BDD757MActionEnum.DOMAIN_URL) {
            String domainName = getDomainName(did);
            service.share2Wechat(activity.getString(R.string.bdd_752m_0_txt_shareDomainLinkHeader, domainName, activity.getString(R.string.app_name)),
                    activity.getString(R.string.bdd_752m_0_txt_shareDomainLinkContent, domainName),
                    AppType.isBuddyType(activity) ? R.drawable.img_wechat_belvalia : R.drawable.img_wechat_workdo, link);
        }else if(bddmae == BDD757MActionEnum.REFERRAL_LINK) {
            service.share2Wechat(activity.getString(R.string.bdd_system_common_txt_titleGroupDomain,getDomainName(did)) ,
                activity.getString(R.string.bdd_system_common_txt_descGroupDomainBuddy,activity.getString(R.string.app_name)),
                    AppType.isBuddyType(activity) ? R.drawable.img_wechat_belvalia : R.drawable.img_wechat_workdo, removeInviteLinkDomainParams(link));
        }else {
        	// userId is passed in getIMContent's target position, so a plus-prefixed phone number
        	// there would be reformatted.
        	service.share2WechatByText(getIMContent(activity, bddmae, did, userId, link));
        }
    }

    /**
     * Static so it works without an instance; a null emails or subject simply leaves out that
     * extra. The HTML body is flattened to plain text with Html.fromHtml before being put in
     * EXTRA_TEXT.
     */
    public static void filterOwnerAppShareWay(Context context, String[] emails,String subject, String htmlBody) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        if(emails != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, emails);
        }
        if(subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(htmlBody).toString());
        try{
            // A null result means no installed app handles mailto:, so a toast is shown instead of
            // the chooser; any exception from starting the chooser is only logged.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                MessageUtil.showToastNoTrack(context, "No applications can perform this action.");
            }else{
                context.startActivity(Intent.createChooser(intent,
                        "Send mail..."));
            }
        }catch (Exception e){
        	logger.warn("",e);
        }

    }
    /**
     * Single-recipient form that wraps the address in a one-element array.
     */
    public void sendEmail(Activity activity, BDD757MActionEnum bddmae, String code, String email, String did, String userId) {
        filterOwnerAppShareWay(activity, new String[]{email},getSubject(activity, bddmae, userId, did), code);
    }

    public void sendEmail(Activity activity, BDD757MActionEnum bddmae, String code, String[] emails, String did, String userId) {
           filterOwnerAppShareWay(activity, emails,getSubject(activity, bddmae, userId, did), code);
    }

    /**
     * Passes no recipients and no subject, leaving both for the user to fill in the mail app.
     */
    public void sendEmail(Activity activity, String code) {
        filterOwnerAppShareWay(activity, null,null, code);
    }

    /**
     * Cuts the string at its first ? only when it contains ?type anywhere: abc?type=2&x=1 becomes
     * abc, abc?ref=1?type=3 also becomes abc, and abc?ref=1 is returned unchanged. Pattern.quote
     * is needed because split takes a regex in which ? is a metacharacter, and code must be
     * non-null.
     */
    private String removeInviteLinkDomainParams(String code) {
        return code.contains("?type")? code.split(Pattern.quote("?"))[0]:code;

    }
}
