/*
 * Helper for album and photo operations: it filters out photos that may not be deleted, starts
 * downloads, builds request arguments for paging, deleting, moving and uploading photos, and calls
 * the BDA400M, BDA402M and BDD721M REST resources. afterInject has to run before the REST methods
 * so the two cached resource objects are set. The navigation methods start activities for a result
 * from a fragment, with request codes from RequestCodeStore.
 */
package com.cydador.bda.android.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.AlbumRetrievePhotoListArgData;
import com.belvalia.bda.android.data.PhotoDeleteFromAlbumArgData;
import com.belvalia.bda.android.data.PhotoEbo;
import com.belvalia.bda.android.data.PhotoQueryBean;
import com.belvalia.bda.android.resource.BDA400MRsc;
import com.belvalia.bda.android.resource.BDA402MRsc;
import com.belvalia.bdd.api.android.resource.BDD721MRsc;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.PageReq;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DownloadUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlbumPhotoUtil {

	/**
	 * Both stay null until afterInject runs; every REST method except retrivePhotoFromMyWall
	 * dereferences one of them.
	 */
	private BDA402MRsc bda402Rsc;
	private BDA400MRsc bda400Rsc;

	protected void afterInject() {
		bda402Rsc = RestRscHolder.getObjectMap(BDA402MRsc.class);
		bda400Rsc = RestRscHolder.getObjectMap(BDA400MRsc.class);
	}

	/**
	 * Removes, in place through the iterator, every photo whose btnDisplayMap holds remove=false,
	 * and returns the same list. A photo with no map or no remove entry counts as removable and
	 * stays; for example, entries with {remove:false}, {remove:true} and a null map leave the last
	 * two.
	 */
	public List<PhotoEbo> filterCantDelete(List<PhotoEbo> list) {
		Iterator<PhotoEbo> iter = list.iterator();
		while (iter.hasNext()) {
			PhotoEbo photoEbo = iter.next();
			Boolean canRemove = true;
			if (photoEbo.btnDisplayMap != null && photoEbo.btnDisplayMap.get("remove") != null) {
				canRemove = photoEbo.btnDisplayMap.get("remove");
			}
			if (canRemove == null || !canRemove) {
				iter.remove();
			}
		}
		return list;
	}

	public void manageDownLoad(Activity activity, PhotoEbo photoEbo) {
		DownloadUtil.FileType fileType = DownloadUtil.FileType.Photo;

		// Videos are downloaded with the Video file type and everything else as Photo, using the
		// photo's own file name and URL.
		if (UploadPhotoUtil.checkIsVideo(photoEbo.photo)) fileType = DownloadUtil.FileType.Video;

		com.ralvovo.ama.util.DownloadUtil.INSTANCE.download(activity, photoEbo.photo.fileName, Uri.parse(
				photoEbo.photo.url), fileType);
	}

	/**
	 * Delegates to filterCantDelete, so the caller's oriList is pruned as well; the returned oids
	 * keep the list's order.
	 */
	public List<Integer> canDeletePhoto(List<PhotoEbo> oriList) {
		ArrayList<Integer> photoOidList = new ArrayList<Integer>();
		List<PhotoEbo> list = filterCantDelete(oriList);
		for (PhotoEbo pe : list) {
			photoOidList.add(pe.photoOid);
		}

		return photoOidList;
	}

	public RestResult<Integer> deletePhoto(List<Integer> photoOidList, Boolean isForceDelete, String tid) {
		Ids ids = new Ids().tid(tid);
		PhotoDeleteFromAlbumArgData photoDeleteFromAlbumArgData = new PhotoDeleteFromAlbumArgData();

		photoDeleteFromAlbumArgData.photoOidList = photoOidList;
		// A null isForceDelete means a non-forced delete.
		photoDeleteFromAlbumArgData.isForceDelete =false;
        if(isForceDelete!=null){
            photoDeleteFromAlbumArgData.isForceDelete =isForceDelete;
        }

		return bda402Rsc.deleteFromAlbumSync(photoDeleteFromAlbumArgData, ids);
	}

	public RestResult<Page<PhotoEbo>> retrivePhoto(String tid, Integer albumOid, Integer pageNumber) {
		AlbumRetrievePhotoListArgData arg = new AlbumRetrievePhotoListArgData();
		arg.albumOid = albumOid;
		PhotoQueryBean bean = new PhotoQueryBean();
		bean.setPageReq(new PageReq());
		bean.getPageReq().setPageNumber(pageNumber);
		// Pages are fixed at 20 photos; pageNumber is passed through as given.
		bean.getPageReq().setPageSize(20);
		arg.photoQb = bean;

		Ids ids = new Ids().tid(tid);
		return bda400Rsc.retrievePhotoListSync(arg, ids);
	}

	public RestResult<Page<PhotoEbo>> retrivePhotoFromMyWall(String did, Integer pageNumber) {
		PhotoQueryBean bean = new PhotoQueryBean();
		bean.setPageReq(new PageReq());
		bean.getPageReq().setPageNumber(pageNumber);
		bean.getPageReq().setPageSize(20);
		
		// Scoped by did rather than tid, and the BDD721M resource is looked up on each call
		// instead of being cached, so this method does not depend on afterInject.
		Ids ids = new Ids().did(did);
		return RestRscHolder.getObjectMap(BDD721MRsc.class).listAllPhotosMtssSync(bean, ids);
	}
	
	public void movePhoto(Fragment fragmentFrom, ArrayList<Integer> photoOids, String tid, Integer orgAlbumOid) {
		Bundle bundle = new Bundle();
		bundle.putString("tid", tid);
		bundle.putIntegerArrayList("photoOid", photoOids);
		// orgAlbumOid is put only when present, so the bundle lacks that key entirely when no
		// source album is given.
		if (orgAlbumOid != null) {
			bundle.putInt("orgAlbumOid", orgAlbumOid);
		}
		
		// The result arrives back at fragmentFrom with request code ALBUM_PHOTO_MOVETO.
		SingleFragmentActivity_
				.intent(fragmentFrom)
				.args(bundle)
				.fragmentClass(BDDCustom400M4Fragment_.class.getCanonicalName())
				.startForResult(
						RequestCodeStore.ALBUM_PHOTO_MOVETO);
	}

	public RestResult<AlbumEbo> getAlbumDetail(AlbumEbo ebo, String tid) {
		Ids ids = new Ids().tid(tid);

		return bda400Rsc.viewFromList400M2Sync(ebo, ids);
	}

	public RestResult<Void> deleteAlbum(Integer albumOid, String tid) {
		Ids ids = new Ids().tid(tid);
		BatchArgData<Integer> arg = new BatchArgData<Integer>();
		// The album is deleted through the batch endpoint with a one-element key array.
		arg.setBatchKeyItems(new Integer[]{ albumOid });
		RestResult<Void> results = bda400Rsc.deleteBbFromList400M2Sync(arg, ids);

		return results;
	}

	public RestResult<AlbumEbo> updateAlbum(AlbumEbo updateAlbum, String tid) {
		Ids ids = new Ids().tid(tid);
		RestResult<AlbumEbo> results = bda400Rsc.saveFromUpdate400M5Sync(updateAlbum, ids);

		return results;
	}
	
	public RestResult<AlbumEbo> uploadPhotos(AlbumEbo albumEbo, String tid, List<UploadFileInfo> uploadFileInfoList) {
		// Each usable upload becomes a new PhotoEbo appended after the photos already in the
		// album, and the whole album is then saved through updateAlbum; a null albumEbo skips this
		// step and is passed on as is.
		if (albumEbo != null) {
			if (albumEbo.photoList == null) {
				albumEbo.photoList = new ArrayList<PhotoEbo>();
			}

			for (UploadFileInfo info : uploadFileInfoList) {
				// Entries that are null or lack a token, field name or file name are skipped; for
				// example, of three infos where one has an empty token, two photos are added.
				if (info == null || StringUtil.isEmpty(info.getToken())
						|| StringUtil.isEmpty(info.getFieldName())
						|| StringUtil.isEmpty(info.getFileName())) {
					continue;
				}

				PhotoEbo photoEbo = new PhotoEbo();
				photoEbo.getFileInfoList().add(info);
				albumEbo.photoList.add(photoEbo);
			}
		}

		return updateAlbum(albumEbo, tid);
	}

	public void startViewPager(Fragment fragmentFrom, AlbumEbo albumEbo, String tid, Integer photoIndex,
			boolean isFromAllPhoto, boolean isFromMyWall, Integer totalPage, Integer currentPage) {
		// Opens the photo pager at photoIndex with the paging state, and the result returns to
		// fragmentFrom under ALBUM_PHOTO_VIEW_PAGER.
		BDDCustom400MViewPhotosActivity_
				.intent(fragmentFrom)
				.albumEbo(albumEbo)
				.index(photoIndex)
				.isFromMyWall(isFromMyWall)
				.isFromAllPhoto(isFromAllPhoto)
				.totalPage(totalPage)
				.currentPage(currentPage)
				.tid(tid)
				.startForResult(
						RequestCodeStore.ALBUM_PHOTO_VIEW_PAGER);
	}
}
