/*
 * Client call for the BDD749M full-text search endpoint, built on UserRsc. myFullTextSearchSync
 * sends the search argument data and ids through the client's put method and returns the
 * RestResult as is. myFullTextSearchAsync sends the same request through putFG with a callback and
 * returns a CallWrapper. Both type the reply as a SkyListWrapper of WallActivityIntf.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.api.android.data.MyFullTextSearchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD749MCoreRsc extends UserRsc {

    /**
     * The func code.
     */
    public static final String FUNC_CODE = "BDD749M";

    /**
     * The adopted func code.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD749M";

	protected static final String PAGE_ID_Custom749M1 = "Custom749M1";

	public BDD749MCoreRsc(Context context) {
		super(context);
	}

	public RestResult<SkyListWrapper<WallActivityIntf>> myFullTextSearchSync(MyFullTextSearchArgData arg, Ids ids) {
		// The endpoint name is myFullTextSearch under FUNC_CODE; the async method builds the same
		// path, and the two must stay in step.
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "myFullTextSearch");
		// The anonymous TypeReference keeps the generic element type at runtime, so results are
		// typed as WallActivityIntf.
		final TypeReference<SkyListWrapper<WallActivityIntf>> $typeRef = new TypeReference<SkyListWrapper<WallActivityIntf>>(){
		};
		RestResult<SkyListWrapper<WallActivityIntf>> $got = getOkHttpClient().put($requestUrl, arg, $typeRef, ids);
		return $got;
	}

	/**
	 * Asynchronous service call for myFullTextSearch REST service.
	 * @param callback The callback to be called when service returned.
	 */
	public CallWrapper myFullTextSearchAsync(
		MyFullTextSearchArgData arg,
		Ids ids,
		OkHttpApiCallback<SkyListWrapper<WallActivityIntf>> callback) {
		final String $requestUrl = makeRestApiPath(FUNC_CODE, "myFullTextSearch");
		final TypeReference<SkyListWrapper<WallActivityIntf>> $typeRef = new TypeReference<SkyListWrapper<WallActivityIntf>>(){
		};
		final CallWrapper $call = getOkHttpClient().putFG(callback, $requestUrl, arg, $typeRef, ids);
		return $call;
	}


}
