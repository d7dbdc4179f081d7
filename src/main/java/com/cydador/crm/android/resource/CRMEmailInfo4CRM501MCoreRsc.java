/*
 * Serves email rows tied to a CRM501M contact. The list call goes under CRM501M through an
 * absolute function path keyed by the contact, while grid create and delete go under
 * ADOPTED_FUNC_CODE. pkToPath turns the contact key into the trailing path segment.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.android.data.ContactEbo;
import com.cydador.crm.android.data.EmailInfoEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class CRMEmailInfo4CRM501MCoreRsc extends EmailInfoRsc {

	public static final String FUNC_CODE = "CRM501M";
	public static final String ADOPTED_FUNC_CODE = "EmailInfo4CRM501M";

	protected static final String PAGE_ID_List501M10 = "List501M10";
	protected static final String PAGE_ID_Grid501M50 = "Grid501M50";

	public CRMEmailInfo4CRM501MCoreRsc(Context context) {
		super(context);
	}

	protected String pkToPath(ContactEbo fkBean) {
		if (fkBean == null) {
			return "";
		}
		// A null contact gives "", a null ctcOidEnc gives "0/", and ctcOidEnc "X7" gives "X7/",
		// which the list path then ends with.
		return ((fkBean.ctcOidEnc != null) ? fkBean.ctcOidEnc : 0) + "/";
	}

	public RestResult<List<EmailInfoEbo>> listEmailInfo4List501M10Sync(ContactEbo fkBean, Ids ids) {
		String pk = this.pkToPath(fkBean);
        TypeReference<List<EmailInfoEbo>> valueType = new TypeReference<List<EmailInfoEbo>>() {};
		// With pk "X7/" the relative part is "List501M10/reverse/fk/emailInfos/X7/"; with a null
		// contact it ends at "emailInfos/".
		String path = this.makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List501M10 + "/reverse/fk" + "/emailInfos/" + pk);
        return this.getOkHttpClient().get(path, valueType, ids);
	}

	public RestResult<Void> createBbFromGrid501M50Sync(BatchArgData<Integer> data, Ids ids) {
		// Uses ADOPTED_FUNC_CODE, not FUNC_CODE, so grid writes and the list read go under
		// different function segments.
		String path = this.makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid501M50, "createBb");
        return this.getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<Object> deleteFromGrid501M50Sync(EmailInfoEbo bean, Ids ids) {
        return this.deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid501M50, "delete", bean, ids);
	}
}
