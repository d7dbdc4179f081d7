/*
 * Sends the phone-info requests of function CRM501M: a GET listing the phone infos of one contact,
 * a PUT posting a batch to the createBb action of page Grid501M60, and a delete through the
 * inherited deleteSync. The list call builds its path from the contact key through pkToPath. The
 * other two address the resource under ADOPTED_FUNC_CODE. All three hand the caller's Ids to the
 * HTTP client unchanged.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.android.data.ContactEbo;
import com.cydador.crm.android.data.PhoneInfoEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class CRMPhoneInfo4CRM501MCoreRsc extends PhoneInfoRsc {

	// ==============================================================
	// Attributes
	// ==============================================================
	public static final String FUNC_CODE = "CRM501M";
	/**
	 * The grid write calls use this code, while the list call uses FUNC_CODE.
	 */
	public static final String ADOPTED_FUNC_CODE = "PhoneInfo4CRM501M";
    protected static final String PAGE_ID_List501M20 = "List501M20";
    protected static final String PAGE_ID_Grid501M60 = "Grid501M60";
	
	// ==============================================================
	// Constructor
	// ==============================================================
	public CRMPhoneInfo4CRM501MCoreRsc(Context context) {
		super(context);
	}

	// ==============================================================
	// Protected methods
	// ==============================================================
	protected String pkToPath(final ContactEbo ebo){
        // A null contact gives an empty segment, so the list path ends right after "phoneInfos/".
        // A null key gives "0/", and a key of 42 gives "42/".
        if(ebo == null) return "";
        return (ebo.ctcOidEnc!=null?ebo.ctcOidEnc:0) + "/";

	}

	// ==============================================================
	// Public methods
	// ==============================================================
	public RestResult<List<PhoneInfoEbo>> listPhoneInfo4List501M20Sync(final ContactEbo ebo, final Ids ids) {

		String action = pkToPath(ebo);

		// The anonymous subclass keeps the generic List<PhoneInfoEbo> type at runtime, so the JSON
		// body maps to typed elements.
		TypeReference<List<PhoneInfoEbo>> responseType = new TypeReference<List<PhoneInfoEbo>>() {};

		// With a key of 42 the relative part becomes List501M20/reverse/fk/phoneInfos/42/.
		String path = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List501M20 + "/reverse/fk/phoneInfos/" + action);
		return getOkHttpClient().get(path, responseType, ids);
	}

	public RestResult<Void> createBbFromGrid501M60Sync(final BatchArgData<Integer> argData, final Ids ids) {
        String path = makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid501M60, "createBb");

        return getOkHttpClient().put(path, argData, Void.class, ids);
    }

	public RestResult<Object> deleteFromGrid501M60Sync(final PhoneInfoEbo ebo, final Ids ids) {
		return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid501M60, "delete", ebo, ids);
	}
}
