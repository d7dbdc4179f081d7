/*
 * Builds the list of apps a user can pick to send a group invitation, and when a row is tapped it
 * fetches the group's invite link once and hands it to the chosen app. After the views exist,
 * initView and afterDataReady bind the adapter and call prepareContactsListData on a background
 * thread. That method queries the package manager for plain-text ACTION_SEND handlers and for the
 * app's own SMS, email and copy-link activities, orders them by SIM country and passes the list to
 * InviteFriendAdapter. onItemClick runs GetJoinLinkTask only while mCurrentInviteLink is null; the
 * task fills groupData and the link, then onPostExecute calls startSelectedPage. startSelectedPage
 * either shares through WeChatClient or starts an explicit ACTION_SEND intent whose text comes
 * from getInviteMsg. Because the link is kept on the fragment, later taps skip the network.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupIdentityData;
import com.belvalia.bdd.api.android.data.InviteCodeReqEbo;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetGroupInviteLinkArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupComprehensiveDataByTidArgData;
import com.belvalia.bdd.api.android.resource.BDD723MRsc;
import com.belvalia.bdd.api.android.resource.BDD732MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.belvalia.bdd.wxapi.WeChatClient;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.ActionBarChangeable;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.DispGroupDataCreator;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.rsc.BDD790MRscProxy;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.QRCodeUtil;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaActivity;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.CountryUtils;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the item-click listener itself so taps on the share list reach onItemClick.
 */
@EFragment(R.layout.invite_friend_fragment)
public class InviteFriendFragment extends AmaFragment<AmaActivity> implements AdapterView.OnItemClickListener {
	private static final Logger logger = LoggerFactory.getLogger(InviteFriendFragment.class);
	
	@ViewById(R.id.contacts)
	ListView mContactsList;
	
	@Bean
	InviteFriendAdapter mInviteContactsAdapter;
	
	/**
	 * Used as the tid for every server request the task makes.
	 */
	@FragmentArg
    String tenantId;
	
	@FragmentArg
    String tenantName;

	@FragmentArg
	String tenantCode;
	
	/**
	 * May arrive null; GetJoinLinkTask then loads it from the server before the link request.
	 */
	@FragmentArg
	DispGroupData groupData;
	
	/**
	 * Defaults to None when no argument is supplied, and is passed to every tracking call in
	 * startSelectedPage.
	 */
	@FragmentArg
	AbsCoreDataPoint.FromEnum101A from = AbsCoreDataPoint.FromEnum101A.None;
	
	@Bean
	BuddyAccountManager bam;
	
	/**
	 * Domain id captured once in initView, used for the failure assertion and the Domain lookup in
	 * getDomainEmail, while startSelectedPage rereads the current domain id on each tap.
	 */
	private String did;
	
    String mGroupId;
	
    @Bean
    SkyMobileSetting settings;   
    
    @SystemService
	LayoutInflater mInflater;

	/**
	 * Stays null unless the host activity implements ActionBarChangeable, in which case
	 * afterDataReady leaves the title alone.
	 */
	private ActionBarChangeable mActionBarChangeable;
	
	DomainDao domainDao = DomainDao.INSTANCE;
	
	private WeChatClient weChatClient;
	
	/**
	 * Null until a link request succeeds; it is both the cache and the gate that decides whether a
	 * tap goes to the network first.
	 */
	String mCurrentInviteLink;

	@AfterViews
	protected void initView() {
		did = settings.getCurrentDomainId();
		View v = mInflater.inflate(R.layout.tab_text_indicator, null);
		TextView labelView = (TextView) v.findViewById(R.id.indicator_text);
		labelView.setTextColor(getResources().getColorStateList(R.color.bdd_732m_tab_text));
		
		afterDataReady();
	}
	
	protected void afterDataReady() {
		// The adapter is bound while still empty; rows appear only once prepareContactsListData
		// hands over the finished list.
		mContactsList.setAdapter(mInviteContactsAdapter);
		mContactsList.setOnItemClickListener(this);
		
		if (mActionBarChangeable != null) {
			// The header string depends on AppType.isBuddyType, so the two app types show
			// different titles here.
			mActionBarChangeable.setTitle(AppType.isBuddyType(getActivity()) ?  R.string.bdd_732m_1_header_addMembers : R.string.bdd_757m_1_header_invite);
		}
		
		prepareContactsListData();
	}

