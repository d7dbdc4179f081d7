/*
 * Client-side wrappers that expose each BDD721M wall-activity endpoint as a pair of methods, one
 * asynchronous and one synchronous. Every method builds its request path with makeRestApiPath from
 * ADOPTED_FUNC_CODE and a fixed endpoint name. It then captures the expected response type in a
 * Jackson TypeReference and passes the argument object and the region key to the shared client
 * from getOkHttpClient. The Async form hands the caller's OkHttpApiCallback to postFG and returns
 * a CallWrapper, while the Sync form returns the RestResult from post. Beyond constants the class
 * holds no state of its own, so its calls need no particular order.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.AlbumQueryBean;
import com.belvalia.bda.android.data.PhotoEbo;
import com.belvalia.bda.android.data.PhotoQueryBean;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.api.android.data.WallActivityGetTaskCountArgData;
import com.belvalia.bdd.api.android.data.WallActivityListPollByStatusesMtssArgData;
import com.belvalia.bdd.api.android.data.WallActivityListTimelineArgData;
import com.belvalia.bdt.android.data.SimpleTaskData;
import com.belvalia.bdt.android.data.TaskCountData;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskQueryBean;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.fms.android.data.FileStorageQueryBean;
import com.belvalia.lnk.android.data.LinkEbo;
import com.belvalia.lnk.android.data.LinkQueryBean;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollQueryBean;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventQueryBean;
import com.cydador.evt.android.data.SimpleEventData;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * All endpoint methods live in this class, and BDD721MRsc only adds a constructor. New endpoints
 * belong here, with the Async and Sync variants kept side by side under the same endpoint name.
 */
public class BDD721MCoreRsc extends WallActivityRsc {

	/**
	 * Page identifier kept as a protected static constant so subclasses can refer to it without an
	 * instance.
	 */
	protected static final String PAGE_ID_Custom721M1 = "Custom721M1";

	/**
	 * Function code of this resource. The path building below reads ADOPTED_FUNC_CODE rather than
	 * this constant, and both currently hold the same value.
	 */
	public static final String FUNC_CODE = "BDD721M";

	/**
	 * Prefix passed to makeRestApiPath by every endpoint method here. Static fields are resolved
	 * at compile time, so a subclass declaring its own ADOPTED_FUNC_CODE would not change the
	 * paths these methods build.
	 */
	public static final String ADOPTED_FUNC_CODE = "BDD721M";

	/**
	 * Hands the Android Context straight to WallActivityRsc and initialises nothing else.
	 */
	public BDD721MCoreRsc(Context context) {
		super(context);
	}

