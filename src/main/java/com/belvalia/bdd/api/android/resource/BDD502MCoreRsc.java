/*
 * Adds getDoc calls for the BDD502M function on top of ApiDocRsc, one taking a callback and one
 * blocking. Both send the argument by PUT to a path built from FUNC_CODE and getDoc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.ApiDocEbo;
import com.belvalia.bdd.api.android.data.ApiDocGetDocArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD502MCoreRsc extends ApiDocRsc {
	public static final String FUNC_CODE = "BDD502M";
	public static final String ADOPTED_FUNC_CODE = "BDD502M";
	
	public BDD502MCoreRsc(Context context) {
		super(context);
	}

    /**
     * Response for {@code <b>getDoc</b>} Service.<br>
     */
    public CallWrapper getDocAsync(ApiDocGetDocArgData data, Ids ids, OkHttpApiCallback<ApiDocEbo> callback) {
        String urlFormat = "getDoc";
        // makeRestApiPath takes FUNC_CODE, so the caller supplies no tenant or function code.
        String resourceUrl = makeRestApiPath(FUNC_CODE, urlFormat);

        return getOkHttpClient().putFG(callback, resourceUrl, data, new TypeReference<ApiDocEbo>() {}, ids);
    }

    /**
     * Response for {@code <b>getDoc</b>} Service.<br>
     */
    public RestResult<ApiDocEbo> getDocSync(ApiDocGetDocArgData data, Ids ids) {
        // This two-argument getDocSync overloads the four-argument one inherited from
        // ApiDocCoreRsc, which builds its path with makeResourcePath instead.
        String urlFormat = "getDoc";
        String resourceUrl = makeRestApiPath(FUNC_CODE, urlFormat);

        return getOkHttpClient().put(resourceUrl, data, new TypeReference<ApiDocEbo>() {}, ids);
    }
}
