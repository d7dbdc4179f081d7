/*
 * REST resource for DefPayrollItemEbo on SdtRsc, with the same string-resource system code and
 * paths, the defVar key segment and the typed execute and query shortcuts as the other resources
 * here. It adds createDefaultSync, which PUTs an argument object. It also adds two lookups of
 * DefAccounting choices, a filtered full list and a term-based suggestion, both returned as
 * label–value pairs of String and DefAcctEnum.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.DefAccountingQueryBean;
import com.belvalia.pal.android.data.DefAcctEnum;
import com.belvalia.pal.android.data.DefPayrollItemCreateDefaultArgData;
import com.belvalia.pal.android.data.DefPayrollItemEbo;
import com.belvalia.pal.android.data.DefPayrollItemQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DefPayrollItemCoreRsc extends SdtRsc<DefPayrollItemEbo, DefPayrollItemQueryBean> {
    public DefPayrollItemCoreRsc(Context context) {
        super(context, DefPayrollItemEbo.class, DefPayrollItemQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercased with Locale.US so the code is the same whatever the device locale.
        return context.getString(R.string.pal_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.pal_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.pal_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(DefPayrollItemEbo ebo) {
        if (ebo == null) {
            return "";
        }

        return new StringBuilder()
            .append(String.valueOf(ebo.defVar != null ? (Object) ebo.defVar : (Object) Integer.valueOf(0)))
	    .append("/")
	    .toString();
    }

    public com.ralvovo.ama.data.RestResult<DefPayrollItemEbo> executeForOneSync(String serviceCode, String actionCode, String s, DefPayrollItemQueryBean defPayrollItemQueryBean, com.ralvovo.ama.data.Ids ids) {
        // The reply is a single record, decoded from the DefPayrollItemEbo class.
        return executeSync(serviceCode, actionCode, s, defPayrollItemQueryBean, DefPayrollItemEbo.class, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeForOneAsync(com.ralvovo.ama.http.OkHttpApiCallback<DefPayrollItemEbo> callback, String serviceCode, String actionCode, String s, DefPayrollItemQueryBean defPayrollItemQueryBean, com.ralvovo.ama.data.Ids ids) {
        // Uses the same single-record decoding, delivers the result to the callback and returns a
        // CallWrapper.
        return executeAsync(callback, serviceCode, actionCode, s, defPayrollItemQueryBean, DefPayrollItemEbo.class, ids);
    }

    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<DefPayrollItemEbo> > executeSync(String serviceCode, String actionCode, String s, DefPayrollItemQueryBean defPayrollItemQueryBean, com.ralvovo.ama.data.Ids ids) {
        // A TypeReference subclass is needed to keep the generic Page<DefPayrollItemEbo> type for
        // decoding.
        return executeSync(serviceCode, actionCode, s, defPayrollItemQueryBean, new TypeReference<Page<DefPayrollItemEbo>>(){}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<DefPayrollItemEbo> > callback, String serviceCode, String actionCode, String s, DefPayrollItemQueryBean defPayrollItemQueryBean, com.ralvovo.ama.data.Ids ids) {
        return executeAsync(callback, serviceCode, actionCode, s, defPayrollItemQueryBean, new TypeReference<Page<DefPayrollItemEbo>>(){}, ids);
    }

    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<DefPayrollItemEbo> > querySync(String serviceCode, String actionCode, String s, DefPayrollItemQueryBean defPayrollItemQueryBean, com.ralvovo.ama.data.Ids ids) {
        // Forwards the same arguments to the same call as executeSync.
        return executeSync(serviceCode, actionCode, s, defPayrollItemQueryBean, new TypeReference<Page<DefPayrollItemEbo>>(){}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper queryAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<DefPayrollItemEbo> > callback, String serviceCode, String actionCode, String s, DefPayrollItemQueryBean defPayrollItemQueryBean, com.ralvovo.ama.data.Ids ids) {
        return executeAsync(callback, serviceCode, actionCode, s, defPayrollItemQueryBean, new TypeReference<Page<DefPayrollItemEbo>>(){}, ids);
    }

    //## default actions

    //### createDefault

    public RestResult<Void> createDefaultSync(String serviceCode, String actionCode, DefPayrollItemCreateDefaultArgData arg, Ids ids) {
        // The path is built from the action name alone, without a record. The argument becomes the
        // PUT body, and the result type is Void.
        String resourcePath = makeResourcePath(serviceCode, actionCode, "createDefault");

        return getOkHttpClient().put(resourcePath, arg, Void.class, ids);
    }

    //## Actions
    //### getFKList

    public RestResult<List<LabelValueBean<String, DefAcctEnum>>> getFKList(String serviceCode, String actionCode, DefAccountingQueryBean filter, SortTypeEnum sortType, Ids ids)
        throws Exception {

        // Sends the DefAccountingQueryBean filter and the sort order under the "fKs" name and
        // decodes a list of String-to-DefAcctEnum pairs; suggestFKList uses the same name segment.
        return getFkListSync(serviceCode, actionCode, "fKs", filter, sortType, new TypeReference<List<LabelValueBean<String, DefAcctEnum>>>(){}, ids);
    }

    //### suggestFKList

    public RestResult<List<LabelValueBean<String,DefAcctEnum>>> suggestFKList(String serviceCode, String actionCode, SortTypeEnum sortType, String term, Ids ids) {
        // The sort type and search term go into the path itself, because the GET that follows
        // sends no body.
        String suggestPath = makeSuggestPath(serviceCode, actionCode, "fKs", sortType, term);

        // Uses the same list type as getFKList, captured through TypeReference so the generic
        // element types survive decoding.
        TypeReference<List<LabelValueBean<String, DefAcctEnum>>> typeRef = new TypeReference<List<LabelValueBean<String, DefAcctEnum>>>(){};

        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }
}
