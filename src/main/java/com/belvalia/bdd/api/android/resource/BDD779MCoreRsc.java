/*
 * Wraps two BDD779M operations that both return StatisticsInfoData. getDomainStix uses getFG/get
 * with only a domainId. getDomainStixIntvl uses postFG/post and adds a
 * DomainGetDomainStixIntvlArgData argument object. Each builds its path with makeRestApiPath from
 * the literal "BDD779M" and the operation name.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.StatisticsInfoData;
import com.belvalia.bdd.api.android.data.DomainGetDomainStixIntvlArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD779MCoreRsc extends UserRsc {
	public static final String FUNC_CODE  = "BDD779M";
	public static final String ADOPTED_FUNC_CODE = "BDD779M";

	protected static final String PAGE_ID_Custom779M1 = "Custom779M1";

  public BDD779MCoreRsc(Context ctx) {
    super(ctx);
  }

    /**
     * getDomainStix takes no argument object; domainId is the only input besides the callback.
     */
    public CallWrapper	getDomainStixAsync(Ids domainId, final OkHttpApiCallback<StatisticsInfoData> apiCallback) {
        String path = makeRestApiPath("BDD779M", "getDomainStix");
        TypeReference<StatisticsInfoData> typeRef = new TypeReference<StatisticsInfoData>() {};
        return getOkHttpClient().getFG(apiCallback, path, typeRef, domainId);
    }

    public RestResult<StatisticsInfoData> getDomainStixSync(Ids domainId) {
        String path = makeRestApiPath("BDD779M", "getDomainStix");
        TypeReference<StatisticsInfoData> typeRef = new TypeReference<StatisticsInfoData>() {};
        return getOkHttpClient().get(path, typeRef, domainId);
    }

    /**
     * The interval variant switches from get to post so that it can carry the
     * DomainGetDomainStixIntvlArgData object, and it still sends domainId last.
     */
    public CallWrapper	getDomainStixIntvlAsync(DomainGetDomainStixIntvlArgData data, Ids domainId, final OkHttpApiCallback<StatisticsInfoData> apiCallback) {
        String path = makeRestApiPath("BDD779M", "getDomainStixIntvl");
        TypeReference<StatisticsInfoData> typeRef = new TypeReference<StatisticsInfoData>() {};
        return getOkHttpClient().postFG(apiCallback, path, data, typeRef, domainId);
    }

    public RestResult<StatisticsInfoData> getDomainStixIntvlSync(DomainGetDomainStixIntvlArgData data, Ids domainId) {
        String path = makeRestApiPath("BDD779M", "getDomainStixIntvl");
        TypeReference<StatisticsInfoData> typeRef = new TypeReference<StatisticsInfoData>() {};
        return getOkHttpClient().post(path, data, typeRef, domainId);
    }

}
