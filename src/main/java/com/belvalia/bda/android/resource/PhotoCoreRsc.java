/*
 * Binds the generic SdtRsc resource to PhotoEbo records queried with PhotoQueryBean. It supplies
 * the BDA system code and web paths from string resources and sets the photo key format. Its
 * wrappers fix the result type of the inherited execute calls, call album move and delete
 * endpoints under a function and page chosen by the caller, and handle previewUrlFiles uploads,
 * downloads and URLs. Album choices come from either a foreign-key list or a fuzzy suggestion
 * path.
 */
package com.belvalia.bda.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bda.R;
import com.belvalia.bda.android.data.AlbumQueryBean;
import com.belvalia.bda.android.data.PhotoDeleteFromAlbumArgData;
import com.belvalia.bda.android.data.PhotoEbo;
import com.belvalia.bda.android.data.PhotoMoveToAlbumArgData;
import com.belvalia.bda.android.data.PhotoQueryBean;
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

public class PhotoCoreRsc extends SdtRsc<PhotoEbo, PhotoQueryBean> {

    public PhotoCoreRsc(Context context) {
        super(context, PhotoEbo.class, PhotoQueryBean.class);
    }

	@Override
	protected String getSystemCode() {
		return context.getString(R.string.bda_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bda_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.bda_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(PhotoEbo ebo) {
		if (ebo==null) return "";
		// photoOid 15 gives "15/", a null photoOid gives "0/", and a null photo gives "".
		return (ebo.photoOid!=null ? ebo.photoOid : 0) + "/";
	}

	/**
	 * Passing PhotoEbo.class selects the inherited overload that decodes a single record rather
	 * than a page.
	 */
	public RestResult<PhotoEbo> executeForOneSync(String func, String page, String workflow, PhotoQueryBean qbo, Ids ids) {
		return executeSync(func, page, workflow, qbo, PhotoEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<PhotoEbo> callback, String func, String page, String workflow, PhotoQueryBean qbo, Ids ids) {
		return executeAsync(callback, func, page, workflow, qbo, PhotoEbo.class, ids);
	}

	/**
	 * This is not recursive: the extra TypeReference argument resolves to the inherited
	 * six-argument executeSync. The trailing {} creates an anonymous subclass, so Page<PhotoEbo>
	 * survives erasure for decoding.
	 */
	public RestResult<Page<PhotoEbo>> executeSync(String func, String page, String workflow, PhotoQueryBean qbo, Ids ids) {
		return executeSync(func, page, workflow, qbo, new TypeReference<Page<PhotoEbo>>(){}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<PhotoEbo>> callback, String func, String page, String workflow, PhotoQueryBean qbo, Ids ids) {
		return executeAsync(callback, func, page, workflow, qbo, new TypeReference<Page<PhotoEbo>>(){}, ids);
	}

	/**
	 * Sends the same request as executeSync with the same arguments; only the parameter name
	 * differs.
	 */
	public RestResult<Page<PhotoEbo>> querySync(String func, String page, String workflow, PhotoQueryBean p, Ids ids) {
        return executeSync(func, page, workflow, p, new TypeReference<Page<PhotoEbo>>(){}, ids);
    }

	public CallWrapper queryAsync(OkHttpApiCallback<Page<PhotoEbo>> callback, String func, String page, String workflow, PhotoQueryBean p, Ids ids) {
		return executeAsync(callback, func, page, workflow, p, new TypeReference<Page<PhotoEbo>>(){}, ids);
	}

	/**
	 * BDA402MCoreRsc adds an overload with fixed paths; this version PUTs to moveToAlbum under the
	 * given func and page.
	 */
	public RestResult<Void> moveToAlbumSync(String func, String page, PhotoMoveToAlbumArgData bao, Ids ids) {
		String servicePath = makeResourcePath(func, page, "moveToAlbum");
		return getOkHttpClient().put(servicePath, bao, Void.class, ids);
	}

	/**
	 * The delete is sent as a PUT to deleteFromAlbum and decodes the reply as an Integer.
	 */
	public RestResult<Integer> deleteFromAlbumSync(String func, String page, PhotoDeleteFromAlbumArgData p, Ids ids) {
		String servicePath = makeResourcePath(func, page, "deleteFromAlbum");
		return getOkHttpClient().put(servicePath, p, Integer.class, ids);
	}

	public RestResult<UploadFileInfo> uploadPhoto(Uri photoUri, Ids ids) {
		throw new UnsupportedOperationException("TBD");
	}

	public String getPhotoPath(String func, PhotoEbo photo) {
		throw new UnsupportedOperationException("TBD");
	}

	public File downloadPhoto(String func, PhotoEbo photo, Ids ids) throws RestException {
		throw new UnsupportedOperationException("TBD");
	}

	/**
	 * The shared "previewUrlFiles" field name ties upload, download and path building to the same
	 * file attribute of the photo.
	 */
	public RestResult<UploadFileInfo> uploadPreviewUrlFiles(Uri previewUrlFilesUri, Ids ids) {
		return uploadFile(previewUrlFilesUri, "previewUrlFiles", ids);
	}

	public File downloadPreviewUrlFiles(String func, PhotoEbo photo, Ids ids) throws RestException {
		return downloadFile(func, "previewUrlFiles", photo, ids);
	}

	public String getPreviewUrlFilesPath(String func, PhotoEbo photo) {
		return makeDownloadPath(func, "previewUrlFiles", photo);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getAlbumList(String func, String page, AlbumQueryBean albumQbo, SortTypeEnum sort, Ids ids) throws Exception {
		// Declared to throw Exception, so callers must handle a checked exception here but not in
		// suggestAlbumList.
		return getFkListSync(func, page, "albums", albumQbo, sort, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
	}

	/**
	 * Takes sort before fuzzy, the reverse of the memberSuggest methods in the subclasses, and
	 * passes them to makeSuggestPath in that order.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestAlbumList(String func, String page, SortTypeEnum sort, String fuzzy, Ids ids) {
		String servicePath = makeSuggestPath(func, page, "albums", sort, fuzzy);
		TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(servicePath, typeReference, ids);
	}
}
