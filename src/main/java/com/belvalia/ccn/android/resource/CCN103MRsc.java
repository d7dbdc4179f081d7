/*
 * Extends CCN103MCoreRsc with short blocking methods. The list and add calls delegate to the
 * inherited Sync methods. The updates and removals call the HTTP client directly, so their
 * RestResult is typed Void instead of Object.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.ClockCfgUpdateCcnRequiredArgData;
import com.belvalia.ccn.android.data.ClockCfgUpdateLimitLocationArgData;
import com.belvalia.ccn.android.data.ClockCfgUpdateWifiCheckPolicyArgData;
import com.belvalia.ccn.android.data.GpsCfgAddGpsCfgArgData;
import com.belvalia.ccn.android.data.GpsCfgEbo;
import com.belvalia.ccn.android.data.GpsCfgUpdateMaxGpsDistArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.Method;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class CCN103MRsc extends com.belvalia.ccn.android.resource.CCN103MCoreRsc {
	public CCN103MRsc(Context context) {
		super(context);
	}

	/*
	 * Blocking calls in the form the clock-setting screens use: the same endpoints as the Sync
	 * methods of CCN103MCoreRsc, with updates and removals typed Void like the Async forms.
	 */

	public RestResult<List<String>> listActiveEmp(Ids ids) {
		// Delegates unchanged, giving the same result as listActiveEmpSync.
		return listActiveEmpSync(ids);
	}

	public RestResult<List<String>> listCcnRequired(Ids ids) {
		return listCcnRequiredSync(ids);
	}

	public RestResult<Void> updateCcnRequired(ClockCfgUpdateCcnRequiredArgData arg, Ids ids) {
		// Builds the same path as updateCcnRequiredSync but passes Void.class, so callers get
		// RestResult<Void> instead of RestResult<Object>.
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "updateCcnRequired"), arg, Void.class, ids);
	}

	public RestResult<GpsCfgEbo> addGpsCfg(GpsCfgAddGpsCfgArgData arg, Ids ids) {
		return addGpsCfgSync(arg, ids);
	}

	public RestResult<Void> removeWifiCfg(Integer cfgId, Ids ids) {
		// Calls the generic executeSync with Method.DELETE and a null body instead of the delete
		// method, which in the core class yields RestResult<Object>. The Void TypeReference makes
		// the result RestResult<Void>; cfgId 7 gives removeWifiCfg/7/.
		return getOkHttpClient().executeSync(Method.DELETE, makeRestApiPath(FUNC_CODE, "removeWifiCfg/" + cfgId + "/"), null, new TypeReference<Void>() { }, ids);
	}

	public RestResult<Void> removeGpsCfg(Integer cfgId, Ids ids) {
		// Same as removeWifiCfg, for the removeGpsCfg path.
		return getOkHttpClient().executeSync(Method.DELETE, makeRestApiPath(FUNC_CODE, "removeGpsCfg/" + cfgId + "/"), null, new TypeReference<Void>() { }, ids);
	}

	public RestResult<Void> updateMaxGpsDist(GpsCfgUpdateMaxGpsDistArgData arg, Ids ids) {
		// Void-typed counterpart of updateMaxGpsDistSync, built on the same path.
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "updateMaxGpsDist"), arg, Void.class, ids);
	}

	public RestResult<Void> updateLimitLocation(ClockCfgUpdateLimitLocationArgData arg, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "updateLimitLocation"), arg, Void.class, ids);
	}

	public RestResult<Void> updateWifiCheckPolicy(ClockCfgUpdateWifiCheckPolicyArgData arg, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "updateWifiCheckPolicy"), arg, Void.class, ids);
	}

}
