/*
 * Client for a remote poll REST resource: it fills in the hooks of the generic SdtRsc base
 * (service code, REST and context paths, and how a poll's key becomes a path segment) and adds
 * typed wrappers over the base's execute, upload and download helpers. Read methods decode either
 * one PollEbo or a Page of them. Each state action (restart, close, discard, voidVote, report,
 * help) builds a resource path with its action name and PUTs the poll through the base's OkHttp
 * client. File methods tie each of three file fields on a poll to the base's upload, download and
 * path builders.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.bdp.R;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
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

public class PollCoreRsc extends SdtRsc<PollEbo, PollQueryBean>{

	public PollCoreRsc(Context context) {
		super(context,PollEbo.class, PollQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-cases with Locale.US so the code does not change with the device locale; under a
		// Turkish locale, for example, an 'i' would otherwise become a dotted capital I.
		return context.getString(R.string.bdp_service_name).toUpperCase(Locale.US);
	}

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdp_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdp_service_dweb_context_path);
    }

    @Override
	protected String pkToPath(PollEbo poll) {
		// A null poll adds no segment at all, while a poll with a null pollOid still yields "0/"
		// and pollOid 42 yields "42/"; the trailing slash is part of the segment.
		if(poll==null)
			return "";
		else
			return (poll.pollOid != null ? poll.pollOid.intValue() : 0) + "/";
	}

	public RestResult<PollEbo> executeForOneSync(String subPath1, String parentType, String parentOid, PollQueryBean queryBean, Ids fetchIds) {
		// Passing PollEbo.class makes the base decode a single poll rather than a page.
		return executeSync(subPath1, parentType, parentOid, queryBean, PollEbo.class, fetchIds);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<PollEbo> callback, String subPath1, String parentType, String parentOid, PollQueryBean queryBean, Ids fetchIds) {
		return executeAsync(callback, subPath1, parentType, parentOid, queryBean, PollEbo.class, fetchIds);
	}

	public RestResult<Page<PollEbo>> executeSync(String subPath1, String parentType, String parentOid, PollQueryBean queryBean, Ids fetchIds) {
		// The anonymous TypeReference subclass keeps the Page<PollEbo> generic type at runtime,
		// which a plain Class object cannot carry, so Jackson can decode the page's items as
		// polls.
		return executeSync(subPath1, parentType, parentOid, queryBean, new TypeReference<Page<PollEbo>>() {}, fetchIds);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<PollEbo>> callback, String subPath1, String parentType, String parentOid, PollQueryBean queryBean, Ids fetchIds) {
		return executeAsync(callback, subPath1, parentType, parentOid, queryBean, new TypeReference<Page<PollEbo>>() {}, fetchIds);
	}

	public RestResult<Page<PollEbo>> querySync(String subPath1, String parentType, String parentOid, PollQueryBean queryBean, Ids ids) {
		// Same call as the page-returning executeSync, with the Ids passed where that method takes
		// its fetch Ids.
		return executeSync(subPath1, parentType, parentOid, queryBean, new TypeReference<Page<PollEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<PollEbo>> callback, String subPath1, String parentType, String parentOid, PollQueryBean queryBean, Ids ids) {
		return executeAsync(callback, subPath1, parentType, parentOid, queryBean, new TypeReference<Page<PollEbo>>() {}, ids);
	}

	public RestResult<PollEbo> restartSync(String subPath1, String parentType, PollEbo poll, Ids ids) {
		// The action name goes into the path built from the poll, the poll itself is also sent as
		// the PUT body, and the response is decoded as the updated poll.
		String resPath = makeResourcePath(subPath1, parentType, "restart", poll);
		return getOkHttpClient().put(resPath, poll, PollEbo.class, ids);
	}

	public RestResult<PollEbo> closeSync(String subPath1, String parentType, PollEbo poll, Ids ids) {
		String resPath = makeResourcePath(subPath1, parentType, "close", poll);
		return getOkHttpClient().put(resPath, poll, PollEbo.class, ids);
	}

	public RestResult<PollEbo> discardSync(String subPath1, String parentType, PollEbo poll, Ids ids) {
		String resPath = makeResourcePath(subPath1, parentType, "discard", poll);
		return getOkHttpClient().put(resPath, poll, PollEbo.class, ids);
	}

	public RestResult<PollEbo> voidVoteSync(String subPath1, String parentType, PollEbo poll, Ids ids) {
		String resPath = makeResourcePath(subPath1, parentType, "voidVote", poll);
		return getOkHttpClient().put(resPath, poll, PollEbo.class, ids);
	}

	public RestResult<PollEbo> reportSync(String subPath1, String parentType, PollEbo poll, Ids ids) {
		String resPath = makeResourcePath(subPath1, parentType, "report", poll);
		return getOkHttpClient().put(resPath, poll, PollEbo.class, ids);
	}

	public RestResult<PollEbo> helpSync(String subPath1, String parentType, PollEbo poll, Ids ids) {
		String resPath = makeResourcePath(subPath1, parentType, "help", poll);
		return getOkHttpClient().put(resPath, poll, PollEbo.class, ids);
	}

    //----------PreviewUrlFiles file handling----------------
	public RestResult<UploadFileInfo> uploadPreviewUrlFiles(Uri fileUri, Ids fetchIds) {
		// The field name is the only thing that tells the three file groups apart; upload takes
		// just the file Uri, whereas download and the path builder also take a poll.
		return uploadFile(fileUri, "previewUrlFiles", fetchIds);
	}

	public File downloadPreviewUrlFiles(String subPath1, PollEbo poll, Ids ids) throws RestException {
		return downloadFile(subPath1, "previewUrlFiles", poll, ids);
	}

	/**
	 * return resource download path
	 */
	public String getPreviewUrlFilesPath(String rscPath, PollEbo poll) {
		return makeDownloadPath(rscPath, "previewUrlFiles", poll);
	}

    //----------AttFiles file handling----------------
	public RestResult<UploadFileInfo> uploadAttFiles(Uri fileUri, Ids fetchIds) {
		return uploadFile(fileUri, "attFiles", fetchIds);
	}

	public File downloadAttFiles(String subPath1, PollEbo poll, Ids ids) throws RestException {
		return downloadFile(subPath1, "attFiles", poll, ids);
	}

	/**
	 * return resource download path
	 */
	public String getAttFilesPath(String rscPath, PollEbo poll) {
		return makeDownloadPath(rscPath, "attFiles", poll);
	}

    //----------Images file handling----------------
	public RestResult<UploadFileInfo> uploadImages(Uri fileUri, Ids fetchIds) {
		return uploadFile(fileUri, "images", fetchIds);
	}

	public File downloadImages(String subPath1, PollEbo poll, Ids ids) throws RestException {
		return downloadFile(subPath1, "images", poll, ids);
	}

	/**
	 * return image download path for the given size
	 */
	public String getImagesPath(String rscPath, PollEbo poll, ImageSizeEnum imageSize) {
		// Unlike the other path builders, image paths also carry an ImageSizeEnum so a given size
		// can be requested.
		return makeImageDownloadPath(rscPath, "images", poll, imageSize);
	}

}
