/*
 * Gives the app REST access to leave type code records on top of SdtRsc. The three string-resource
 * getters supply the service name, REST path and context path, and pkToPath turns one record's
 * encoded id into a path segment. The execute and query methods only choose how the response body
 * is parsed: a Class gives one record, a TypeReference gives a Page. Everything else is handed to
 * the inherited executeSync and executeAsync. The suggestApprover methods build an
 * approver-suggestion path for the LeaveRequest form and fetch it through the inherited HTTP
 * client as label/value pairs. The class declares no fields of its own.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.LeaveTypeCodeEbo;
import com.belvalia.lvs.android.data.LeaveTypeCodeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class LeaveTypeCodeCoreRsc extends SdtRsc<LeaveTypeCodeEbo, LeaveTypeCodeQueryBean> {

    /**
     * Hands the entity and query-bean classes to SdtRsc together with the Context that the
     * resource getters below read from.
     */
    public LeaveTypeCodeCoreRsc(Context context) {
        super(context, LeaveTypeCodeEbo.class, LeaveTypeCodeQueryBean.class);
    }

	@Override
	protected String getSystemCode() {
		return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
	}

	/**
	 * Both path getters return whatever the app's string resources hold, so they depend on the
	 * Context given at construction rather than on constants in code.
	 */
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.lvs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.lvs_service_dweb_context_path);
	}
	
	@Override
	protected String pkToPath(LeaveTypeCodeEbo ebo) {
	    // A null record yields an empty segment instead of throwing.
	    if (ebo == null) {
	        return "";
	    }
	    StringBuilder builder = new StringBuilder();
	    // A missing encoded id falls back to the digit 0, so a non-null record never gives an
	    // empty segment, and the trailing slash is always added: an id of abc gives "abc/", a null
	    // id gives "0/".
	    builder.append(ebo.leaveOidEnc != null ? ebo.leaveOidEnc : 0).append("/");
        return builder.toString();
	}

	/**
	 * Passing the entity Class rather than a TypeReference selects the inherited overload that
	 * reads the response as a single LeaveTypeCodeEbo instead of a page.
	 */
	public RestResult<LeaveTypeCodeEbo> executeForOneSync(String jSessionId, String clientId, String orgUnitOId, LeaveTypeCodeQueryBean queryBean, Ids ids) {
		return executeSync(jSessionId, clientId, orgUnitOId, queryBean, LeaveTypeCodeEbo.class, ids);
	}

	/**
	 * Asynchronous form of executeForOneSync: the parsed record goes to callback, and the
	 * CallWrapper returned is whatever the inherited executeAsync returns.
	 */
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<LeaveTypeCodeEbo> callback, final String jSessionId, 
			final String clientId, final String orgUnitOId, final LeaveTypeCodeQueryBean queryBean, Ids ids) {
		return executeAsync(callback, jSessionId, clientId, orgUnitOId, queryBean, LeaveTypeCodeEbo.class, ids);
    }
	
	/**
	 * The anonymous TypeReference subclass keeps the full generic type Page<LeaveTypeCodeEbo>
	 * available at runtime, which a Class literal cannot express because of erasure; a new one is
	 * created on each call.
	 */
	public RestResult<Page<LeaveTypeCodeEbo>> executeSync(String jSessionId, String clientId, String orgUnitOId, LeaveTypeCodeQueryBean queryBean, Ids ids) {
		return executeSync(jSessionId, clientId, orgUnitOId, queryBean, new TypeReference<Page<LeaveTypeCodeEbo>>(){}, ids);
	}

	public CallWrapper executeAsync(final OkHttpApiCallback<Page<LeaveTypeCodeEbo>> callback, final String jSessionId, 
			final String clientId, final String orgUnitOId, final LeaveTypeCodeQueryBean queryBean, Ids ids) {
		return executeAsync(callback, jSessionId, clientId, orgUnitOId, queryBean, new TypeReference<Page<LeaveTypeCodeEbo>>(){}, ids);
    }
	
	/**
	 * Makes the same inherited call with the same arguments as executeSync, so either name gives
	 * the same result.
	 */
	public RestResult<Page<LeaveTypeCodeEbo>> querySync(String jSessionId, String clientId, String orgUnitOId, LeaveTypeCodeQueryBean queryBean, Ids ids) {
		return executeSync(jSessionId, clientId, orgUnitOId, queryBean, new TypeReference<Page<LeaveTypeCodeEbo>>(){}, ids);
	}

	/**
	 * Same delegation as executeAsync, with the page delivered to callback.
	 */
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<LeaveTypeCodeEbo>> callback, final String jSessionId, 
			final String clientId, final String orgUnitOId, final LeaveTypeCodeQueryBean queryBean, Ids ids) {
		return executeAsync(callback, jSessionId, clientId, orgUnitOId, queryBean, new TypeReference<Page<LeaveTypeCodeEbo>>(){}, ids);
    }

	/**
	 * All nine suggestApprover methods build the same LeaveRequest path and differ only in name,
	 * so a change to this request has to be repeated in each. makeEformSuggestApproverPath takes
	 * orgUnitOId before sortType, the reverse of this method's parameter order.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String jSessionId, String clientId, SortTypeEnum sortType,
            String orgUnitOId, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(jSessionId, clientId, "LeaveRequest", orgUnitOId, sortType);
        // The TypeReference makes the JSON array parse as a list of label/value beans with String
        // labels and Integer values.
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        
        // The GET goes through the superclass's HTTP client, and ids is passed along unchanged.
        return getOkHttpClient().get(path, typeReference, ids);
    }

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String jSessionId, String clientId, SortTypeEnum sortType,
            String orgUnitOId, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(jSessionId, clientId, "LeaveRequest", orgUnitOId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        
        return getOkHttpClient().get(path, typeReference, ids);
    }

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String jSessionId, String clientId, SortTypeEnum sortType,
            String orgUnitOId, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(jSessionId, clientId, "LeaveRequest", orgUnitOId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        
        return getOkHttpClient().get(path, typeReference, ids);
    }

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String jSessionId, String clientId, SortTypeEnum sortType,
            String orgUnitOId, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(jSessionId, clientId, "LeaveRequest", orgUnitOId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        
        return getOkHttpClient().get(path, typeReference, ids);
    }

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String jSessionId, String clientId, SortTypeEnum sortType,
            String orgUnitOId, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(jSessionId, clientId, "LeaveRequest", orgUnitOId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        
        return getOkHttpClient().get(path, typeReference, ids);
    }

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String jSessionId, String clientId, SortTypeEnum sortType,
            String orgUnitOId, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(jSessionId, clientId, "LeaveRequest", orgUnitOId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        
        return getOkHttpClient().get(path, typeReference, ids);
    }

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String jSessionId, String clientId, SortTypeEnum sortType,
            String orgUnitOId, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(jSessionId, clientId, "LeaveRequest", orgUnitOId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        
        return getOkHttpClient().get(path, typeReference, ids);
    }

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String jSessionId, String clientId, SortTypeEnum sortType,
            String orgUnitOId, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(jSessionId, clientId, "LeaveRequest", orgUnitOId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        
        return getOkHttpClient().get(path, typeReference, ids);
    }

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String jSessionId, String clientId, SortTypeEnum sortType,
            String orgUnitOId, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(jSessionId, clientId, "LeaveRequest", orgUnitOId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        
        return getOkHttpClient().get(path, typeReference, ids);
    }

}
