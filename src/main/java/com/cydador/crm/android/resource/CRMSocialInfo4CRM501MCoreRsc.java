/*
 * Sends the social-info requests of function CRM501M: a GET listing the social infos of one
 * contact, a PUT posting a batch to the createBb action of page Grid501M80, and a delete through
 * the inherited deleteSync. The list call turns the contact key into a path segment with pkToPath.
 * The write calls address the resource under ADOPTED_FUNC_CODE instead. The caller's Ids go to
 * every request as given.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.android.data.ContactEbo;
import com.cydador.crm.android.data.SocialInfoEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class CRMSocialInfo4CRM501MCoreRsc extends SocialInfoRsc {

	// ==============================================================
	// Attributes
	// ==============================================================
	public static final String FUNC_CODE = "CRM501M";
	/**
	 * The grid write calls use this code, while the list call uses FUNC_CODE.
	 */
	public static final String ADOPTED_FUNC_CODE = "SocialInfo4CRM501M";
    protected static final String PAGE_ID_List501M40 = "List501M40";
    protected static final String PAGE_ID_Grid501M80 = "Grid501M80";
	
	// ==============================================================
	// Constructor
	// ==============================================================
	public CRMSocialInfo4CRM501MCoreRsc(Context context) {
		super(context);
	}

	// ==============================================================
	// Protected methods
	// ==============================================================
	protected String pkToPath(final ContactEbo ebo){
        // A null contact yields an empty segment, so the list path stops at "socialInfos/". A null
        // key yields "0/", and a key of 7 yields "7/".
        if(ebo == null) return "";
        return (ebo.ctcOidEnc!=null?ebo.ctcOidEnc:0) + "/";

	}

	// ==============================================================
	// Public methods
	// ==============================================================
	public RestResult<List<SocialInfoEbo>> listSocialInfo4List501M40Sync(final ContactEbo ebo, final Ids ids) {

		String action = pkToPath(ebo);

		// The anonymous TypeReference keeps the element type List<SocialInfoEbo> at runtime for
		// JSON mapping.
		TypeReference<List<SocialInfoEbo>> responseType = new TypeReference<List<SocialInfoEbo>>() {};

		// With a key of 7 the relative part is List501M40/reverse/fk/socialInfos/7/.
		String path = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List501M40 + "/reverse/fk/socialInfos/" + action);
		return getOkHttpClient().get(path, responseType, ids);
	}

	public RestResult<Void> createBbFromGrid501M80Sync(final BatchArgData<Integer> argData, final Ids ids) {
        String path = makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid501M80, "createBb");

        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

	public RestResult<Object> deleteFromGrid501M80Sync(final SocialInfoEbo ebo, final Ids ids) {
		return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid501M80, "delete", ebo, ids);
	}
}
