/*
 * Client for the BDD791M function code. Its single Async/Sync pair sends a
 * MediaInfoForwardMediaArgData by put and reads a list of strings back.
 */
package com.belvalia.bdd.api.android.resource;

import com.belvalia.bdd.api.android.data.MediaInfoForwardMediaArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD791MCoreRsc extends MediaInfoRsc {
	public static final String ADOPTED_FUNC_CODE = "BDD791M";
	public static final String FUNC_CODE = "BDD791M";

	public BDD791MCoreRsc(android.content.Context context) {
		super(context);
	}	


	public CallWrapper forwardMediaAsync(MediaInfoForwardMediaArgData arg, Ids ids, 
							    OkHttpApiCallback<java.util.List<String>> cb) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "forwardMedia");
		// TypeReference keeps the List<String> element type at runtime, which a plain List.class
		// could not.
		final TypeReference<java.util.List<String>> valueTypeRef = 
				new TypeReference<java.util.List<String>>(){};
		// The async form passes the list to cb, and the Sync twin below returns it in a
		// RestResult.
		return getOkHttpClient().putFG(cb, makeRestApiPath, arg, valueTypeRef, ids);
	}

	public RestResult<java.util.List<String>> forwardMediaSync(MediaInfoForwardMediaArgData arg, 
							    Ids ids) {
		final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "forwardMedia");
		final TypeReference<java.util.List<String>> valueTypeRef = 
				new TypeReference<java.util.List<String>>(){};
		return getOkHttpClient().put(makeRestApiPath, arg, valueTypeRef, ids);
	}

}
