/*
 * REST client for CompAttachFileEbo records over SdtRsc, keyed in paths by attachOid. It shares
 * the config getters and the sync and async query forwarding of the sibling resources. It adds two
 * body-less PUT actions that return Void, and it wraps the inherited upload, download and
 * download-path helpers with the fixed field name "file". A company pick list is offered both as a
 * full fetch through getFkListSync with a CompanyQueryBean and as a keyword suggestion fetched by
 * GET; both are read as String/Integer label-value pairs.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.CompAttachFileEbo;
import com.belvalia.hrs.android.data.CompAttachFileQueryBean;
import com.belvalia.hrs.android.data.CompanyQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class CompAttachFileCoreRsc extends SdtRsc<CompAttachFileEbo, CompAttachFileQueryBean> {
	public CompAttachFileCoreRsc(Context context) {
		super(context, CompAttachFileEbo.class, CompAttachFileQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-cased system code the same whatever the device locale is.
		return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.hrs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.hrs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(CompAttachFileEbo ebo) {
		// A null record gives an empty segment, a null attachOid gives "0/", and an attachOid of
		// 15 gives "15/".
		if (ebo == null) {
			return "";
		}
		return (ebo.attachOid != null ? ebo.attachOid : 0) + "/";
	}

    public RestResult<CompAttachFileEbo> executeForOneSync(String tokenId, String origin,String bearerToken,
		CompAttachFileQueryBean queryBean, Ids ids) {
		// CompAttachFileEbo.class selects the inherited overload that reads the reply as one
		// record instead of a page.
		return executeSync(tokenId, origin,bearerToken,queryBean,CompAttachFileEbo.class,ids);
	}

    public CallWrapper executeForOneAsync(OkHttpApiCallback<CompAttachFileEbo> callback,
    	String tokenId, String origin,String bearerToken,
		CompAttachFileQueryBean queryBean, Ids ids) {
		return executeAsync(callback, tokenId, origin,bearerToken,queryBean,CompAttachFileEbo.class,ids);
	}

		public RestResult<Page<CompAttachFileEbo>> executeSync(
				String tokenId,
				String origin,String bearerToken,CompAttachFileQueryBean queryBean, Ids ids) {
			// The anonymous TypeReference subclass preserves Page<CompAttachFileEbo> at runtime so
			// Jackson can deserialize the generic page.
			return executeSync(tokenId, origin,bearerToken,queryBean ,
				new TypeReference<Page<CompAttachFileEbo>>() {}, ids);
		}

		public CallWrapper executeAsync(
				OkHttpApiCallback<Page<CompAttachFileEbo>> callback,
				String tokenId, String origin,String bearerToken,CompAttachFileQueryBean queryBean,Ids ids) {
			return executeAsync(callback, tokenId, origin,bearerToken,queryBean,
				new TypeReference<Page<CompAttachFileEbo>>() {}, ids);
		}

		public RestResult<Page<CompAttachFileEbo>> querySync(String tokenId,
				String origin,String bearerToken,CompAttachFileQueryBean queryBean,Ids ids) {
			// Sends the same call with the same result type as executeSync above.
			return executeSync(tokenId, origin,bearerToken,queryBean ,
				new TypeReference<Page<CompAttachFileEbo>>() {}, ids);
		}

		public CallWrapper queryAsync(
				OkHttpApiCallback<Page<CompAttachFileEbo>> callback,
				String tokenId, String origin,String bearerToken,CompAttachFileQueryBean queryBean,Ids ids) {
			return executeAsync(callback, tokenId, origin,bearerToken,queryBean,
				new TypeReference<Page<CompAttachFileEbo>>() {}, ids);
		}
	

    public RestResult<Void> convertFileToAttachFileSync(String tokenId,
        String origin,Ids ids) {
        String suffix = "convertFileToAttachFile";
        // Neither conversion action takes arguments beyond tokenId, origin and Ids, so the PUT
        // body is null and the reply is read as Void.
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix), null, Void.class, ids); 
    }

    public RestResult<Void> convertFileToAttachFileWithDomainSync(String tokenId,
        String origin,Ids ids) {
        String suffix = "convertFileToAttachFileWithDomain";
        // Differs from convertFileToAttachFileSync only in its path suffix.
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix), null, Void.class, ids); 
    }

    public RestResult<UploadFileInfo> uploadFile(Uri uri, Ids ids) {
        // Fixes the field name to "file"; the inherited three-argument uploadFile does the
        // transfer and returns its outcome as UploadFileInfo.
        return uploadFile(uri, "file", ids);
    }

    public File downloadFile(String oauthToken, CompAttachFileEbo pk, Ids ids) throws RestException {
        // Uses the same "file" field as uploadFile; the pk record selects the attachment, and a
        // RestException from the inherited call propagates to the caller.
        return downloadFile(oauthToken, "file", pk, ids);
    }

    public String getFilePath(String oauthToken, CompAttachFileEbo pk) {
        // Returns the path from makeDownloadPath for the "file" field of the given record, instead
        // of fetching the file as downloadFile does.
        return this.makeDownloadPath(oauthToken, "file", pk);
    }

    public RestResult<UploadFileInfo> uploadAttachFile(Uri uri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getAttachFilePath(String oauthToken, CompAttachFileEbo pk) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadAttachFile(String oauthToken, CompAttachFileEbo pk, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getCompanyList(String tokenId,
        String origin,CompanyQueryBean queryBean,SortTypeEnum sortType, Ids ids) throws Exception {
        String suffix = "companys";
        // The company pick list uses the "companys" suffix and a CompanyQueryBean filter; failures
        // from getFkListSync pass through the declared throws Exception.
        return this.getFkListSync(tokenId, origin,suffix, queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids); 
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestCompanyList(String tokenId,
        String origin,SortTypeEnum sortType,String keyword, Ids ids) {
        String suffix = "companys";
		// The suggest path shares the "companys" suffix and adds the sort order and keyword; the
		// reply is fetched with a plain GET as String/Integer label-value pairs.
		String path = makeSuggestPath(tokenId, origin, suffix, sortType, keyword);
		TypeReference typeRef =  new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
    }

}
