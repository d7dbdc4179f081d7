/*
 * Gives the app REST access to leave balance request detail records on the same SdtRsc pattern.
 * String resources give the service name and paths, and pkToPath encodes one record's
 * detailOidEnc. The execute and query methods pick single-record or Page parsing and then delegate
 * to the inherited calls. Two related lists, reqs and employees, can each be fetched either as a
 * foreign-key list filtered by a query bean through getFkListSync or as a suggestion list fetched
 * by GET from a path built by makeSuggestPath. The suggestApprover methods fetch approver
 * suggestions for the LeaveRequest form as label/value pairs. The class declares no fields of its
 * own.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.HrsEmployeeQueryBean;
import com.belvalia.lvs.android.data.LeaveBalanceReqQueryBean;
import com.belvalia.lvs.android.data.LveBlnReqDetailEbo;
import com.belvalia.lvs.android.data.LveBlnReqDetailQueryBean;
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

public class LveBlnReqDetailCoreRsc extends SdtRsc<LveBlnReqDetailEbo, LveBlnReqDetailQueryBean> {

    /**
     * Hands the entity and query-bean classes to SdtRsc together with the Context that the
     * resource getters below read from.
     */
    public LveBlnReqDetailCoreRsc(Context context) {
        super(context, LveBlnReqDetailEbo.class, LveBlnReqDetailQueryBean.class);
    }

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-cased code independent of the device language, so a default
		// locale with special casing rules, such as Turkish, cannot change it.
		return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
	}

	/**
	 * The REST path and the context path both come from string resources, so they need the Context
	 * passed at construction and change only when those resources change.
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
	protected String pkToPath(LveBlnReqDetailEbo ebo) {
	    // A null record gives an empty segment rather than an exception.
	    if (ebo == null) {
	        return "";
	    }
	    StringBuilder builder = new StringBuilder();
	    // A null detailOidEnc becomes the digit 0, so a non-null record always produces a segment
	    // ending in a slash: an id of abc gives "abc/", a missing one gives "0/".
	    builder.append(ebo.detailOidEnc != null ? ebo.detailOidEnc : 0).append("/");
        return builder.toString();
	}

	/**
	 * The Class argument selects the inherited overload that parses the body as one
	 * LveBlnReqDetailEbo instead of a page.
	 */
	public RestResult<LveBlnReqDetailEbo> executeForOneSync(String jSessionId, String clientId, String orgUnitOId, LveBlnReqDetailQueryBean queryBean, Ids ids) {
		return executeSync(jSessionId, clientId, orgUnitOId, queryBean, LveBlnReqDetailEbo.class, ids);
	}

	/**
	 * Asynchronous form of executeForOneSync; the record is delivered to callback, and the
	 * returned CallWrapper comes straight from the inherited executeAsync.
	 */
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<LveBlnReqDetailEbo> callback, final String jSessionId, 
			final String clientId, final String orgUnitOId, final LveBlnReqDetailQueryBean queryBean, Ids ids) {
		return executeAsync(callback, jSessionId, clientId, orgUnitOId, queryBean, LveBlnReqDetailEbo.class, ids);
    }
	
	/**
	 * An anonymous TypeReference subclass carries the generic Page<LveBlnReqDetailEbo> type past
	 * erasure so the response can be read as a page of records.
	 */
	public RestResult<Page<LveBlnReqDetailEbo>> executeSync(String jSessionId, String clientId, String orgUnitOId, LveBlnReqDetailQueryBean queryBean, Ids ids) {
		return executeSync(jSessionId, clientId, orgUnitOId, queryBean, new TypeReference<Page<LveBlnReqDetailEbo>>(){}, ids);
	}

	public CallWrapper executeAsync(final OkHttpApiCallback<Page<LveBlnReqDetailEbo>> callback, final String jSessionId, 
			final String clientId, final String orgUnitOId, final LveBlnReqDetailQueryBean queryBean, Ids ids) {
		return executeAsync(callback, jSessionId, clientId, orgUnitOId, queryBean, new TypeReference<Page<LveBlnReqDetailEbo>>(){}, ids);
    }
	
	/**
	 * Identical delegation to executeSync, with the same arguments, so both names yield the same
	 * result.
	 */
	public RestResult<Page<LveBlnReqDetailEbo>> querySync(String jSessionId, String clientId, String orgUnitOId, LveBlnReqDetailQueryBean queryBean, Ids ids) {
		return executeSync(jSessionId, clientId, orgUnitOId, queryBean, new TypeReference<Page<LveBlnReqDetailEbo>>(){}, ids);
	}

	/**
	 * Same as executeAsync; the page is delivered to callback.
	 */
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<LveBlnReqDetailEbo>> callback, final String jSessionId, 
			final String clientId, final String orgUnitOId, final LveBlnReqDetailQueryBean queryBean, Ids ids) {
		return executeAsync(callback, jSessionId, clientId, orgUnitOId, queryBean, new TypeReference<Page<LveBlnReqDetailEbo>>(){}, ids);
    }

	/**
	 * The key "reqs" selects the related list, and the LeaveBalanceReqQueryBean filter and
	 * sortType are passed on to the inherited getFkListSync, which returns label/value pairs
	 * synchronously.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getReqList(String jSessionId, String clientId, LeaveBalanceReqQueryBean fkQueryBean,
            SortTypeEnum sortType, Ids ids) throws Exception {
		TypeReference<List<LabelValueBean<String, Integer>>> typeReference = 
				new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		
		return getFkListSync(jSessionId, clientId, "reqs", fkQueryBean, sortType, typeReference, ids);
	}

	/**
	 * Unlike getReqList, this takes an orgUnitOId instead of a query bean and declares no checked
	 * exception. makeSuggestPath takes sortType before orgUnitOId, while
	 * makeEformSuggestApproverPath below takes them the other way round.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestReqList(String jSessionId, String clientId, 
			SortTypeEnum sortType, String orgUnitOId, Ids ids) {
		String path = makeSuggestPath(jSessionId, clientId, "reqs", sortType, orgUnitOId);
		TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		
		// The suggestion list is fetched with a plain GET through the superclass's HTTP client,
		// with ids forwarded unchanged.
		return getOkHttpClient().get(path, typeReference, ids);
	}

	/**
	 * Works like getReqList but is keyed "employees" and filtered by an HrsEmployeeQueryBean; it
	 * uses the same key as suggestEmployeeList.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String jSessionId, String clientId, HrsEmployeeQueryBean fkQueryBean,
            SortTypeEnum sortType, Ids ids) throws Exception {
		TypeReference<List<LabelValueBean<String, Integer>>> typeReference = 
				new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		
		return getFkListSync(jSessionId, clientId, "employees", fkQueryBean, sortType, typeReference, ids);
	}

	/**
	 * Suggestion form of the employee list, built the same way as suggestReqList but with the
	 * "employees" key.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String jSessionId, String clientId, 
			SortTypeEnum sortType, String orgUnitOId, Ids ids) {
		String path = makeSuggestPath(jSessionId, clientId, "employees", sortType, orgUnitOId);
		TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		
		return getOkHttpClient().get(path, typeReference, ids);
	}

	/**
	 * All nine suggestApprover methods here send the same LeaveRequest request and differ only in
	 * name, so any change has to be repeated in each of them and in the matching methods of
	 * LeaveTypeCodeCoreRsc.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String jSessionId, String clientId, SortTypeEnum sortType,
            String orgUnitOId, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(jSessionId, clientId, "LeaveRequest", orgUnitOId, sortType);
        // The TypeReference reads the JSON array as label/value beans with String labels and
        // Integer values.
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        
        // The GET uses the superclass's HTTP client and passes ids through unchanged.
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
