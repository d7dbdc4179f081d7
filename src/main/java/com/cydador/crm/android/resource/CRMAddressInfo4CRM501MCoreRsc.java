/*
 * Serves address rows tied to a CRM501M contact. Grid calls go under ADOPTED_FUNC_CODE rather than
 * CRM501M. The contact key is turned into a path segment by pkToPath.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.android.data.AddressInfoEbo;
import com.cydador.crm.android.data.ContactEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CRMAddressInfo4CRM501MCoreRsc extends AddressInfoRsc {

	public static final String FUNC_CODE = "CRM501M";
	/**
	 * Used as the function segment for the grid create and delete paths.
	 */
	public static final String ADOPTED_FUNC_CODE = "AddressInfo4CRM501M";

	protected static final String PAGE_ID_List501M30 = "List501M30";
	protected static final String PAGE_ID_Grid501M70 = "Grid501M70";

	public CRMAddressInfo4CRM501MCoreRsc(Context context) {
		super(context);
	}

	protected String pkToPath(ContactEbo fkBean) {
		if (fkBean == null) {
			return "";
		}
		// A null contact gives "", a null ctcOidEnc gives "0/", and ctcOidEnc "X7" gives "X7/".
		return ((fkBean.ctcOidEnc != null) ? fkBean.ctcOidEnc : 0) + "/";
	}

	public RestResult<Void> createBbFromGrid501M70Sync(BatchArgData<Integer> data, Ids ids) {
		// Integer batch sent as a PUT to "createBb" on Grid501M70; the response is read as Void.
		String path = this.makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid501M70, "createBb");
        return this.getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<Object> deleteFromGrid501M70Sync(AddressInfoEbo bean, Ids ids) {
        return this.deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid501M70, "delete", bean, ids);
	}
}
