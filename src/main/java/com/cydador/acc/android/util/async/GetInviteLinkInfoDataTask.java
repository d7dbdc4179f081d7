/*
 * Requests an invite link for the current domain and hands it to a Listener together with the
 * action, source and whether that domain is unbinding. The action type can target an email address
 * or a phone number. The constructors fix content, action type and source. doInBackground fills
 * the argument according to the action type, and onPostExecute calls the listener only when a
 * non-empty link came back. Since the listener is called without a null check, setListener must be
 * called before execute.
 */
package com.cydador.acc.android.util.async;

import android.content.Context;

import com.belvalia.bdd.api.android.data.CountryEnum;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetDomainTargetInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteLinkInfoData;
import com.belvalia.bdd.api.android.resource.BDD757MRsc;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.BDD757MActionEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.CountryUtils;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetInviteLinkInfoDataTask extends AccAsyncTask<Void, Void, InviteLinkInfoData> {
    private static final Logger logger = LoggerFactory.getLogger(GetInviteLinkInfoDataTask.class);
    
    private Listener listener;
    /**
     * Every constructor chains to the full one, which overwrites this empty default. Through
     * either public constructor, content therefore ends up null.
     */
    private String content = "";
    private BDD757MActionEnum actionType;
    private AbsCoreDataPoint.FromEnum101A fromType;
    
    GetInviteLinkInfoDataTask(Context context, String content, BDD757MActionEnum actionType, AbsCoreDataPoint.FromEnum101A fromType) {
        super(context);
        this.content = content;
        this.actionType = actionType;
        this.fromType = fromType;
        // All constructors reach this line, so each instance is created with the progress setting
        // on.
        setShowProgress(true);
    }
    
    public void setListener(Listener listener) {
        this.listener = listener;
    }
    
    public GetInviteLinkInfoDataTask(Context context) {
        // No content and no action type, so the request argument stays unfilled and the source is
        // None.
        this(context, null, null,AbsCoreDataPoint.FromEnum101A.None);
    }
    
    public GetInviteLinkInfoDataTask(Context context, BDD757MActionEnum actionType, AbsCoreDataPoint.FromEnum101A fromTye) {
        this(context, null, actionType, fromTye);
    }

    @Override
    protected InviteLinkInfoData doInBackground(Void... params) {
	// The domain id is read when the task runs, not when it is constructed.
	Ids id = new Ids().did(getCurrentDid());
	InviteCodeReqGetDomainTargetInviteLinkArgData arg = new InviteCodeReqGetDomainTargetInviteLinkArgData();
	// With a null action type, no email, phone or country is set on the argument.
	if(actionType != null){
    	switch (actionType) {
		case EMAIL:
		    arg.email = content;
		    break;
    
		case PHONE:
		    arg.phoneNumber = content;
		    // The ISO code is upper-cased and looked up by enum constant name, so "us" is looked
		    // up as "US". A null code or an unknown name throws, the warning is logged, and
		    // country stays unset.
		    String simCardCountryIso = CountryUtils.getSimCardCountryIso(getContext());
		    try {
			arg.country = CountryEnum.valueOf(simCardCountryIso.toUpperCase());
		    } catch (Exception e) {
			logger.warn("", e);
		    }
		    break;
    
		// Action types other than EMAIL and PHONE add nothing to the argument.
		default:
		    break;
		}
	}
	RestResult<InviteLinkInfoData> result = RestRscHolder.getObjectMap(BDD757MRsc.class).getDomainTargetInviteLinkSync(arg, id);
	// The success flag is not checked, so a failed call simply yields a null or empty entity.
	InviteLinkInfoData inviteLinkData = result.getEntity();
	return inviteLinkData;
    }

    @Override
    protected void onPostExecute(InviteLinkInfoData inviteLinkData) {
        super.onPostExecute(inviteLinkData);
        // A null result or an empty link ends the task silently, and the listener hears nothing.
        if(inviteLinkData != null && !StringUtil.isEmpty(inviteLinkData.inviteLink)){
            // The current domain id is read again here on the UI thread to compute the unbinding
            // flag from the local store.
            listener.success(content, inviteLinkData.inviteLink, actionType, isUnbindingDomain(getCurrentDid()), fromType);
        }
    }
    
    private boolean isUnbindingDomain(String domainId){
	Domain domain = DomainDao.INSTANCE.queryDomainByDid(domainId);
	if(domain != null){
	    return domain.isUnbindingDomain();
	}
	
	// A domain that is missing from the local store is treated as not unbinding.
	return false;
    }
    
    public interface Listener {
        
        public void success(String content,String inviteLink, BDD757MActionEnum actionType, boolean isUnbindingDomain, AbsCoreDataPoint.FromEnum101A fromType);
    }
    
}
