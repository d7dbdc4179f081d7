/*
 * Reads and queries shortened-URL records over REST by specialising the generic SdtRsc base for
 * ShortenUrlEbo entities and ShortenUrlQueryBean queries. The base class pulls the service code,
 * REST path and context path from Android string resources through the three overrides. It builds
 * a record's key segment with pkToPath. The public methods only pick a result type and forward to
 * the base class. executeForOne passes ShortenUrlEbo.class for a single record. execute and query
 * pass a TypeReference for Page<ShortenUrlEbo> so paged results deserialize into typed entities.
 * Each has a blocking variant that throws RestException and a callback variant that returns a
 * CallWrapper.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.ShortenUrlEbo;
import com.belvalia.bdd.api.android.data.ShortenUrlQueryBean;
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

public class ShortenUrlCoreRsc extends SdtRsc<ShortenUrlEbo, ShortenUrlQueryBean> {

    public ShortenUrlCoreRsc(Context context) {
        super(context, ShortenUrlEbo.class, ShortenUrlQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing the same on every device, so a device language such as
        // Turkish cannot change letters like "i" in the service code.
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ShortenUrlEbo ebo) {
        // A null entity gives an empty key segment, so the request path carries no key at all.
        if (ebo == null) return "";

        StringBuilder sb = new StringBuilder();
        // A missing oid still yields "0/". For example, oid 42 gives "42/". intValue() narrows the
        // key to an int before it is appended.
        sb.append(ebo.shortUrlOid != null ? ebo.shortUrlOid.intValue() : 0).append("/");

        return sb.toString();
    }

    
    /**
     * Blocking single-record call; the result is deserialized straight into ShortenUrlEbo.
     */
    public RestResult<ShortenUrlEbo> executeForOne(String funcCode, String pageConf, String reqUri, ShortenUrlQueryBean eqb, Ids ids) throws RestException {
        return executeSync(funcCode, pageConf, reqUri, eqb, ShortenUrlEbo.class, ids);
    }

    /**
     * Callback form of executeForOne; the returned CallWrapper represents the in-flight call.
     */
    public CallWrapper executeForOne(OkHttpApiCallback<ShortenUrlEbo> callback, String funcCode, String pageConf, String reqUri, ShortenUrlQueryBean eqb, Ids ids) {
        return executeAsync(callback, funcCode, pageConf, reqUri, eqb, ShortenUrlEbo.class, ids);
    }

    public RestResult<Page<ShortenUrlEbo>> execute(String funcCode, String pageConf, String reqUri, ShortenUrlQueryBean queryBean, Ids ids) throws RestException {
        // The anonymous subclass keeps the full generic type Page<ShortenUrlEbo> past erasure.
        // This lets Jackson build ShortenUrlEbo objects inside the page instead of plain maps.
        TypeReference<Page<ShortenUrlEbo>> ref = new TypeReference<Page<ShortenUrlEbo>>() {};
        return executeSync(funcCode, pageConf, reqUri, queryBean, ref, ids);
    }

    public CallWrapper execute(final OkHttpApiCallback<Page<ShortenUrlEbo>> callback, String funcCode, String pageConf, String reqUri, ShortenUrlQueryBean queryBean, Ids ids) {
        TypeReference<Page<ShortenUrlEbo>> ref = new TypeReference<Page<ShortenUrlEbo>>() {};
        return executeAsync(callback, funcCode, pageConf, reqUri, queryBean, ref, ids);
    }
     
    /**
     * Builds exactly the same request and result type as execute with the same arguments.
     */
    public RestResult<Page<ShortenUrlEbo>> query(String funcCode, String pageConf, String reqUri, ShortenUrlQueryBean queryBean, Ids ids) throws RestException {
        TypeReference<Page<ShortenUrlEbo>> ref = new TypeReference<Page<ShortenUrlEbo>>() {};
        return executeSync(funcCode, pageConf, reqUri, queryBean, ref, ids);
    }

    public CallWrapper query(final OkHttpApiCallback<Page<ShortenUrlEbo>> callback, String funcCode, String pageConf, String reqUri, ShortenUrlQueryBean queryBean, Ids ids) {
        TypeReference<Page<ShortenUrlEbo>> ref = new TypeReference<Page<ShortenUrlEbo>>() {};
        return executeAsync(callback, funcCode, pageConf, reqUri, queryBean, ref, ids);
    }
    
    public RestResult<UploadFileInfo> uploadPhoto(Uri contentUri, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    public String getPhotoPath(String reqUri, ShortenUrlEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadPhoto(String reqUri, ShortenUrlEbo ebo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
}
