/*
 * Gives Android code typed REST access to Eform records by filling in the hooks of the generic
 * SdtRsc base. The system code and web paths come from string resources in the Context given to
 * the constructor, and pkToPath turns a record's eformOid into a path segment. The public methods
 * pass language, application code, resource oid, query bean and Ids to the inherited execute
 * calls, each with the reply type it expects: one EformEbo or a Page of them, blocking or with a
 * callback. Two more actions send a PUT to a named sub-path of the resource.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.EformEbo;
import com.belvalia.bpm.android.data.EformEnableEformArgData;
import com.belvalia.bpm.android.data.EformGenShortCodeArgData;
import com.belvalia.bpm.android.data.EformQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Resource for the table Eform.
 * 
 */
public class EformCoreRsc extends SdtRsc<EformEbo, EformQueryBean> {
    public EformCoreRsc(Context context) {
        // Hands the record and query bean classes to the base, which cannot learn them from its
        // erased generic parameters at run time.
        super(context, EformEbo.class, EformQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the code does not change with the device language; a
        // Turkish locale, for example, would turn i into a dotted capital I.
        return context.getString(R.string.bpm_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bpm_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bpm_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(EformEbo pk) {
        // A null record gives an empty segment instead of a NullPointerException on the field read
        // below.
        if (pk == null) {
            return "";
        }

        // A null eformOid falls back to 0, so eformOid 15 gives "15/" and a record without an oid
        // gives "0/"; the trailing slash belongs to the segment.
        return (pk.eformOid != null ? pk.eformOid : 0) + "/";
    }

    public RestResult<EformEbo> executeForOneSync(String lang, String applicationCode, String resourceOid, EformQueryBean queryBean, Ids ids) {
        // Passing EformEbo.class has the reply read as a single record rather than a page.
        return executeSync(lang, applicationCode, resourceOid, queryBean, EformEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EformEbo> callback, String lang, String applicationCode, String resourceOid, EformQueryBean queryBean, Ids ids) {
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, EformEbo.class, ids);
    }

    public RestResult<Page<EformEbo>> executeSync(String lang, String applicationCode, String resourceOid, EformQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass keeps the full Page<EformEbo> type at run time,
        // which a class literal cannot, so the JSON reply can be read as a page of records.
        return executeSync(lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<EformEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EformEbo>> callback, String lang, String applicationCode, String resourceOid, EformQueryBean queryBean, Ids ids) {
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<EformEbo>>(){}, ids);
    }

    public RestResult<Page<EformEbo>> querySync(String lang, String applicationCode, String resourceOid, EformQueryBean queryBean, Ids ids) {
        // Makes the same call as executeSync, with the same arguments and reply type.
        return executeSync(lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<EformEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EformEbo>> callback, String lang, String applicationCode, String resourceOid, EformQueryBean queryBean, Ids ids) {
        // Makes the same call as executeAsync; the returned CallWrapper stands for the pending
        // request while the callback waits for the page.
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<EformEbo>>(){}, ids);
    }

        public RestResult<String> genShortCodeSync(String lang, String applicationCode, EformGenShortCodeArgData data, Ids ids) {
            // The action name "genShortCode" gives the sub-path under this resource; the PUT
            // blocks until the reply arrives, and its body is read as a String.
            String serviceUrl = makeResourcePath(lang, applicationCode, "genShortCode");
            return getOkHttpClient().put(serviceUrl, data, String.class, ids);
        }

        public RestResult<Integer> enableEformSync(String lang, String applicationCode, EformEnableEformArgData data, Ids ids) {
            String serviceUrl = makeResourcePath(lang, applicationCode, "enableEform");
            // Same PUT pattern as genShortCodeSync, on the "enableEform" sub-path, but the reply
            // body is read as an Integer.
            return getOkHttpClient().put(serviceUrl, data, Integer.class, ids);
        }

}