	@Background
	protected void prepareContactsListData() {
		// A detached fragment has no activity to query, so the list is simply left empty.
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		
		PackageManager packageManager = activity.getPackageManager();
		List<ResolveInfoItem> appList = new ArrayList<ResolveInfoItem>();
		
		// This query yields the pool of third-party share targets that the find*App helpers
		// search; the SMS, email and copy-link rows are resolved separately by explicit intents to
		// the app's own activities.
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
		// the order of the share targets depends on the SIM card's country
		String simCountryIso = CountryUtils.getSimCardCountryIso(getActivity());
        // Taiwan order: findLineApp, SMS, email, WeChat, WhatsApp, Messenger, then copy link. Each
        // entry is added only if it resolved, so a device without the findLineApp package starts
        // with SMS.
        if (simCountryIso.equalsIgnoreCase("tw")) {
	        ResolveInfoItem lineInfo = findLineApp(resolveInfos);
	        if (lineInfo != null) {
	        	appList.add(lineInfo);
	        }
	        
        	findSMS(packageManager, appList);
        	
        	findEmail(packageManager, appList);
        	
        	ResolveInfoItem wechatInfo = findWeChatApp(resolveInfos);
        	if (wechatInfo != null) {
        		appList.add(wechatInfo);
        	}
        	
        	ResolveInfoItem whatsappInfo = findWhatsAppApp(resolveInfos);
        	if (whatsappInfo != null) {
        		appList.add(whatsappInfo);
        	}
        	
        	ResolveInfoItem messengerInfo = findMessengerApp(resolveInfos);
        	if (messengerInfo != null) {
        		appList.add(messengerInfo);
        	}
        
        	findCopyLink(packageManager, appList);
        } else if (simCountryIso.equalsIgnoreCase("cn") || simCountryIso.equalsIgnoreCase("hk")) {
        	ResolveInfoItem wechatInfo = findWeChatApp(resolveInfos);
        	if (wechatInfo != null) {
        		appList.add(wechatInfo);
        	}

    		findSMS(packageManager, appList);
    		
    		findEmail(packageManager, appList);
    		
    		ResolveInfoItem lineInfo = findLineApp(resolveInfos);
	        if (lineInfo != null) {
	        	appList.add(lineInfo);
	        }
	        
        	ResolveInfoItem whatsappInfo = findWhatsAppApp(resolveInfos);
        	if (whatsappInfo != null) {
        		appList.add(whatsappInfo);
        	}
        	
        	ResolveInfoItem messengerInfo = findMessengerApp(resolveInfos);
        	if (messengerInfo != null) {
        		appList.add(messengerInfo);
        	}
        
        	findCopyLink(packageManager, appList);
        } else {
        	ResolveInfoItem whatsappInfo = findWhatsAppApp(resolveInfos);
        	if (whatsappInfo != null) {
        		appList.add(whatsappInfo);
        	}
        	
        	findSMS(packageManager, appList);
        	
        	findEmail(packageManager, appList);
        	
        	ResolveInfoItem wechatInfo = findWeChatApp(resolveInfos);
        	if (wechatInfo != null) {
        		appList.add(wechatInfo);
        	}

    		ResolveInfoItem lineInfo = findLineApp(resolveInfos);
	        if (lineInfo != null) {
	        	appList.add(lineInfo);
	        }
         	
        	ResolveInfoItem messengerInfo = findMessengerApp(resolveInfos);
        	if (messengerInfo != null) {
        		appList.add(messengerInfo);
        	}
        
        	findCopyLink(packageManager, appList);
        }
	    
		// The adapter receives the whole ordered list in one call, after every branch has finished
		// adding entries.
		mInviteContactsAdapter.setListFG(appList);
    }

	/**
	 * No SMS row is offered without a usable SIM. Otherwise only the first activity resolving the
	 * explicit InvitePhoneActivity_ intent is added; it has no appName, so the row shows the
	 * activity's own label.
	 */
	private void findSMS(PackageManager packageManager, List<ResolveInfoItem> appList) {
    	if (!hasSimCard()) {
    		return;
    	}
    	
    	Intent intent = new Intent(getActivity(), InvitePhoneActivity_.class); 
		List<ResolveInfo> appInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (appInfos.size() > 0) {
			appList.add(new ResolveInfoItem(appInfos.get(0), R.drawable.ic_bdd732m_sms));
		}
    }

