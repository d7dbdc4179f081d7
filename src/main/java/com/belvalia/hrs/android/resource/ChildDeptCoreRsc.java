/*
 * REST client for ChildDeptEbo records over SdtRsc, keyed in paths by depOidEnc. Besides the
 * shared config getters and the sync and async query methods that forward to inherited execute
 * overloads, it serves two foreign-key pick lists: managers and parent departments. Each list has
 * a full fetch through getFkListSync, filtered by a query bean and a sort order, and a suggest
 * fetch that builds a keyword path with makeSuggestPath and issues a GET. Both kinds of fetch read
 * label/value pairs with String labels and Integer values.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.ChildDeptEbo;
import com.belvalia.hrs.android.data.ChildDeptQueryBean;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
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

public class ChildDeptCoreRsc extends SdtRsc<ChildDeptEbo, ChildDeptQueryBean> {
	public ChildDeptCoreRsc(Context context) {
		super(context, ChildDeptEbo.class, ChildDeptQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-cased system code the same whatever the device locale is.
		return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.hrs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.hrs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(ChildDeptEbo ebo) {
		// A null record gives an empty segment and a null depOidEnc gives "0/"; otherwise the
		// value is followed by a slash.
		if (ebo == null) {
			return "";
		}
		return (ebo.depOidEnc != null ? ebo.depOidEnc : 0) + "/";
	}

    public RestResult<ChildDeptEbo> executeForOneSync(String tokenId, String origin,String bearerToken,
		ChildDeptQueryBean queryBean, Ids ids) {
		// ChildDeptEbo.class selects the inherited overload that reads the reply as one record
		// instead of a page.
		return executeSync(tokenId, origin,bearerToken,queryBean,ChildDeptEbo.class,ids);
	}

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ChildDeptEbo> callback,
    	String tokenId, String origin,String bearerToken,
		ChildDeptQueryBean queryBean, Ids ids) {
		return executeAsync(callback, tokenId, origin,bearerToken,queryBean,ChildDeptEbo.class,ids);
	}

		public RestResult<Page<ChildDeptEbo>> executeSync(
				String tokenId,
				String origin,String bearerToken,ChildDeptQueryBean queryBean, Ids ids) {
			// The anonymous TypeReference subclass preserves Page<ChildDeptEbo> at runtime so
			// Jackson can deserialize the generic page.
			return executeSync(tokenId, origin,bearerToken,queryBean ,
				new TypeReference<Page<ChildDeptEbo>>() {}, ids);
		}

		public CallWrapper executeAsync(
				OkHttpApiCallback<Page<ChildDeptEbo>> callback,
				String tokenId, String origin,String bearerToken,ChildDeptQueryBean queryBean,Ids ids) {
			return executeAsync(callback, tokenId, origin,bearerToken,queryBean,
				new TypeReference<Page<ChildDeptEbo>>() {}, ids);
		}
	
		public RestResult<Page<ChildDeptEbo>> querySync(String tokenId,
				String origin,String bearerToken,ChildDeptQueryBean queryBean,Ids ids) {
			// Sends the same call with the same result type as executeSync above.
			return executeSync(tokenId, origin,bearerToken,queryBean ,
				new TypeReference<Page<ChildDeptEbo>>() {}, ids);
		}

		public CallWrapper queryAsync(
				OkHttpApiCallback<Page<ChildDeptEbo>> callback,
				String tokenId, String origin,String bearerToken,ChildDeptQueryBean queryBean,Ids ids) {
			return executeAsync(callback, tokenId, origin,bearerToken,queryBean,
				new TypeReference<Page<ChildDeptEbo>>() {}, ids);
		}
	

    public RestResult<List<LabelValueBean<String, Integer>>> getManagerList(String tokenId,
        String origin,EmployeeQueryBean queryBean,SortTypeEnum sortType, Ids ids) throws Exception {
        String suffix = "managers";
        // The managers list is filtered by an EmployeeQueryBean rather than the resource's own
        // ChildDeptQueryBean; because the method declares throws Exception, any failure from
        // getFkListSync reaches the caller unchanged.
        return this.getFkListSync(tokenId, origin,suffix, queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids); 
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestManagerList(String tokenId,
        String origin,SortTypeEnum sortType,String keyword, Ids ids) {
        String suffix = "managers";
		// The full fetch and the suggest fetch share the "managers" suffix; the suggest path also
		// carries the sort order and the keyword.
		String path = makeSuggestPath(tokenId, origin, suffix, sortType, keyword);
		// The anonymous subclass still captures List<LabelValueBean<String, Integer>> for Jackson,
		// even though the variable is declared with the raw TypeReference type.
		TypeReference typeRef =  new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getParentDepList(String tokenId,
        String origin,DepartmentQueryBean queryBean,SortTypeEnum sortType, Ids ids) throws Exception {
        String suffix = "parentDeps";
        // Parent departments are filtered by a DepartmentQueryBean and use the "parentDeps"
        // suffix, which suggestParentDepList below shares.
        return this.getFkListSync(tokenId, origin,suffix, queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids); 
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestParentDepList(String tokenId,
        String origin,SortTypeEnum sortType,String keyword, Ids ids) {
        String suffix = "parentDeps";
		// Built the same way as the managers suggest path, so a keyword and sort order narrow the
		// parent department options returned by the GET.
		String path = makeSuggestPath(tokenId, origin, suffix, sortType, keyword);
		TypeReference typeRef =  new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
    }

}
