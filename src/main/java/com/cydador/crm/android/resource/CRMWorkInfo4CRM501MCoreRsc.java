/*
 * Lists the work infos that belong to one contact under function CRM501M with a single GET
 * request. The contact key becomes a path segment through pkToPath. That segment is appended to
 * the reverse foreign-key path of page List501M90. The result is decoded as a typed list.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.android.data.ContactEbo;
import com.cydador.crm.android.data.WorkInfoEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class CRMWorkInfo4CRM501MCoreRsc extends WorkInfoRsc {

	// ==============================================================
	// Attributes
	// ==============================================================
	public static final String FUNC_CODE = "CRM501M";
	public static final String ADOPTED_FUNC_CODE = "WorkInfo4CRM501M";
    protected static final String PAGE_ID_List501M90 = "List501M90";
	
	// ==============================================================
	// Constructor
	// ==============================================================
	public CRMWorkInfo4CRM501MCoreRsc(Context context) {
		super(context);
	}

	// ==============================================================
	// Protected methods
	// ==============================================================
	protected String pkToPath(final ContactEbo ebo){
        // A null contact yields an empty segment and a null key yields "0/". A key of 5 gives
        // "5/".
        if(ebo == null) return "";
        return (ebo.ctcOidEnc!=null?ebo.ctcOidEnc:0) + "/";

	}

	// ==============================================================
	// Public methods
	// ==============================================================
	public RestResult<List<WorkInfoEbo>> listWorkInfo4List501M90Sync(final ContactEbo ebo, final Ids ids) {

		String action = pkToPath(ebo);

		// The anonymous TypeReference keeps List<WorkInfoEbo> at runtime so that each element maps
		// to a WorkInfoEbo.
		TypeReference<List<WorkInfoEbo>> responseType = new TypeReference<List<WorkInfoEbo>>() {};

		// With a key of 5 the relative part is List501M90/reverse/fk/workInfos/5/.
		String path = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List501M90 + "/reverse/fk/workInfos/" + action);
		return getOkHttpClient().get(path, responseType, ids);
	}

}