    /**
     * Returns false when the telephony service is missing or the SIM state is UNKNOWN or ABSENT;
     * every other state, such as READY or PIN_REQUIRED, counts as having a SIM.
     */
    private boolean hasSimCard() {
		TelephonyManager tm = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		if (null == tm) {
		    return false;
		} else {
		    int state = tm.getSimState ();
		    return !(TelephonyManager.SIM_STATE_UNKNOWN == state || TelephonyManager.SIM_STATE_ABSENT == state);
		}
	}
    
    /**
     * Unlike findSMS there is no SIM check, so the email row is offered whenever
     * InviteEmailActivity_ resolves.
     */
    private void findEmail(PackageManager packageManager, List<ResolveInfoItem> appList) {
    	
    	Intent intent = new Intent(getActivity(), InviteEmailActivity_.class); 
		List<ResolveInfo> appInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (appInfos.size() > 0) {
			appList.add(new ResolveInfoItem(appInfos.get(0), R.drawable.ic_bdd732m_email));
		}
    }
    /**
     * The copy-link row gets a fixed label string instead of the activity label, and in every
     * country branch it is added last.
     */
    private void findCopyLink(PackageManager packageManager, List<ResolveInfoItem> appList) {
    	Intent intent = new Intent(getActivity(), InviteCopyLinkActivity_.class); 
		List<ResolveInfo> appInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (appInfos.size() > 0) {
			appList.add(new ResolveInfoItem(appInfos.get(0), R.drawable.ic_bdd732m_invite_link, getString(R.string.bdd_system_common_btn_copyInvite)));
		}
    }
    
    /**
     * Returns the first share target in the findLineApp package, or null so that the caller adds
     * nothing.
     */
    public ResolveInfoItem findLineApp(List<ResolveInfo> resolveInfos) {
        for(ResolveInfo resolveInfo : resolveInfos) {  
        	String packageName = resolveInfo.activityInfo.packageName;  
			if("jp.naver.line.android".equals(packageName)) { 
				return new ResolveInfoItem(resolveInfo, R.drawable.ic_bdd732m_line);
			}
        }  
        return null;
    }
    
    /**
     * Matches by package only and supplies a fixed display name rather than the system label.
     */
    public ResolveInfoItem findMessengerApp(List<ResolveInfo> resolveInfos) {
        for(ResolveInfo resolveInfo : resolveInfos) {  
        	String packageName = resolveInfo.activityInfo.packageName;  
			if("com.facebook.orca".equals(packageName)) { 
				return new ResolveInfoItem(resolveInfo, R.drawable.ic_bdd732m_fb, getString(R.string.bdd_system_common_listItem_facebook));
			}
        }  
        return null;
    }
    
    public ResolveInfoItem findWhatsAppApp(List<ResolveInfo> resolveInfos) {
        for(ResolveInfo resolveInfo : resolveInfos) {  
        	String packageName = resolveInfo.activityInfo.packageName;  
			if("com.whatsapp".equals(packageName)) { 
				return new ResolveInfoItem(resolveInfo, R.drawable.ic_bdd732m_whatsapp);
			}
        }  
        return null;
    }
    
    public ResolveInfoItem findWeChatApp(List<ResolveInfo> resolveInfos) {
        for(ResolveInfo resolveInfo : resolveInfos) {  
        	String packageName = resolveInfo.activityInfo.packageName;  
        	String name = resolveInfo.activityInfo.name;
			// Both the package and the ShareImgUI activity class must match, so other share
			// activities from the same package are ignored; startSelectedPage checks the same pair
			// to send this row through WeChatClient.
			if("com.tencent.mm".equals(packageName) && "com.tencent.mm.ui.tools.ShareImgUI".equals(name)) {
				return new ResolveInfoItem(resolveInfo, R.drawable.ic_bdd732m_wechat, getString(R.string.bdd_system_common_listItem_weChat));
			}
        }  
        return null;
    }
    
    /**
     * Pairs a resolved activity with the icon to draw and an optional display name; when appName
     * is empty, InviteFriendItemView falls back to the ResolveInfo label.
     */
    class ResolveInfoItem {
    	ResolveInfo resolveInfo;
    	int iconResId;
    	String appName;
    	Intent intent;
    	