	/***************************
	 * WallActivityRsc
	 ***************************/
	public CallWrapper listTimelineAsync(final WallActivityListTimelineArgData param, final Ids regionRefKey, final OkHttpApiCallback<SkyListWrapper<WallActivityIntf>> handler) {
		// The endpoint name must match the one in listTimelineSync; a typo in either would send
		// the two variants to different paths.
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listTimeline");
		// The empty braces create an anonymous subclass, so Jackson can read the full generic type
		// SkyListWrapper<WallActivityIntf> at runtime despite erasure. A plain Class object could
		// not carry the element type.
		TypeReference<SkyListWrapper<WallActivityIntf>> typeRef = new TypeReference<SkyListWrapper<WallActivityIntf>>(){};
		// The returned CallWrapper is not the response. The decoded result is delivered through
		// handler, whose generic type matches typeRef.
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous twin of listTimelineAsync, using the same path, type reference and region key.
	 * The outcome is returned wrapped in RestResult instead of arriving through a callback.
	 */
	public RestResult<SkyListWrapper<WallActivityIntf>> listTimelineSync(final WallActivityListTimelineArgData param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listTimeline");
		TypeReference<SkyListWrapper<WallActivityIntf>> typeRef = new TypeReference<SkyListWrapper<WallActivityIntf>>(){};
		// regionRefKey is forwarded untouched as the last argument. This class never inspects or
		// defaults it, so a null here reaches the client unchanged.
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Decodes a Page of PostEbo, the paged shape most endpoints here share. The PostQueryBean is
	 * passed to the client without any local validation.
	 */
	public CallWrapper listAllNotesMtssAsync(final PostQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<PostEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllNotesMtss");
		TypeReference<Page<PostEbo>> typeRef = new TypeReference<Page<PostEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Keep this TypeReference identical to the one in the Async twin so both variants decode the
	 * same response shape.
	 */
	public RestResult<Page<PostEbo>> listAllNotesMtssSync(final PostQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllNotesMtss");
		TypeReference<Page<PostEbo>> typeRef = new TypeReference<Page<PostEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Takes the same PostQueryBean and returns the same Page<PostEbo> as listAllNotesMtss; only
	 * the endpoint name selects created notes.
	 */
	public CallWrapper listCreatedNotesMtssAsync(final PostQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<PostEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listCreatedNotesMtss");
		TypeReference<Page<PostEbo>> typeRef = new TypeReference<Page<PostEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listCreatedNotesMtssAsync; the RestResult is returned directly rather
	 * than passed to a handler.
	 */
	public RestResult<Page<PostEbo>> listCreatedNotesMtssSync(final PostQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listCreatedNotesMtss");
		TypeReference<Page<PostEbo>> typeRef = new TypeReference<Page<PostEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Shares the query bean and page shape of the two notes endpoints above. Only the endpoint
	 * name differs, so which posts count as valid bulletins is decided by the server alone.
	 */
	public CallWrapper listValidBulletinsMtssAsync(final PostQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<PostEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listValidBulletinsMtss");
		TypeReference<Page<PostEbo>> typeRef = new TypeReference<Page<PostEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listValidBulletinsMtssAsync, with the same endpoint name and result
	 * type.
	 */
	public RestResult<Page<PostEbo>> listValidBulletinsMtssSync(final PostQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listValidBulletinsMtss");
		TypeReference<Page<PostEbo>> typeRef = new TypeReference<Page<PostEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Album listing pairs with listAllPhotosMtss below. The two take different query bean types,
	 * so a query built for one cannot be passed to the other.
	 */
	public CallWrapper listAllAlbumsMtssAsync(final AlbumQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<AlbumEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllAlbumsMtss");
		TypeReference<Page<AlbumEbo>> typeRef = new TypeReference<Page<AlbumEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listAllAlbumsMtssAsync, returning a RestResult that wraps a Page of
	 * AlbumEbo.
	 */
	public RestResult<Page<AlbumEbo>> listAllAlbumsMtssSync(final AlbumQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllAlbumsMtss");
		TypeReference<Page<AlbumEbo>> typeRef = new TypeReference<Page<AlbumEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Decodes a Page of PhotoEbo from a PhotoQueryBean; the region key is passed through exactly
	 * as in every other endpoint here.
	 */
	public CallWrapper listAllPhotosMtssAsync(final PhotoQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<PhotoEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllPhotosMtss");
		TypeReference<Page<PhotoEbo>> typeRef = new TypeReference<Page<PhotoEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listAllPhotosMtssAsync, with the same endpoint name and TypeReference.
	 */
	public RestResult<Page<PhotoEbo>> listAllPhotosMtssSync(final PhotoQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllPhotosMtss");
		TypeReference<Page<PhotoEbo>> typeRef = new TypeReference<Page<PhotoEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Upcoming, history and listEventsMtss all take EventQueryBean and return Page<EventEbo>,
	 * differing only in endpoint name. listEventsByTimeMtss uses the same argument but a different
	 * result shape.
	 */
	public CallWrapper listUpcomingEventsMtssAsync(final EventQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<EventEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listUpcomingEventsMtss");
		TypeReference<Page<EventEbo>> typeRef = new TypeReference<Page<EventEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listUpcomingEventsMtssAsync.
	 */
	public RestResult<Page<EventEbo>> listUpcomingEventsMtssSync(final EventQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listUpcomingEventsMtss");
		TypeReference<Page<EventEbo>> typeRef = new TypeReference<Page<EventEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Same argument and result types as the upcoming-events pair; the history selection is made by
	 * the endpoint name alone.
	 */
	public CallWrapper listHistoryEventsMtssAsync(final EventQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<EventEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listHistoryEventsMtss");
		TypeReference<Page<EventEbo>> typeRef = new TypeReference<Page<EventEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listHistoryEventsMtssAsync.
	 */
	public RestResult<Page<EventEbo>> listHistoryEventsMtssSync(final EventQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listHistoryEventsMtss");
		TypeReference<Page<EventEbo>> typeRef = new TypeReference<Page<EventEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Unlike its neighbours, this endpoint decodes into a plain List of SimpleEventData rather
	 * than a Page. Callers get no paging wrapper, and the handler must be typed for a list.
	 */
	public CallWrapper listEventsByTimeMtssAsync(final EventQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<List<SimpleEventData>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listEventsByTimeMtss");
		TypeReference<List<SimpleEventData>> typeRef = new TypeReference<List<SimpleEventData>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * The TypeReference here must stay List<SimpleEventData> to match the declared return type and
	 * the Async twin.
	 */
	public RestResult<List<SimpleEventData>> listEventsByTimeMtssSync(final EventQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listEventsByTimeMtss");
		TypeReference<List<SimpleEventData>> typeRef = new TypeReference<List<SimpleEventData>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * General event listing that returns the same Page<EventEbo> shape as the upcoming and history
	 * endpoints.
	 */
	public CallWrapper listEventsMtssAsync(final EventQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<EventEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listEventsMtss");
		TypeReference<Page<EventEbo>> typeRef = new TypeReference<Page<EventEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listEventsMtssAsync.
	 */
	public RestResult<Page<EventEbo>> listEventsMtssSync(final EventQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listEventsMtss");
		TypeReference<Page<EventEbo>> typeRef = new TypeReference<Page<EventEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Every task endpoint from here on takes TaskQueryBean, except getTaskCount. Most of them
	 * return Page<TaskEbo>, but listTaskByDueDateMtss and listSimpleTaskMtss return plain lists.
	 */
	public CallWrapper listAllTaskMtssAsync(final TaskQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<TaskEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllTaskMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listAllTaskMtssAsync.
	 */
	public RestResult<Page<TaskEbo>> listAllTaskMtssSync(final TaskQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllTaskMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Same argument and Page<TaskEbo> result as listAllTaskMtss; the endpoint name alone restricts
	 * the result to assigned tasks.
	 */
	public CallWrapper listAssignedTaskMtssAsync(final TaskQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<TaskEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAssignedTaskMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listAssignedTaskMtssAsync.
	 */
	public RestResult<Page<TaskEbo>> listAssignedTaskMtssSync(final TaskQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAssignedTaskMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Same argument and result types as the other task pages; only the endpoint name differs.
	 */
	public CallWrapper listCreatedTaskMtssAsync(final TaskQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<TaskEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listCreatedTaskMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listCreatedTaskMtssAsync.
	 */
	public RestResult<Page<TaskEbo>> listCreatedTaskMtssSync(final TaskQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listCreatedTaskMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Decodes a plain List<TaskEbo> with no Page wrapper, so any paging information is absent from
	 * the result.
	 */
	public CallWrapper listTaskByDueDateMtssAsync(final TaskQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<List<TaskEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listTaskByDueDateMtss");
		TypeReference<List<TaskEbo>> typeRef = new TypeReference<List<TaskEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listTaskByDueDateMtssAsync; its TypeReference must stay List<TaskEbo> to
	 * match the return type.
	 */
	public RestResult<List<TaskEbo>> listTaskByDueDateMtssSync(final TaskQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listTaskByDueDateMtss");
		TypeReference<List<TaskEbo>> typeRef = new TypeReference<List<TaskEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Takes its own argument type, WallActivityGetTaskCountArgData, instead of TaskQueryBean, and
	 * decodes a single TaskCountData object instead of a collection.
	 */
	public CallWrapper getTaskCountAsync(final WallActivityGetTaskCountArgData param, final Ids regionRefKey, final OkHttpApiCallback<TaskCountData> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "getTaskCount");
		TypeReference<TaskCountData> typeRef = new TypeReference<TaskCountData>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of getTaskCountAsync, returning the count object wrapped in RestResult.
	 */
	public RestResult<TaskCountData> getTaskCountSync(final WallActivityGetTaskCountArgData param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "getTaskCount");
		TypeReference<TaskCountData> typeRef = new TypeReference<TaskCountData>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Same arguments and Page<TaskEbo> result as listAllTaskMtss. Only the endpoint name differs,
	 * so any difference in the returned tasks comes from the server.
	 */
	public CallWrapper listAllTaskFlatMtssAsync(final TaskQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<TaskEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllTaskFlatMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listAllTaskFlatMtssAsync.
	 */
	public RestResult<Page<TaskEbo>> listAllTaskFlatMtssSync(final TaskQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllTaskFlatMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Flat counterpart of listCreatedTaskMtss, with identical argument and result types.
	 */
	public CallWrapper listCreatedTaskFlatMtssAsync(final TaskQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<TaskEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listCreatedTaskFlatMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listCreatedTaskFlatMtssAsync.
	 */
	public RestResult<Page<TaskEbo>> listCreatedTaskFlatMtssSync(final TaskQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listCreatedTaskFlatMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Decodes a plain List of SimpleTaskData rather than full TaskEbo records, and returns it
	 * without a Page wrapper.
	 */
	public CallWrapper listSimpleTaskMtssAsync(final TaskQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<List<SimpleTaskData>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listSimpleTaskMtss");
		TypeReference<List<SimpleTaskData>> typeRef = new TypeReference<List<SimpleTaskData>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listSimpleTaskMtssAsync.
	 */
	public RestResult<List<SimpleTaskData>> listSimpleTaskMtssSync(final TaskQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listSimpleTaskMtss");
		TypeReference<List<SimpleTaskData>> typeRef = new TypeReference<List<SimpleTaskData>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * The ongoing and historical poll endpoints both take PollQueryBean and return Page<PollEbo>;
	 * the endpoint name alone selects which polls come back.
	 */
	public CallWrapper listOngoingPollMtssAsync(final PollQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<PollEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listOngoingPollMtss");
		TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listOngoingPollMtssAsync.
	 */
	public RestResult<Page<PollEbo>> listOngoingPollMtssSync(final PollQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listOngoingPollMtss");
		TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Same argument and result types as the ongoing-poll pair.
	 */
	public CallWrapper listHistoricalPollMtssAsync(final PollQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<PollEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listHistoricalPollMtss");
		TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listHistoricalPollMtssAsync.
	 */
	public RestResult<Page<PollEbo>> listHistoricalPollMtssSync(final PollQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listHistoricalPollMtss");
		TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Uses WallActivityListPollByStatusesMtssArgData instead of PollQueryBean, yet decodes the
	 * same Page<PollEbo> shape as the two poll endpoints above.
	 */
	public CallWrapper listPollByStatusesMtssAsync(final WallActivityListPollByStatusesMtssArgData param, final Ids regionRefKey, final OkHttpApiCallback<Page<PollEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listPollByStatusesMtss");
		TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listPollByStatusesMtssAsync.
	 */
	public RestResult<Page<PollEbo>> listPollByStatusesMtssSync(final WallActivityListPollByStatusesMtssArgData param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listPollByStatusesMtss");
		TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Decodes a Page of FileStorageEbo from a FileStorageQueryBean; this is the only file-storage
	 * endpoint in the class.
	 */
	public CallWrapper listFileStorageMtssAsync(final FileStorageQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<FileStorageEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listFileStorageMtss");
		TypeReference<Page<FileStorageEbo>> typeRef = new TypeReference<Page<FileStorageEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listFileStorageMtssAsync.
	 */
	public RestResult<Page<FileStorageEbo>> listFileStorageMtssSync(final FileStorageQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listFileStorageMtss");
		TypeReference<Page<FileStorageEbo>> typeRef = new TypeReference<Page<FileStorageEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * The all-links and created-links endpoints share LinkQueryBean and Page<LinkEbo>, and differ
	 * only in endpoint name.
	 */
	public CallWrapper listAllLinksMtssAsync(final LinkQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<LinkEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllLinksMtss");
		TypeReference<Page<LinkEbo>> typeRef = new TypeReference<Page<LinkEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listAllLinksMtssAsync.
	 */
	public RestResult<Page<LinkEbo>> listAllLinksMtssSync(final LinkQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listAllLinksMtss");
		TypeReference<Page<LinkEbo>> typeRef = new TypeReference<Page<LinkEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Restricts links to those created, through the endpoint name only; the argument and result
	 * types match listAllLinksMtss.
	 */
	public CallWrapper listCreatedLinksMtssAsync(final LinkQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<LinkEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listCreatedLinksMtss");
		TypeReference<Page<LinkEbo>> typeRef = new TypeReference<Page<LinkEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listCreatedLinksMtssAsync.
	 */
	public RestResult<Page<LinkEbo>> listCreatedLinksMtssSync(final LinkQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listCreatedLinksMtss");
		TypeReference<Page<LinkEbo>> typeRef = new TypeReference<Page<LinkEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * The completed and uncompleted task endpoints take the same TaskQueryBean and return
	 * Page<TaskEbo>. The server splits the tasks by endpoint name.
	 */
	public CallWrapper listCompletedTaskMtssAsync(final TaskQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<TaskEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listCompletedTaskMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listCompletedTaskMtssAsync.
	 */
	public RestResult<Page<TaskEbo>> listCompletedTaskMtssSync(final TaskQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listCompletedTaskMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}
	/**
	 * Counterpart of listCompletedTaskMtss, with identical argument and result types.
	 */
	public CallWrapper listUncompletedTaskMtssAsync(final TaskQueryBean param, final Ids regionRefKey, final OkHttpApiCallback<Page<TaskEbo>> handler) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listUncompletedTaskMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().postFG(handler, fullPath, param, typeRef, regionRefKey);
	}

	/**
	 * Synchronous form of listUncompletedTaskMtssAsync, closing the list of endpoint pairs.
	 */
	public RestResult<Page<TaskEbo>> listUncompletedTaskMtssSync(final TaskQueryBean param, final Ids regionRefKey) {
		String fullPath = makeRestApiPath(ADOPTED_FUNC_CODE, "listUncompletedTaskMtss");
		TypeReference<Page<TaskEbo>> typeRef = new TypeReference<Page<TaskEbo>>(){};
		return getOkHttpClient().post(fullPath, param, typeRef, regionRefKey);
	}

}
