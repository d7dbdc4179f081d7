/*
 * Wraps the like, comment and read REST resources for one wall item. Each public call first checks
 * that the item and its tid exist, returning null without any request otherwise. It then builds an
 * Ids carrying that tid, turns the item into a request body through a private builder, and returns
 * the resource's RestResult as is. The builders share two steps: stamping the current user's oid,
 * and copying the item's tid, app code, table name and either item id or record id. The three
 * resource clients are fetched lazily and cached per instance, and app and bam must be set before
 * the calls that read them.
 */
package com.cydador.acc.android.util;

import android.content.Context;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.data.LikeData;
import com.belvalia.bdc.android.data.MapPoint;
import com.belvalia.bdc.android.data.MediaTypeEnum;
import com.belvalia.bdc.android.data.ReadData;
import com.belvalia.bdc.android.data.UserInfo;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.api.android.data.KeyData;
import com.belvalia.bdd.api.android.data.ReadListReaders2ArgData;
import com.belvalia.bdd.api.android.data.ReadListUnreadersArgData;
import com.belvalia.bdd.api.android.resource.BDD850MCoreRsc;
import com.belvalia.bdd.api.android.resource.BDD850MRsc;
import com.belvalia.bdd.api.android.resource.BDD851MCoreRsc;
import com.belvalia.bdd.api.android.resource.BDD851MRsc;
import com.belvalia.bdd.api.android.resource.BDD852MCoreRsc;
import com.belvalia.bdd.api.android.resource.BDD852MRsc;
import com.belvalia.map.MapPickerResult;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContentEvaluateUtil {

	private final static Logger logger = LoggerFactory.getLogger(ContentEvaluateUtil.class);

	/**
	 * Used only to reach the group cache in updateComment and deleteComment; nothing here assigns
	 * it, so it must be set beforehand.
	 */
	protected CoreApplication app;
	/**
	 * Supplies the current user's oid to every like, comment and read body; must be set before
	 * those builders run.
	 */
	protected BuddyAccountManager bam;
	/**
	 * Cached resource client, filled by getCommentApi on first use; likeApi and readApi follow the
	 * same pattern.
	 */
	private BDD851MCoreRsc commentApi;
	private BDD850MCoreRsc likeApi;
	private BDD852MCoreRsc readApi;
	/**
	 * Shared display-name lookup, used by unreaderList to check each unread entry.
	 */
	DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

	/**
	 * Sends the same like body either way; delete only chooses the delete call over the create
	 * call.
	 */
	public RestResult<SkyObjWrapper<Integer>> like(WallActivityIntf wallActivityEbo, boolean delete){
		RestResult<SkyObjWrapper<Integer>> result = null;
		if(wallActivityEbo == null || wallActivityEbo.getTid() == null){
			return null;
		}
		// The tid travels both in Ids and inside the body built by getLikeData.
		Ids ids = new Ids().tid(wallActivityEbo.getTid());
		if(delete){
			result = getLikeApi().deleteLikeSync(getLikeData(wallActivityEbo),ids);
		}else{
			result = getLikeApi().createLikeSync(getLikeData(wallActivityEbo), ids);
		}
		return result;
	}

	/**
	 * Takes a ready KeyData, such as one from getKeyData, and lists its likes under the key's own
	 * tid; a key without tid returns null.
	 */
	public RestResult<SkyListWrapper<LikeData>> likeList(KeyData keydata){
		RestResult<SkyListWrapper<LikeData>> result = null;
		if(keydata == null || keydata.tid == null){
			return null;
		}
		Ids ids = new Ids().tid(keydata.tid);
		result = getLikeApi().listLikeSync(keydata, ids);
		return result;
	}

	/**
	 * Creates a text comment; a null commentUuid leaves the body's uuid unset.
	 */
	public RestResult<SkyListWrapper<CommentData>> createComment2(WallActivityIntf wallActivityEbo, String content, String commentUuid){
		RestResult<SkyListWrapper<CommentData>> result = null;
		if(wallActivityEbo == null || wallActivityEbo.getTid() == null){
			return null;
		}
		Ids ids = new Ids().tid(wallActivityEbo.getTid());
		result = getCommentApi().createComment2Sync(createCommentData(wallActivityEbo, content, commentUuid), ids);
		return result;
	}

	/**
	 * Creates an image comment whose file list is the given upload infos, passed through
	 * unchanged.
	 */
	public RestResult<SkyListWrapper<CommentData>> createPhotoComment2(WallActivityIntf wallActivityEbo, List<UploadFileInfo> fileInfos, String commentUuid){
		RestResult<SkyListWrapper<CommentData>> result = null;
		if(wallActivityEbo == null || wallActivityEbo.getTid() == null){
			return null;
		}
		Ids ids = new Ids().tid(wallActivityEbo.getTid());
		result = getCommentApi().createComment2Sync(createPhotoCommentData(wallActivityEbo, fileInfos, commentUuid), ids);
		return result;
	}

	/**
	 * Unlike the photo variant, the builder clears each file's base64 preview first, changing the
	 * caller's objects.
	 */
	public RestResult<SkyListWrapper<CommentData>> createVideoComment2(WallActivityIntf wallActivityEbo, List<UploadFileInfo> fileInfos, String commentUuid){
		RestResult<SkyListWrapper<CommentData>> result = null;
		if(wallActivityEbo == null || wallActivityEbo.getTid() == null){
			return null;
		}
		Ids ids = new Ids().tid(wallActivityEbo.getTid());
		result = getCommentApi().createComment2Sync(createVideoCommentData(wallActivityEbo, fileInfos, commentUuid), ids);
		return result;
	}

	/**
	 * pickerResult must be non-null, since map reads its fields directly.
	 */
	public RestResult<SkyListWrapper<CommentData>> createLocationComment2(WallActivityIntf wallActivityEbo, MapPickerResult pickerResult, String commentUuid){
		RestResult<SkyListWrapper<CommentData>> result = null;
		if(wallActivityEbo == null || wallActivityEbo.getTid() == null){
			return null;
		}
		Ids ids = new Ids().tid(wallActivityEbo.getTid());
		result = getCommentApi().createComment2Sync(createLocationCommentData(wallActivityEbo, pickerResult, commentUuid), ids);
		return result;
	}

	/**
	 * Creates a link-preview comment carrying both the text and the url.
	 */
	public RestResult<SkyListWrapper<CommentData>> createUrlComment2(WallActivityIntf wallActivityEbo, String content, String url, String commentUuid){
		RestResult<SkyListWrapper<CommentData>> result = null;
		if(wallActivityEbo == null || wallActivityEbo.getTid() == null){
			return null;
		}
		Ids ids = new Ids().tid(wallActivityEbo.getTid());
		result = getCommentApi().createComment2Sync(createUrlCommentData(wallActivityEbo, content, url, commentUuid), ids);
		return result;
	}

	/**
	 * audioLength is stored on the body as given; no unit conversion happens here.
	 */
	public RestResult<SkyListWrapper<CommentData>> createAudioComment2(WallActivityIntf wallActivityEbo, List<UploadFileInfo> files,int audioLength, String commentUuid){
		RestResult<SkyListWrapper<CommentData>> result = null;
		if(wallActivityEbo == null || wallActivityEbo.getTid() == null){
			return null;
		}
		Ids ids = new Ids().tid(wallActivityEbo.getTid());
		result = getCommentApi().createComment2Sync(createAudioCommentData(wallActivityEbo, files, audioLength, commentUuid), ids);
		return result;
	}

	/**
	 * Creates a sticker comment identified only by stickerId; the body has no content or files.
	 */
	public RestResult<SkyListWrapper<CommentData>> createStickerComment(WallActivityIntf wallActivityEbo, String stickerId, String commentUuid){
	    RestResult<SkyListWrapper<CommentData>> result = null;
        if(wallActivityEbo == null || wallActivityEbo.getTid() == null){
            return null;
        }
        Ids ids = new Ids().tid(wallActivityEbo.getTid());
        result = getCommentApi().createComment2Sync(createStickerCommentData(wallActivityEbo, stickerId, commentUuid), ids);
        return result;
	}
    /**
     * Unlike the other builders, assigns commentUuid even when it is null.
     */
    private CommentData createStickerCommentData(
            WallActivityIntf wallActivityEbo, String stickerId, String commentUuid) {
        CommentData commentData = new CommentData();
        commentData.mediaType = MediaTypeEnum.Sticker;
        commentData.commentUuid = commentUuid;
        commentData.stickerId = stickerId;
        fillUserInfo(commentData);
        if(wallActivityEbo != null){
            fillAttrToComment(wallActivityEbo, commentData);
        }
        return commentData;
    }
	/**
	 * The tid goes into Ids only when the group cache reports the group as active; otherwise null
	 * Ids are passed, and the body alone carries the tid.
	 */
	public RestResult<CommentData> updateComment(CommentData commendEBO){
		RestResult<CommentData> result = null;
		if(commendEBO == null || commendEBO.tid == null){
			return null;
		}
		if(GroupDao_.getInstance_( app).isActiveGroup(commendEBO.tid)){
			Ids ids = new Ids().tid(commendEBO.tid);
			result = getCommentApi().updateCommentSync(commendEBO, ids);
		}else{
			result = getCommentApi().updateCommentSync(commendEBO, null);
		}
		return result;
	}

	/**
	 * Same active-group rule as updateComment for whether Ids carry the tid.
	 */
	public RestResult<SkyObjWrapper<Boolean>> deleteComment(CommentData commendEBO){
		RestResult<SkyObjWrapper<Boolean>> result = null;
		if(commendEBO == null || commendEBO.tid == null){
			return null;
		}
		if(GroupDao_.getInstance_( app).isActiveGroup(commendEBO.tid)){
			Ids ids = new Ids().tid(commendEBO.tid);
			result = getCommentApi().deleteCommentSync(commendEBO, ids);
		}else{
			result = getCommentApi().deleteCommentSync(commendEBO, null);
		}
		return result;
	}

	/**
	 * Also accepts an item that has an item id but no tid, in which case Ids are built with a null
	 * tid. keyUuid becomes the KeyData uuid.
	 */
	public RestResult<SkyListWrapper<CommentData>> commentList(WallActivityIntf wallActivityEbo, String keyUuid){
		RestResult<SkyListWrapper<CommentData>> result = null;
		if(wallActivityEbo == null || (wallActivityEbo.getTid() == null && wallActivityEbo.getItemId() == null)){
			return null;
		}
		Ids ids = new Ids().tid(wallActivityEbo.getTid());
		result = getCommentApi().listCommentSync(getKeyData(wallActivityEbo, keyUuid), ids);
		return result;
	}

	/**
	 * Marks the item read for the current user, with the body built by getReadData.
	 */
	public RestResult<SkyObjWrapper<Integer>> readSvcItem(WallActivityIntf wallActivityEbo){
		RestResult<SkyObjWrapper<Integer>> result = null;
		if(wallActivityEbo == null || wallActivityEbo.getTid() == null){
			return null;
		}
		Ids ids = new Ids().tid(wallActivityEbo.getTid());
		result = getReadApi().readSvcItemSync(getReadData(wallActivityEbo), ids);
		return result;
	}

	/**
	 * keyUuid is passed as the request's lastUuid, and only the item id, not the table or record
	 * id, identifies the item.
	 */
	public RestResult<SkyListWrapper<ReadData>> readerList2(WallActivityIntf wallActivityEbo,String keyUuid){
		RestResult<SkyListWrapper<ReadData>> result = null;
		if(wallActivityEbo == null || wallActivityEbo.getTid() == null){
			return null;
		}
		Ids ids = new Ids().tid(wallActivityEbo.getTid());
		result = getReadApi().listReaders2Sync(getRreadersArgData(wallActivityEbo.getItemId(),keyUuid), ids);
		return result;
	}

	/**
	 * Lists who has not read the item, sending the item's uid as creator. On success each entry's
	 * display name is looked up; a failed call is only logged. The result is returned either way.
	 */
	public RestResult<SkyListWrapper<ReadData>> unreaderList(Context context, WallActivityIntf wallActivityEbo, String tenantId, String prefix){
		RestResult<SkyListWrapper<ReadData>> result = null;
		if(wallActivityEbo == null || wallActivityEbo.getTid() == null){
			return null;
		}
		Ids ids = new Ids().tid(wallActivityEbo.getTid());
		result = getReadApi().listUnreadersSync(getUnreadersArgData(wallActivityEbo.getItemId(),wallActivityEbo.getUid()), ids);
		if(result.isSuccess()) {
			for(ReadData readData : result.getEntity().list) {
				try {
					// Prevent illegal data. If the illegal exists, than log it
					displayNameRetriever.syncObtainDisplayName(readData.tid, readData.userInfo.userOid, "A1121", prefix);
				} catch (Exception e) {
					// Any exception other than a RestException with code 2999 is dropped,
					// including one from a null userInfo, and the loop moves on.
					if(e instanceof RestException) {
						RestException re = (RestException) e;
						if(re.getErrorCode() == 2999) {
							// The report wraps a new RestException with the same code and a reason
							// naming tid, oid and user name, and puts the entry as JSON under the
							// key data.
							Map<String, String> assertData = new HashMap<String, String>();
							JsonUtil<ReadData> jsonUtil = new JsonUtil<>();
							String reason = String.format("The user could not be found in this tenant, tid: %s, oid: %s, name: %s", readData.tid, readData.userInfo.userOid, readData.userInfo.userName);
							assertData.put("data", jsonUtil.writeJson(readData));
							AssertReportService.report(context, new RestException(re.getErrorCode(), reason, e), "524", assertData);
						}
					}
				}
			}
		} else {
			logger.error("call API listUnreaders failed");
		}
		return result;
	}

	/**
	 * Body for like and unlike. For example, an item with an empty item id and record oid 42
	 * yields recordId "42" and no itemId. The user oid is cast to int.
	 */
	private LikeData getLikeData(WallActivityIntf wallActivityEbo) {
		LikeData likeEbo = new LikeData();
		likeEbo.userInfo = new UserInfo();
		likeEbo.userInfo.userOid = (int)bam.getUserOid();
		if (wallActivityEbo != null) {
			likeEbo.tid = wallActivityEbo.getTid();
			likeEbo.appCode = wallActivityEbo.getAppCode();
			likeEbo.tblName = wallActivityEbo.getTblName();
			if(!StringUtil.isEmpty(wallActivityEbo.getItemId())){
				likeEbo.itemId = wallActivityEbo.getItemId();
			}else{
				likeEbo.recordId = String.valueOf(wallActivityEbo.getRecordOid());
			}
		}
		return likeEbo;
	}

	/**
	 * Text comment body: content, Text media type and the current user first, then the item's
	 * attributes when an item is given.
	 */
	private CommentData createCommentData(WallActivityIntf wallActivityEbo, String content, String commentUuid) {
		CommentData commentData = new CommentData();
		commentData.content = content;
		commentData.mediaType = MediaTypeEnum.Text;
		fillUserInfo(commentData);
		if(commentUuid != null){
			commentData.commentUuid = commentUuid;
		}
		if(wallActivityEbo != null){
			fillAttrToComment(wallActivityEbo, commentData);
		}
		return commentData;
	}

	/**
	 * Link-preview body; content and url are copied exactly as given.
	 */
	private CommentData createUrlCommentData(WallActivityIntf wallActivityEbo, String content, String url, String commentUuid) {
		CommentData commentData = new CommentData();

		commentData.mediaType = MediaTypeEnum.UrlPreview;
		commentData.content = content;
		commentData.url = url;

		fillUserInfo(commentData);
		if(commentUuid != null){
			commentData.commentUuid = commentUuid;
		}
		if(wallActivityEbo != null){
			fillAttrToComment(wallActivityEbo, commentData);
		}
		return commentData;
	}

	private CommentData createVideoCommentData(WallActivityIntf wallActivityEbo, List<UploadFileInfo> fileInfos, String commentUuid) {
		CommentData commentData = new CommentData();
		if(fileInfos != null && fileInfos.size() > 0){
			for(int i = 0; i< fileInfos.size(); i ++){
				// Dropping the preview keeps the base64 image out of the request body; the rest of
				// each file info is sent as is.
				fileInfos.get(i).setPreviewImgBase64(null);
			}
		}
		commentData.fileInfoList = fileInfos;
		commentData.mediaType = MediaTypeEnum.Video;
		fillUserInfo(commentData);
		if(commentUuid != null){
			commentData.commentUuid = commentUuid;
		}
		if(wallActivityEbo != null){
			fillAttrToComment(wallActivityEbo, commentData);
		}
		return commentData;
	}

	private CommentData createPhotoCommentData(WallActivityIntf wallActivityEbo, List<UploadFileInfo> fileInfos, String commentUuid) {
		CommentData commentData = new CommentData();
		commentData.fileInfoList = fileInfos;
		commentData.mediaType = MediaTypeEnum.Image;
		fillUserInfo(commentData);
		if(commentUuid != null){
			commentData.commentUuid = commentUuid;
		}
		if(wallActivityEbo != null){
			fillAttrToComment(wallActivityEbo, commentData);
		}
		return commentData;
	}

	/**
	 * Location body: the picked place becomes the comment's map point, with no text content.
	 */
	private CommentData createLocationCommentData(WallActivityIntf wallActivityEbo, MapPickerResult pickerResult, String commentUuid){
		CommentData commentData = new CommentData();
		commentData.mapPoint = map(pickerResult);
		commentData.mediaType = MediaTypeEnum.Location;
		fillUserInfo(commentData);
		if(commentUuid != null){
			commentData.commentUuid = commentUuid;
		}
		if(wallActivityEbo != null){
			fillAttrToComment(wallActivityEbo, commentData);
		}
		return commentData;
	}

	/**
	 * Audio body: the uploaded files plus the given length, under the Audio media type.
	 */
	private CommentData createAudioCommentData(WallActivityIntf wallActivityEbo, List<UploadFileInfo> files,int audioLength, String commentUuid) {
		CommentData commentData = new CommentData();
		commentData.mediaType = MediaTypeEnum.Audio;
		commentData.fileInfoList = files;
		commentData.audioLength = audioLength;
		fillUserInfo(commentData);
		if(commentUuid != null){
			commentData.commentUuid = commentUuid;
		}
		if(wallActivityEbo != null){
			fillAttrToComment(wallActivityEbo, commentData);
		}
		return commentData;
	}

	/**
	 * Copies address, place name, latitude and longitude; a null pickerResult throws
	 * NullPointerException.
	 */
	private MapPoint map(MapPickerResult pickerResult){
		MapPoint mapPoint = new MapPoint();
		mapPoint.address = pickerResult.getAddress();
		mapPoint.name = pickerResult.getPlaceName();
		mapPoint.latitude = pickerResult.getLat();
		mapPoint.longitude = pickerResult.getLng();
		return mapPoint;
	}

	/**
	 * Replaces any existing userInfo with one holding only the current user's oid.
	 */
	private void fillUserInfo(CommentData commentData) {
		commentData.userInfo = new UserInfo();
		commentData.userInfo.userOid = (int)bam.getUserOid();
	}

	/**
	 * The item id wins when non-empty; otherwise the record oid is sent as its decimal string, so
	 * a comment never gets both.
	 */
	private void fillAttrToComment(WallActivityIntf wallActivityEbo, CommentData commentData) {
		commentData.tid = wallActivityEbo.getTid();
		commentData.appCode = wallActivityEbo.getAppCode();
		commentData.tblName = wallActivityEbo.getTblName();
		if(!StringUtil.isEmpty(wallActivityEbo.getItemId())){
			commentData.itemId = wallActivityEbo.getItemId();
		}else{
			commentData.recordId = String.valueOf(wallActivityEbo.getRecordOid());
		}
	}


	/**
	 * Read-mark body, built the same way as getLikeData.
	 */
	private ReadData getReadData(WallActivityIntf wallActivityEbo) {
		ReadData readEbo = new ReadData();
		readEbo.userInfo = new UserInfo();
		readEbo.userInfo.userOid = (int)bam.getUserOid();
		if (wallActivityEbo != null) {
			readEbo.tid = wallActivityEbo.getTid();
			readEbo.appCode = wallActivityEbo.getAppCode();
			readEbo.tblName = wallActivityEbo.getTblName();
			if(!StringUtil.isEmpty(wallActivityEbo.getItemId())){
				readEbo.itemId = wallActivityEbo.getItemId();
			}else{
				readEbo.recordId = String.valueOf(wallActivityEbo.getRecordOid());
			}
		}
		return readEbo;
	}

	/**
	 * Public, and needs no bam because it carries no user; a null item yields a key holding only
	 * uuid.
	 */
	public KeyData getKeyData(WallActivityIntf wallActivityEbo,String keyUuid) {
		KeyData keyData = new KeyData();
		keyData.uuid = keyUuid;
		if (wallActivityEbo != null) {
			keyData.tid = wallActivityEbo.getTid();
			keyData.appCode = wallActivityEbo.getAppCode();
			keyData.tblName = wallActivityEbo.getTblName();
			if(!StringUtil.isEmpty(wallActivityEbo.getItemId())){
				keyData.itemId = wallActivityEbo.getItemId();
			}else{
				keyData.recordId = String.valueOf(wallActivityEbo.getRecordOid());
			}
		}
		return keyData;
	}

	/**
	 * Arguments for listing readers: the item id and lastUuid, both as given.
	 */
	private ReadListReaders2ArgData getRreadersArgData(String itemId,String lastUuid){
		ReadListReaders2ArgData argData = new ReadListReaders2ArgData();
		argData.itemId = itemId;
		argData.lastUuid = lastUuid;
		return argData;
	}

	/**
	 * Arguments for listing unreaders: the item id and the creator, both as given.
	 */
	private ReadListUnreadersArgData getUnreadersArgData(String itemId, String creator){
		ReadListUnreadersArgData argData = new ReadListUnreadersArgData();
		argData.creator = creator;
		argData.itemId = itemId;
		return argData;
	}

	/**
	 * Created on first use from the shared resource holder and reused for the life of this object.
	 */
	private BDD850MCoreRsc getLikeApi() {
		if(this.likeApi == null) {
			this.likeApi = RestRscHolder.getObjectMap(BDD850MRsc.class);
		}
		return this.likeApi;
	}

	private BDD851MCoreRsc getCommentApi() {
		if(this.commentApi == null) {
			this.commentApi = RestRscHolder.getObjectMap(BDD851MRsc.class);
		}
		return this.commentApi;
	}

	private BDD852MCoreRsc getReadApi() {
		if(this.readApi == null) {
			this.readApi = RestRscHolder.getObjectMap(BDD852MRsc.class);
		}
		return this.readApi;
	}

	/**
	 * Collects the key built from the item, the item itself as JSON and keyUuid, and reports them
	 * with a fixed message under code 527. A null item still yields a key holding only uuid.
	 */
	public void send527Assertlog(Context context, WallActivityIntf wallActivityEbo, String keyUuid){
		JsonUtil<Object> jsonUtil = new JsonUtil<>();
		Map<String, String> assertData = new HashMap<>();
		assertData.put("keydata", jsonUtil.writeJson(getKeyData(wallActivityEbo,keyUuid)));
		assertData.put("svcEbo", jsonUtil.writeJson(wallActivityEbo));
		assertData.put("uuid", keyUuid);

		AssertReportService.report(context, new Exception("retrieve comment list fail,android asserlog 527"), "527", assertData);
	}
}