    	ResolveInfoItem(ResolveInfo resolveInfo, int iconResId) {
			this.resolveInfo = resolveInfo;
			this.iconResId = iconResId;
		}
    	
    	ResolveInfoItem(ResolveInfo resolveInfo, int iconResId, String appName) {
			this.resolveInfo = resolveInfo;
			this.iconResId = iconResId;
			this.appName = appName;
		}
    	
    	
    }

    @Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof ActionBarChangeable) {
			mActionBarChangeable = (ActionBarChangeable) activity;
		}
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
		// The first tap starts the link fetch and remembers the tapped position, so the same row
		// opens once the link arrives. If the fetch gets no link, nothing opens, and the next tap
		// tries again.
		if (mCurrentInviteLink == null) {
			GetJoinLinkTask task = new GetJoinLinkTask(getActivity(), position);
			task.execute(tenantId);
			manageAsyncTask(task);
		} else {
			startSelectedPage(position);
		}
		
    }
	
	class GetJoinLinkTask extends AccAsyncTask<String, Void, Void> {
		
		int position;

		public GetJoinLinkTask(Context context, int position) {
			super(context);
			this.position = position;
		}

		@Override
		protected Void doInBackground(String... params) {
			// When the group lookup fails, an assertion is sent and groupData stays null, but the
			// link request below still runs.
			if (groupData == null) {
				TenantExtGetGroupComprehensiveDataByTidArgData argData = new TenantExtGetGroupComprehensiveDataByTidArgData();
				argData.tid = tenantId;
				RestResult<MobDispGroupData> restResult = RestRscHolder.getObjectMap(BDD790MRsc.class).getGroupComprehensiveDataByTidSync(argData, null);
				
				if (restResult.isSuccess()) {
					groupData = DispGroupDataCreator.create(restResult.getEntity());
				} else {
					new BDD790MRscProxy().sendAssertion(argData, restResult, did, tenantId );
				}
			}
			
			// The current group id is fetched only when a tenant id is present; the entity may be
			// null, leaving mGroupId unchanged.
			if (tenantId != null) {
		    	Ids ids = new Ids().tid(tenantId);
		    	GroupIdentityData data = RestRscHolder.getObjectMap(BDD723MRsc.class).getCurrGroupIdentitySync(ids).getEntity();
		    	if (data != null) {
		    		mGroupId = data.groupId;
		    	}
		    }
		    
		    InviteCodeReqGetGroupInviteLinkArgData argData = new InviteCodeReqGetGroupInviteLinkArgData();
		    argData.tid = tenantId;
		    Ids ids = new Ids().tid(tenantId);
		    
		    RestResult<InviteCodeReqEbo> rResult = RestRscHolder.getObjectMap(BDD732MRsc.class).getGroupInviteLinkSync(argData, ids);
		    
		    // Only a successful response with a non-null entity sets the link; any other outcome
		    // leaves it null, so onPostExecute opens nothing.
		    if (rResult.isSuccess() && rResult.getEntity() != null) {
		    	mCurrentInviteLink = rResult.getEntity().inviteLink;
		    }
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			// onPostExecute runs on the main thread, so startSelectedPage can start activities
			// from here.
			if (mCurrentInviteLink != null) {
				startSelectedPage(position);
			}
		}
	}
	
	private void startSelectedPage(int position) {
		
		String currentDid = settings.getCurrentDomainId();
	
		InviteFriendAdapter adapter = (InviteFriendAdapter) mInviteContactsAdapter;
		
		String userName = DisplayNameRetriever.INSTANCE.obtainUserDisplayName(bam.getUid(), currentDid, "A1205");
		
		// The row's ResolveInfo is read back from the adapter by the tapped position, so the
		// adapter's order must match the list that was built.
		ResolveInfo rInfo = adapter.getResolveInfo(position).resolveInfo;

		if ("com.tencent.mm".equals(rInfo.activityInfo.applicationInfo.packageName) 
				&& "com.tencent.mm.ui.tools.ShareImgUI".equals(rInfo.activityInfo.name)) {
			BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.WeChat, from, currentDid);
			
            // Created lazily on the first WeChat share and reused for later ones.
            if (weChatClient == null) {
            	weChatClient = new WeChatClient(getActivity());
            }
			// WeChat receives a title containing the group name, a description containing the app
			// name, an image chosen by app type and the trimmed invite link, instead of an intent.
			weChatClient.share2Wechat(getString(R.string.bdd_system_common_txt_titleGroupDomain, tenantName), 
					getString(R.string.bdd_system_common_txt_descGroupDomainBuddy, getString(R.string.app_name)), 
					 AppType.isBuddyType(getActivity()) ? R.drawable.img_wechat_belvalia : R.drawable.img_wechat_workdo, 
					 QRCodeUtil.trim(mCurrentInviteLink));
		} else {
			// Tracking events are chosen by activity class name: a suffix for copy link and
			// substrings for the others. Rows that match none of these, such as the SMS and email
			// activities, send no event.
			if (rInfo.activityInfo.name.endsWith("InviteCopyLinkActivity_")) {
				BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.CopyInvitation, from, currentDid);
			} else if (rInfo.activityInfo.name.contains("jp.naver.line.android")){
				BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.Line, from, currentDid);
			} else if (rInfo.activityInfo.name.contains("com.facebook.messenger")){
				BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.FB, from, currentDid);
			} else if (rInfo.activityInfo.name.contains("com.whatsapp")){
				BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.Whatsapp, from, currentDid);
			}
			
			Intent shareIntent = new Intent();
			shareIntent.setType("text/plain");
			// Naming the component explicitly opens the tapped app directly, with no system
			// chooser.
			shareIntent.setClassName(rInfo.activityInfo.applicationInfo.packageName, rInfo.activityInfo.name);
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bdd_757m_0_txt_emailSubject, userName,
					tenantName, getString(R.string.app_name)));

			// The invite template is HTML, so it is rendered and then flattened to plain text for
			// EXTRA_TEXT.
			shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(getInviteMsg(rInfo)).toString());
			
			// Tenant id and group data are attached only when the target is one of this app's own
			// activities, such as the SMS, email or copy-link screens.
			if (rInfo.activityInfo.applicationInfo.packageName.equals(getActivity().getPackageName())) {
				shareIntent.putExtra("tenantTid", tenantId);
				shareIntent.putExtra("groupData", groupData);
			}
			
			startActivity(shareIntent);
		}
	}

	/**
	 * Picks the template from the activity class name: names containing "Email" get the email text
	 * and names containing "Phone" get the SMS text. Everything else, including
	 * InviteCopyLinkActivity_ and third-party apps, gets the IM text. Each case has one variant
	 * per app type.
	 */
	private String getInviteMsg(ResolveInfo rInfo) {
    	int resId;
    	if (rInfo.activityInfo.name.contains("Email")) {
    		if (AppType.isBuddyType(getActivity())) {
    			resId = R.string.bdd_732m_0_text_email;
    		} else {
    			resId = R.string.bdd_757m_0_txt_emailContent;
    		}
    	} else if (rInfo.activityInfo.name.contains("Phone")) {
    		if (AppType.isBuddyType(getActivity())) {
    			resId = R.string.bdd_732m_0_text_sms;
    		} else {
    			resId = R.string.bdd_757m_0_txt_sms;
    		}
		} else {
			if (AppType.isBuddyType(getActivity())) {
    			resId = R.string.bdd_732m_0_text_im;
    		} else {
    			resId = R.string.bdd_757m_0_txt_im;
    		}
		}
    	
    	// The buddy-type templates take three arguments (group name, app name, link). The other
    	// templates take four, with the domain email inserted before the link.
    	return AppType.isBuddyType(getActivity()) ? getString(resId, tenantName, getString(R.string.app_name), QRCodeUtil.trim(mCurrentInviteLink))
    			: getString(resId, tenantName, getString(R.string.app_name), getDomainEmail(), QRCodeUtil.trim(mCurrentInviteLink));
    }
	
	/**
	 * Falls back to an empty string when the domain query throws SQLException.
	 */
	private String getDomainEmail() {
		String email = "";
		
		try {
            Domain domain = domainDao.queryOneForCurrentDomain(did);
            email = domain.domainEmail;                   
        } catch (SQLException e) {
            e.printStackTrace();
        }
		
		return email;
	}
}
