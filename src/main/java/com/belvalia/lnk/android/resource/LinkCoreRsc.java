/*
 * Binds the generic SdtRsc base to LinkEbo records and LinkQueryBean queries, and supplies the
 * system code and service paths from Android string resources. It adds overloads of execute and
 * query that fix the response type to one LinkEbo or a Page of them, so callers need not build a
 * TypeReference. It also has direct simpleUpdate and shareLink calls addressed through
 * makeResourcePath. pkToPath turns a record's linkOid into a path fragment.
 */
package com.belvalia.lnk.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.lnk.R;
import com.belvalia.lnk.android.data.LinkEbo;
import com.belvalia.lnk.android.data.LinkQueryBean;
import com.belvalia.lnk.android.data.LinkShareLinkArgData;
import com.belvalia.lnk.android.data.LinkSimpleUpdateArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class LinkCoreRsc extends SdtRsc<LinkEbo, LinkQueryBean> {

    public LinkCoreRsc(Context context) {
        // The two Class objects give the base class the record and query types at runtime, which
        // the generic parameters alone cannot because of erasure.
        super(context, LinkEbo.class, LinkQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cases with Locale.US so the code does not change with the device locale; under a
        // Turkish locale, for example, "i" would otherwise become a dotted capital I.
        return context.getString(R.string.lnk_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.lnk_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.lnk_service_dweb_context_path);
    }
    
    @Override
    protected String pkToPath(LinkEbo ebo) {
        if (ebo == null) return "";
        return (ebo.linkOid!=null?ebo.linkOid.intValue():0) + "/";
    }
    
    /**
     * Pins the response to a single LinkEbo by passing a Class, whereas executeSync below pins it
     * to Page<LinkEbo> through a TypeReference.
     */
    public RestResult<LinkEbo> executeForOneSync(String funcCode, String page, String operation, LinkQueryBean arg, Ids ids) {
        return executeSync(funcCode, page, operation, arg, LinkEbo.class, ids);
    }
    
    public CallWrapper executeForOneAsync(OkHttpApiCallback<LinkEbo> apiCallback, String funcCode, String page, String operation, LinkQueryBean arg, Ids ids) {
        return executeAsync(apiCallback, funcCode, page, operation, arg, LinkEbo.class, ids);
    }
    
    public RestResult<Page<LinkEbo>> executeSync(String funcCode, String page, String operation, LinkQueryBean arg, Ids ids) {
        return executeSync(funcCode, page, operation, arg, new TypeReference<Page<LinkEbo>>(){}, ids);
    }
    
    public CallWrapper executeAsync(OkHttpApiCallback<Page<LinkEbo>> apiCallback, String funcCode, String page, String operation, LinkQueryBean arg, Ids ids) {
        return executeAsync(apiCallback, funcCode, page, operation, arg, new TypeReference<Page<LinkEbo>>(){}, ids);
    }
    
    /**
     * Forwards to the same inherited executeSync overload as executeSync above, so the two produce
     * the same request for the same arguments.
     */
    public RestResult<Page<LinkEbo>> querySync(String funcCode, String page, String operation, LinkQueryBean arg, Ids ids) {
        return executeSync(funcCode, page, operation, arg, new TypeReference<Page<LinkEbo>>(){}, ids);
    }
    
    public CallWrapper queryAsync(OkHttpApiCallback<Page<LinkEbo>> apiCallback, String funcCode, String page, String operation, LinkQueryBean arg, Ids ids) {
        return executeAsync(apiCallback, funcCode, page, operation, arg, new TypeReference<Page<LinkEbo>>(){}, ids);
    }

    /**
     * Sends a PUT to the path makeResourcePath builds from the function code, the page and
     * "simpleUpdate", and decodes the reply as LinkEbo.
     */
    public RestResult<LinkEbo> simpleUpdateSync(String funcCode, String page, LinkSimpleUpdateArgData arg, Ids ids) {
        String uri = makeResourcePath(funcCode, page, "simpleUpdate");
        return getOkHttpClient().put(uri, arg, LinkEbo.class, ids);
    }

    /**
     * Also uses PUT, with operation "shareLink" and Void as the response type, so no body value is
     * returned.
     */
    public RestResult<Void> shareLinkSync(String funcCode, String page, LinkShareLinkArgData arg, Ids ids) {
        String uri = makeResourcePath(funcCode, page, "shareLink");
        return getOkHttpClient().put(uri, arg, Void.class, ids);
    }
    
    public RestResult<UploadFileInfo> uploadPreviewUrlFile(Uri uri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }
    
    public String getPreviewUrlFilePath(String fileName, LinkEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }
    
    public File downloadPreviewUrlFile(String fileName, LinkEbo linkEbo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

}
