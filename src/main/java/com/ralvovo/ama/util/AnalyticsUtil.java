/*
 * Keeps the analytics user profile held by AmaAnalyticsUtil in line with the logged-in account.
 * setUser passes the uid and nickname on, and resetUser forwards a reset. reviseUser reads the
 * current profile JSON, strips contact fields, fills in Uid and, for a logged-in user, a Display
 * Name from the user extension cache, then registers the result as super properties.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import com.cydador.acc.android.data.BddUserData;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EBean(scope = EBean.Scope.Singleton)
public class AnalyticsUtil {
	
	private static final Logger logger = LoggerFactory
			.getLogger(AnalyticsUtil.class);
	@RootContext
	protected Context context;
	
	@Bean
	protected BuddyAccountManager bam;
	
	@Bean
	AmaAnalyticsUtil amaMixpanelUtil;

	public void setUser(BddUserData user) {
		// user must not be null. Only its uid and nickname are passed on.
		amaMixpanelUtil.setUser(user.uid, user.nickname);
	}
	
	public void reviseUser(){
		JSONObject jsonObject = amaMixpanelUtil.getUser();
		if(jsonObject == null){
			return;
		}
		
		try {
			//Remove unwanted user properties
			String[] arr = new String[]{"$email", "$phone", "Email", "Phone", "uid"};
			// Each key is removed both from the local JSON and from the analytics store, so it is
			// not registered again below and does not stay on the profile.
			for(String remove : arr){
				if(jsonObject.has(remove)){
					jsonObject.remove(remove);
					amaMixpanelUtil.removeProperty(remove);
				}
			}
			final String propUid = "Uid";
			if(!jsonObject.has(propUid)){
				jsonObject.put(propUid, bam.getUid());
			}
			
			if(bam.isUserLogin()){
				// A Display Name stored as JSON null turns into the text "null" and is treated as
				// missing.
				if(!jsonObject.has("Display Name") 
						|| "null".equals(jsonObject.get("Display Name").toString())){
					String did = SkyMobileSetting_.getInstance_(context).getCurrentOfficialDidByAppType();
					String uid = bam.getUid();
                    String displayName = UserExtDao_.getInstance_(context)
	                .getUserExtNameByDomainTeamNameFlag(UserExtDao_.getInstance_(context).queryByUidDid(uid, did), did);
					jsonObject.put("Display Name", displayName);
				}
			}
			amaMixpanelUtil.registerSuperProperties(jsonObject);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
	public void resetUser() {
		amaMixpanelUtil.resetUser();
	}

}
