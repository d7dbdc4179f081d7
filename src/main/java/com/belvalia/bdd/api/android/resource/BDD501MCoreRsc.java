/*
 * Alert calls for the BDD501M function on top of UserAlertRsc, each offered in a callback form and
 * a blocking form. Every call builds its URL with makeRestApiPath from FUNC_CODE and a fixed
 * segment, so the caller passes no tenant or function code. Listing posts a PageReq to alarms and
 * gets a Page of UserAlertEbo, reading posts an argument object to alarm, and forced update puts
 * an entity to alarm. The Async variants go through postFG or putFG with the callback, while the
 * Sync variants use post or put and return a RestResult.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.UserAlertEbo;
import com.belvalia.bdd.api.android.data.UserAlertGetMyArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.PageReq;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD501MCoreRsc extends UserAlertRsc {
	/**
	 * Every call below passes this as the first argument to makeRestApiPath, so changing it moves
	 * all of their URLs.
	 */
	public static final String FUNC_CODE = "BDD501M";
	public static final String ADOPTED_FUNC_CODE = "BDD501M";
	
	public BDD501MCoreRsc(Context context) {
		super(context);
	}

    /**
     * Response for {@code <b>listMy</b>} Service.<br>
     */
    public CallWrapper listMyAsync(PageReq sdt, Ids ids, OkHttpApiCallback<Page<UserAlertEbo>> callback) {
        // The plural segment serves the list call, while the single-alert calls use alarm.
        String urlFormat = "alarms";
        String resourceUrl = makeRestApiPath(FUNC_CODE, urlFormat);

        // The anonymous TypeReference keeps Page<UserAlertEbo> for decoding, and the page goes to
        // callback rather than being returned.
        return getOkHttpClient().postFG(callback, resourceUrl, sdt, new TypeReference<Page<UserAlertEbo>>() {}, ids);
    }

    /**
     * Response for {@code <b>listMy</b>} Service.<br>
     */
    public RestResult<Page<UserAlertEbo>> listMySync(PageReq sdt, Ids ids) {
        String urlFormat = "alarms";
        String resourceUrl = makeRestApiPath(FUNC_CODE, urlFormat);

        // Sends the same POST as listMyAsync but waits, returning the decoded page in RestResult.
        return getOkHttpClient().post(resourceUrl, sdt, new TypeReference<Page<UserAlertEbo>>() {}, ids);
    }

    /**
     * Response for {@code <b>getMy</b>} Service.<br>
     */
    public CallWrapper getMyAsync(UserAlertGetMyArgData data, Ids ids, OkHttpApiCallback<UserAlertEbo> callback) {
        String urlFormat = "alarm";
        String resourceUrl = makeRestApiPath(FUNC_CODE, urlFormat);

        // getMy and forceUpdate share the alarm path, so only POST versus PUT tells them apart.
        return getOkHttpClient().postFG(callback, resourceUrl, data, new TypeReference<UserAlertEbo>() {}, ids);
    }

    /**
     * Response for {@code <b>getMy</b>} Service.<br>
     */
    public RestResult<UserAlertEbo> getMySync(UserAlertGetMyArgData data, Ids ids) {
        String urlFormat = "alarm";
        String resourceUrl = makeRestApiPath(FUNC_CODE, urlFormat);

        return getOkHttpClient().post(resourceUrl, data, new TypeReference<UserAlertEbo>() {}, ids);
    }

    /**
     * Response for {@code <b>forceUpdate</b>} Service.<br>
     */
    public CallWrapper forceUpdateAsync(UserAlertEbo ebo, Ids ids, OkHttpApiCallback<UserAlertEbo> callback) {
        String urlFormat = "alarm";
        String resourceUrl = makeRestApiPath(FUNC_CODE, urlFormat);

        // The whole entity is sent as the PUT body, and the reply is decoded back into a
        // UserAlertEbo.
        return getOkHttpClient().putFG(callback, resourceUrl, ebo, new TypeReference<UserAlertEbo>() {}, ids);
    }

    /**
     * Response for {@code <b>forceUpdate</b>} Service.<br>
     */
    public RestResult<UserAlertEbo> forceUpdateSync(UserAlertEbo ebo, Ids ids) {
        String urlFormat = "alarm";
        String resourceUrl = makeRestApiPath(FUNC_CODE, urlFormat);

        // Sends the same PUT as forceUpdateAsync and returns the decoded entity directly.
        return getOkHttpClient().put(resourceUrl, ebo, new TypeReference<UserAlertEbo>() {}, ids);
    }
}
