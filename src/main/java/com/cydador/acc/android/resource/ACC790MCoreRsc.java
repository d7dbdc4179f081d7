/*
 * Typed client for one group of server REST endpoints: logging in by phone, reading group data,
 * managing membership, join requests, invitations, blocking, member profiles, group settings and
 * chat rooms. Each method builds its URL with makeRestApiPath under the FUNC_CODE prefix. It then
 * hands the request to the shared OkHttp client from UserRsc, with an optional body and a Jackson
 * type that tells the client how to decode the response. Most operations come in pairs: an Async
 * form that passes a callback to the getFG/postFG/putFG call and returns its CallWrapper, and a
 * Sync form that returns the RestResult directly. Every method passes its pathVars argument on to
 * the client call unchanged, and the class keeps no state of its own beyond what UserRsc holds.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.android.data.ChatRoomData;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.data.MemberReqPhoneNumberLoginArgData;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.PendingMemberData;
import com.cydador.acc.android.data.SimpleSiteInfoData;
import com.cydador.acc.android.data.TenantAddAppToMyGroupsArgData;
import com.cydador.acc.android.data.TenantChangeGroupPrivacyArgData;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.TenantGetChatRoomDataByIdArgData;
import com.cydador.acc.android.data.TenantGetGroupComprehensiveDataByTidArgData;
import com.cydador.acc.android.data.TenantGetGroupDataByIdArgData;
import com.cydador.acc.android.data.TenantGetGroupUserDataByIdArgData;
import com.cydador.acc.android.data.TenantGetPendingMemberDataArgData;
import com.cydador.acc.android.data.TenantGetPendingMemberDataByIdArgData;
import com.cydador.acc.android.data.TenantListGroupByAppArgData;
import com.cydador.acc.android.data.TenantListGroupMemberArgData;
import com.cydador.acc.android.data.TenantListGroupMemberByIdArgData;
import com.cydador.acc.android.data.TenantListMyNotGroupByAppArgData;
import com.cydador.acc.android.data.TenantListTenantSiteInfoArgData;
import com.cydador.acc.android.data.TenantUserDeleteGroupByIdArgData;
import com.cydador.acc.android.data.TenantUserLeaveGroupByIdArgData;
import com.cydador.acc.android.data.TenantUserMapBlockUserArgData;
import com.cydador.acc.android.data.TenantUserMapBlockUserByTidUidArgData;
import com.cydador.acc.android.data.TenantUserMapEbo;
import com.cydador.acc.android.data.TenantUserMapRemoveGroupMemberByTidUidArgData;
import com.cydador.acc.android.data.UserEbo;
import com.cydador.acc.android.data.UserGetMemberDataByUidArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * Stateless apart from what UserRsc holds, so one instance can serve every endpoint below; each
 * call builds a fresh URL and type reference.
 */
public class ACC790MCoreRsc extends UserRsc {
    
    /**
     * First argument to every makeRestApiPath call in this class, so changing it moves all of
     * these endpoints at once.
     */
    public static final String FUNC_CODE = "ACC790M";

    public static final String ADOPTED_FUNC_CODE = "ACC790M";

    /**
     * The Android Context goes straight to UserRsc, which supplies makeRestApiPath and
     * getOkHttpClient to every method here.
     */
    public ACC790MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Posts the phone-login argument object as the request body and has the response decoded as a
     * String-to-String map, delivered through the callback.
     */
    public CallWrapper phoneNumberLoginAsync(MemberReqPhoneNumberLoginArgData arg, Ids pathVars, OkHttpApiCallback<Map<String, String>> callback) {
        String url = makeRestApiPath(FUNC_CODE, "member/login/phone");

        // The empty anonymous subclass captures the full generic type Map<String, String> at
        // runtime; a plain Map.class would lose the key and value types to erasure.
        TypeReference<Map<String, String>> typeReference = new TypeReference<Map<String, String>>() {
        };

        // The callback comes first in the FG call; the returned CallWrapper is the caller's handle
        // on the request while it is in flight.
        return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);
    }

    /**
     * Same path, body and response type as the async form, but the decoded result is returned as a
     * RestResult instead of going to a callback.
     */
    public RestResult<Map<String, String>> phoneNumberLoginSync(MemberReqPhoneNumberLoginArgData arg, Ids pathVars) {
        String url = makeRestApiPath(FUNC_CODE, "member/login/phone");

        TypeReference<Map<String, String>> typeReference = new TypeReference<Map<String, String>>() {
        };

        return getOkHttpClient().post(url, arg, typeReference, pathVars);
    }

	/**
	 * The id goes to makeRestApiPath as a separate third argument rather than being concatenated
	 * into the path string. A GET is used, so no body is sent.
	 */
	public CallWrapper getGroupComprehensiveDataAsync(Integer id, Ids pathVars, OkHttpApiCallback<MobDispGroupData> callback) {
		String url = makeRestApiPath(FUNC_CODE, "group/comprehensive", id);

		TypeReference<MobDispGroupData> typeReference = new TypeReference<MobDispGroupData>() {
		};

		return getOkHttpClient().getFG(callback, url, typeReference, pathVars);

	}

	/**
	 * Same URL construction as the async form; the RestResult carries the decoded
	 * MobDispGroupData.
	 */
	public RestResult<MobDispGroupData> getGroupComprehensiveDataSync(Integer id, Ids pathVars) {
		String url = makeRestApiPath(FUNC_CODE, "group/comprehensive", id);

		TypeReference<MobDispGroupData> typeReference = new TypeReference<MobDispGroupData>() {
		};

		return getOkHttpClient().get(url, typeReference, pathVars);

	}

	/**
	 * Uses the same "group/comprehensive" path as the id-based GET, but POSTs the argument object
	 * instead. The identifier therefore travels in the body, and only the HTTP verb tells the two
	 * endpoints apart.
	 */
	public CallWrapper getGroupComprehensiveDataByTidAsync(TenantGetGroupComprehensiveDataByTidArgData arg, Ids pathVars, OkHttpApiCallback<MobDispGroupData> callback) {
		String url = makeRestApiPath(FUNC_CODE, "group/comprehensive");

		TypeReference<MobDispGroupData> typeReference = new TypeReference<MobDispGroupData>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	/**
	 * POST counterpart returning the result directly; the body is the same
	 * TenantGetGroupComprehensiveDataByTidArgData object.
	 */
	public RestResult<MobDispGroupData> getGroupComprehensiveDataByTidSync(TenantGetGroupComprehensiveDataByTidArgData arg, Ids pathVars) {
		String url = makeRestApiPath(FUNC_CODE, "group/comprehensive");

		TypeReference<MobDispGroupData> typeReference = new TypeReference<MobDispGroupData>() {
		};

		return getOkHttpClient().post(url, arg, typeReference, pathVars);

	}

	/*
	 * Start Function group/member/{tid}
	 */

	public CallWrapper listGroupMemberAsync(Integer tid, TenantListGroupMemberArgData arg, Ids pathVars, OkHttpApiCallback<Page<GroupMemberData>> callback) {
		// Posts the argument object as the filter body; the response is decoded as a Page of
		// GroupMemberData rather than a plain list.
		String url = makeRestApiPath(FUNC_CODE, "group/member");

		TypeReference<Page<GroupMemberData>> typeReference = new TypeReference<Page<GroupMemberData>>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	/**
	 * The tid is concatenated into the path with a trailing slash, so tid 42 gives
	 * "group/member/42/" before makeRestApiPath adds the prefix. A null tid becomes the literal
	 * text "null" through string concatenation.
	 */
	public RestResult<Page<GroupMemberData>> listGroupMemberSync(Integer tid, TenantListGroupMemberArgData arg, Ids pathVars) {
		String url = makeRestApiPath(FUNC_CODE, "group/member/" + tid + "/");

		TypeReference<Page<GroupMemberData>> typeReference = new TypeReference<Page<GroupMemberData>>() {
		};

		return getOkHttpClient().post(url, arg, typeReference, pathVars);

	}

	/*
	 * Start Function group/members
	 */

	public CallWrapper listGroupMemberByIdAsync(TenantListGroupMemberByIdArgData arg, Ids pathVars, OkHttpApiCallback<Page<GroupMemberData>> callback) {
		// Plural "members" endpoint: the identifiers go in the POSTed argument object instead of
		// the path, and the result is the same paged GroupMemberData shape.
		String url = makeRestApiPath(FUNC_CODE, "group/members");

		TypeReference<Page<GroupMemberData>> typeReference = new TypeReference<Page<GroupMemberData>>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	/**
	 * Same request as the async form, returned as a RestResult of the page.
	 */
	public RestResult<Page<GroupMemberData>> listGroupMemberByIdSync(TenantListGroupMemberByIdArgData arg, Ids pathVars) {
		String url = makeRestApiPath(FUNC_CODE, "group/members");

		TypeReference<Page<GroupMemberData>> typeReference = new TypeReference<Page<GroupMemberData>>() {
		};

		return getOkHttpClient().post(url, arg, typeReference, pathVars);

	}

    /**
     * Posts the argument object to "group/pendingMember" and decodes a single PendingMemberData
     * for the callback.
     */
    public CallWrapper getPendingMemberDataAsync(Integer id, TenantGetPendingMemberDataArgData arg, Ids pathVars, OkHttpApiCallback<PendingMemberData> callback) {
        String url = makeRestApiPath(FUNC_CODE, "group/pendingMember");

        TypeReference<PendingMemberData> typeReference = new TypeReference<PendingMemberData>() {
        };

        return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

    }

    public RestResult<PendingMemberData> getPendingMemberDataSync(Integer id, TenantGetPendingMemberDataArgData arg, Ids pathVars) {
        // The id is concatenated into the path, for example id 7 gives "group/pendingMember/7/",
        // and the argument object is still sent as the POST body.
        String url = makeRestApiPath(FUNC_CODE, "group/pendingMember/" + id + "/");

        TypeReference<PendingMemberData> typeReference = new TypeReference<PendingMemberData>() {
        };

        return getOkHttpClient().post(url, arg, typeReference, pathVars);

    }

    public CallWrapper getPendingMemberDataByIdAsync(TenantGetPendingMemberDataByIdArgData arg, Ids pathVars, OkHttpApiCallback<PendingMemberData> callback) {
        // The "/id" suffix marks the variant where the identifier is carried inside the argument
        // object rather than in the path.
        String url = makeRestApiPath(FUNC_CODE, "group/pendingMember/id");

        TypeReference<PendingMemberData> typeReference = new TypeReference<PendingMemberData>() {
        };

        return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

    }

    public RestResult<PendingMemberData> getPendingMemberDataByIdSync(TenantGetPendingMemberDataByIdArgData arg, Ids pathVars) {
        // Synchronous form of the "/id" lookup; same body and response type.
        String url = makeRestApiPath(FUNC_CODE, "group/pendingMember/id");

        TypeReference<PendingMemberData> typeReference = new TypeReference<PendingMemberData>() {
        };

        return getOkHttpClient().post(url, arg, typeReference, pathVars);

    }

    public CallWrapper joinGroupAsync(Integer id, Ids pathVars, OkHttpApiCallback<MobDispGroupData> callback) {
        // A PUT with a null body, so the server receives no payload; the response is the group's
        // MobDispGroupData.
        String url = makeRestApiPath(FUNC_CODE, "group/join");

        TypeReference<MobDispGroupData> typeReference = new TypeReference<MobDispGroupData>() {
        };

        return getOkHttpClient().putFG(callback, url, null, typeReference, pathVars);

    }

    public RestResult<MobDispGroupData> joinGroupSync(Integer id, Ids pathVars) {
        // The id is the only request data here: it is placed in the path as "group/join/{id}/" and
        // the body stays null.
        String url = makeRestApiPath(FUNC_CODE, "group/join/" + id + "/");

        TypeReference<MobDispGroupData> typeReference = new TypeReference<MobDispGroupData>() {
        };

        return getOkHttpClient().put(url, null, typeReference, pathVars);

    }

    public CallWrapper cancelJoinRequestAsync(Integer id, Ids pathVars, OkHttpApiCallback<MobDispGroupData> callback) {
        // PUT with no body to the join-request cancel endpoint; the callback receives the updated
        // MobDispGroupData.
        String url = makeRestApiPath(FUNC_CODE, "memberReq/joinRequest/cancel");

        TypeReference<MobDispGroupData> typeReference = new TypeReference<MobDispGroupData>() {
        };

        return getOkHttpClient().putFG(callback, url, null, typeReference, pathVars);

    }

    public RestResult<MobDispGroupData> cancelJoinRequestSync(Integer id, Ids pathVars) {
        // The request id is appended to the path with a trailing slash; the body is null.
        String url = makeRestApiPath(FUNC_CODE, "memberReq/joinRequest/cancel/" + id + "/");

        TypeReference<MobDispGroupData> typeReference = new TypeReference<MobDispGroupData>() {
        };

        return getOkHttpClient().put(url, null, typeReference, pathVars);

    }

    public CallWrapper approveJoinRequestAsync(Integer id, Ids pathVars, OkHttpApiCallback<GroupMemberData> callback) {
        // Approval decodes a GroupMemberData, unlike cancel and join, which decode group data.
        String url = makeRestApiPath(FUNC_CODE, "memberReq/joinRequest/approve");

        TypeReference<GroupMemberData> typeReference = new TypeReference<GroupMemberData>() {
        };

        return getOkHttpClient().putFG(callback, url, null, typeReference, pathVars);

    }

    public RestResult<GroupMemberData> approveJoinRequestSync(Integer id, Ids pathVars) {
        // The id in the path selects the join request; a null body is sent with the PUT.
        String url = makeRestApiPath(FUNC_CODE, "memberReq/joinRequest/approve/" + id + "/");

        TypeReference<GroupMemberData> typeReference = new TypeReference<GroupMemberData>() {
        };

        return getOkHttpClient().put(url, null, typeReference, pathVars);

    }

    public CallWrapper rejectAsync(Integer id, Ids pathVars, OkHttpApiCallback<Void> callback) {
        // Void type reference: the callback is not given a typed payload, only the outcome of the
        // PUT.
        String url = makeRestApiPath(FUNC_CODE, "memberReq/joinRequest/reject");

        TypeReference<Void> typeReference = new TypeReference<Void>() {
        };

        return getOkHttpClient().putFG(callback, url, null, typeReference, pathVars);

    }

    public RestResult<Object> rejectSync(Integer id, Ids pathVars) {
        // Passes Object.class instead of a TypeReference because no generic type needs capturing;
        // whatever body comes back is decoded as a plain Object.
        String url = makeRestApiPath(FUNC_CODE, "memberReq/joinRequest/reject/" + id + "/");


        return getOkHttpClient().put(url, null, Object.class, pathVars);

    }

    public CallWrapper blockRequestAsync(Integer id, Ids pathVars, OkHttpApiCallback<Void> callback) {
        // Same empty-bodied PUT shape as reject, aimed at the block action for a join request.
        String url = makeRestApiPath(FUNC_CODE, "memberReq/joinRequest/block");

        TypeReference<Void> typeReference = new TypeReference<Void>() {
        };

        return getOkHttpClient().putFG(callback, url, null, typeReference, pathVars);

    }

    public RestResult<Object> blockRequestSync(Integer id, Ids pathVars) {
        // The id is appended to the block path; the result is decoded untyped as Object, as in
        // rejectSync.
        String url = makeRestApiPath(FUNC_CODE, "memberReq/joinRequest/block/" + id + "/");


        return getOkHttpClient().put(url, null, Object.class, pathVars);

    }

    public RestResult<Object> userCancelSync(Integer id, Ids pathVars) {
        // The DELETE overload takes only the URL and pathVars, so no body and no response type are
        // given. No async counterpart exists in this class.
        String url = makeRestApiPath(FUNC_CODE, "memberReq/invitation/" + id + "/");


        return getOkHttpClient().delete(url, pathVars);

    }

    public CallWrapper acceptInvitationAsync(Integer id, Ids pathVars, OkHttpApiCallback<MobDispGroupData> callback) {
        // PUT with a null body to the invitation accept endpoint; the callback receives the joined
        // group's MobDispGroupData.
        String url = makeRestApiPath(FUNC_CODE, "memberReq/invitation/accpet");

        TypeReference<MobDispGroupData> typeReference = new TypeReference<MobDispGroupData>() {
        };

        return getOkHttpClient().putFG(callback, url, null, typeReference, pathVars);

    }

    public RestResult<MobDispGroupData> acceptInvitationSync(Integer id, Ids pathVars) {
        // The invitation id is appended to the path with a trailing slash before the prefix is
        // applied.
        String url = makeRestApiPath(FUNC_CODE, "memberReq/invitation/accpet/" + id + "/");

        TypeReference<MobDispGroupData> typeReference = new TypeReference<MobDispGroupData>() {
        };

        return getOkHttpClient().put(url, null, typeReference, pathVars);

    }

    public RestResult<Object> removeGroupMemberSync(Integer id, Ids pathVars) {
        // DELETE on the same "group/member/{id}/" shape that listGroupMemberSync POSTs to, so the
        // verb alone chooses between listing and removing.
        String url = makeRestApiPath(FUNC_CODE, "group/member/" + id + "/");


        return getOkHttpClient().delete(url, pathVars);

    }

	/*
	 * Start Function group/memberByTidUid
	 */

	public CallWrapper removeGroupMemberByTidUidAsync(TenantUserMapRemoveGroupMemberByTidUidArgData arg, Ids pathVars, OkHttpApiCallback<Void> callback) {
		// Both identifiers travel in the argument object sent with the PUT rather than in the
		// path.
		String url = makeRestApiPath(FUNC_CODE, "group/memberByTidUid");

		TypeReference<Void> typeReference = new TypeReference<Void>() {
		};

		return getOkHttpClient().putFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<Object> removeGroupMemberByTidUidSync(TenantUserMapRemoveGroupMemberByTidUidArgData arg, Ids pathVars) {
		// Synchronous removal by tid and uid; the response is decoded untyped as Object.
		String url = makeRestApiPath(FUNC_CODE, "group/memberByTidUid");


		return getOkHttpClient().put(url, arg, Object.class, pathVars);

	}

	/*
	 * Start Function group/blockUser/{tid}
	 */

	public CallWrapper blockUserAsync(Integer tid, TenantUserMapBlockUserArgData arg, Ids pathVars, OkHttpApiCallback<Void> callback) {
		// PUT of the block argument object to "group/blockUser"; the callback gets no typed
		// payload.
		String url = makeRestApiPath(FUNC_CODE, "group/blockUser");

		TypeReference<Void> typeReference = new TypeReference<Void>() {
		};

		return getOkHttpClient().putFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<Object> blockUserSync(Integer tid, TenantUserMapBlockUserArgData arg, Ids pathVars) {
		// The tid is placed in the path as "group/blockUser/{tid}/" while the argument object goes
		// in the PUT body.
		String url = makeRestApiPath(FUNC_CODE, "group/blockUser/" + tid + "/");


		return getOkHttpClient().put(url, arg, Object.class, pathVars);

	}

	/*
	 * Start Function group/blockUserByTidUid
	 */

	public CallWrapper blockUserByTidUidAsync(TenantUserMapBlockUserByTidUidArgData arg, Ids pathVars, OkHttpApiCallback<Void> callback) {
		// Variant where tid and uid both sit in the argument object, so the path carries no
		// identifier.
		String url = makeRestApiPath(FUNC_CODE, "group/blockUserByTidUid");

		TypeReference<Void> typeReference = new TypeReference<Void>() {
		};

		return getOkHttpClient().putFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<Object> blockUserByTidUidSync(TenantUserMapBlockUserByTidUidArgData arg, Ids pathVars) {
		// Synchronous form; returns an untyped RestResult as the other void-style actions do.
		String url = makeRestApiPath(FUNC_CODE, "group/blockUserByTidUid");


		return getOkHttpClient().put(url, arg, Object.class, pathVars);

	}

	/*
	 * Start Function member
	 */

	public CallWrapper getMemberDataByUidAsync(UserGetMemberDataByUidArgData arg, Ids pathVars, OkHttpApiCallback<UserEbo> callback) {
		// Member lookup is done with a POST so the uid can travel in the argument body; the
		// response decodes as UserEbo.
		String url = makeRestApiPath(FUNC_CODE, "member");

		TypeReference<UserEbo> typeReference = new TypeReference<UserEbo>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<UserEbo> getMemberDataByUidSync(UserGetMemberDataByUidArgData arg, Ids pathVars) {
		// Same POST and decoding as the async form, returned directly.
		String url = makeRestApiPath(FUNC_CODE, "member");

		TypeReference<UserEbo> typeReference = new TypeReference<UserEbo>() {
		};

		return getOkHttpClient().post(url, arg, typeReference, pathVars);

	}

	/*
	 * Start Function app/groups
	 */

	public CallWrapper listGroupByAppAsync(TenantListGroupByAppArgData arg, Ids pathVars, OkHttpApiCallback<List<TenantEbo>> callback) {
		// Posts the app filter and decodes a plain List of TenantEbo, not a Page.
		String url = makeRestApiPath(FUNC_CODE, "app/groups");

		TypeReference<List<TenantEbo>> typeReference = new TypeReference<List<TenantEbo>>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<List<TenantEbo>> listGroupByAppSync(TenantListGroupByAppArgData arg, Ids pathVars) {
		// Synchronous form returning the same list type.
		String url = makeRestApiPath(FUNC_CODE, "app/groups");

		TypeReference<List<TenantEbo>> typeReference = new TypeReference<List<TenantEbo>>() {
		};

		return getOkHttpClient().post(url, arg, typeReference, pathVars);

	}

	/*
	 * Start Function listMyNotGroupByApp
	 */

	public CallWrapper listMyNotGroupByAppAsync(TenantListMyNotGroupByAppArgData arg, Ids pathVars, OkHttpApiCallback<List<TenantEbo>> callback) {
		// Lives under "me/", so the result is relative to the calling user; the response is a List
		// of TenantEbo.
		String url = makeRestApiPath(FUNC_CODE, "me/app/notgroups");

		TypeReference<List<TenantEbo>> typeReference = new TypeReference<List<TenantEbo>>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<List<TenantEbo>> listMyNotGroupByAppSync(TenantListMyNotGroupByAppArgData arg, Ids pathVars) {
		// Same request as the async form, returned as a RestResult of the list.
		String url = makeRestApiPath(FUNC_CODE, "me/app/notgroups");

		TypeReference<List<TenantEbo>> typeReference = new TypeReference<List<TenantEbo>>() {
		};

		return getOkHttpClient().post(url, arg, typeReference, pathVars);

	}

	/*
	 * Start Function addAppToMyGroups
	 */

	public CallWrapper addAppToMyGroupsAsync(TenantAddAppToMyGroupsArgData arg, Ids pathVars, OkHttpApiCallback<Void> callback) {
		// POST with the argument object; nothing typed is expected back.
		String url = makeRestApiPath(FUNC_CODE, "me/app/groups/add");

		TypeReference<Void> typeReference = new TypeReference<Void>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<Object> addAppToMyGroupsSync(TenantAddAppToMyGroupsArgData arg, Ids pathVars) {
		// Object.class replaces the Void reference so the synchronous result type is
		// RestResult<Object>.
		String url = makeRestApiPath(FUNC_CODE, "me/app/groups/add");

		return getOkHttpClient().post(url, arg, Object.class, pathVars);

	}

	/*
	 * Start Function me/group/profile/{tid}
	 */

	public CallWrapper getGroupUserDataAsync(Integer tid, Ids pathVars, OkHttpApiCallback<TenantUserMapEbo> callback) {
		// The tid is handed to makeRestApiPath as its own argument, and a GET with no body fetches
		// the user's TenantUserMapEbo for that group.
		String url = makeRestApiPath(FUNC_CODE, "me/group/profile", tid);

		TypeReference<TenantUserMapEbo> typeReference = new TypeReference<TenantUserMapEbo>() {
		};

		return getOkHttpClient().getFG(callback, url, typeReference, pathVars);

	}

	public RestResult<TenantUserMapEbo> getGroupUserDataSync(Integer tid, Ids pathVars) {
		// Same URL as the async form; returns the decoded TenantUserMapEbo directly.
		String url = makeRestApiPath(FUNC_CODE, "me/group/profile", tid);

		TypeReference<TenantUserMapEbo> typeReference = new TypeReference<TenantUserMapEbo>() {
		};

		return getOkHttpClient().get(url, typeReference, pathVars);

	}

	/*
	 * Start Function me/group/profiles
	 */

	public CallWrapper getGroupUserDataByIdAsync(TenantGetGroupUserDataByIdArgData arg, Ids pathVars, OkHttpApiCallback<TenantUserMapEbo> callback) {
		// Plural "profiles" path: identifiers come from the POSTed argument object rather than the
		// path.
		String url = makeRestApiPath(FUNC_CODE, "me/group/profiles");

		TypeReference<TenantUserMapEbo> typeReference = new TypeReference<TenantUserMapEbo>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<TenantUserMapEbo> getGroupUserDataByIdSync(TenantGetGroupUserDataByIdArgData arg, Ids pathVars) {
		// Synchronous POST with the same body and response type.
		String url = makeRestApiPath(FUNC_CODE, "me/group/profiles");

		TypeReference<TenantUserMapEbo> typeReference = new TypeReference<TenantUserMapEbo>() {
		};

		return getOkHttpClient().post(url, arg, typeReference, pathVars);

	}

	/*
	 * Start Function me/group/profile/{tid}
	 */

	public CallWrapper updateGroupUserDataAsync(Integer tid, TenantUserMapEbo arg, Ids pathVars, OkHttpApiCallback<Void> callback) {
		// The whole TenantUserMapEbo is posted as the body; the callback receives no typed
		// payload.
		String url = makeRestApiPath(FUNC_CODE, "me/group/profile");

		TypeReference<Void> typeReference = new TypeReference<Void>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<Object> updateGroupUserDataSync(Integer tid, TenantUserMapEbo arg, Ids pathVars) {
		// The tid is concatenated into the path as "me/group/profile/{tid}/" alongside the posted
		// profile object; the response is untyped.
		String url = makeRestApiPath(FUNC_CODE, "me/group/profile/" + tid + "/");


		return getOkHttpClient().post(url, arg, Object.class, pathVars);

	}

	/*
	 * Start Function me/group/{tid}
	 */

	public CallWrapper getGroupDataAsync(Integer id, Ids pathVars, OkHttpApiCallback<TenantEbo> callback) {
		// GET with the id passed separately to makeRestApiPath; the response decodes as TenantEbo.
		String url = makeRestApiPath(FUNC_CODE, "me/group", id);

		TypeReference<TenantEbo> typeReference = new TypeReference<TenantEbo>() {
		};

		return getOkHttpClient().getFG(callback, url, typeReference, pathVars);

	}

	public RestResult<TenantEbo> getGroupDataSync(Integer id, Ids pathVars) {
		// Synchronous GET, same URL and type.
		String url = makeRestApiPath(FUNC_CODE, "me/group", id);

		TypeReference<TenantEbo> typeReference = new TypeReference<TenantEbo>() {
		};

		return getOkHttpClient().get(url, typeReference, pathVars);

	}

	/*
	 * Start Function me/groups
	 */

	public CallWrapper getGroupDataByIdAsync(TenantGetGroupDataByIdArgData arg, Ids pathVars, OkHttpApiCallback<TenantEbo> callback) {
		// Looks the group up by an argument object sent with a POST rather than by a path id.
		String url = makeRestApiPath(FUNC_CODE, "me/groups");

		TypeReference<TenantEbo> typeReference = new TypeReference<TenantEbo>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<TenantEbo> getGroupDataByIdSync(TenantGetGroupDataByIdArgData arg, Ids pathVars) {
		// Synchronous form of the body-based group lookup.
		String url = makeRestApiPath(FUNC_CODE, "me/groups");

		TypeReference<TenantEbo> typeReference = new TypeReference<TenantEbo>() {
		};

		return getOkHttpClient().post(url, arg, typeReference, pathVars);

	}

	/*
	 * Start Function me/group/{tid}
	 */

	public CallWrapper updateGroupDataAsync(Integer id, TenantEbo arg, Ids pathVars, OkHttpApiCallback<TenantEbo> callback) {
		// Posts the full TenantEbo and expects the updated TenantEbo back through the callback.
		String url = makeRestApiPath(FUNC_CODE, "me/group");

		TypeReference<TenantEbo> typeReference = new TypeReference<TenantEbo>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<TenantEbo> updateGroupDataSync(Integer id, TenantEbo arg, Ids pathVars) {
		// The id is concatenated into the path as "me/group/{id}/" and the TenantEbo is the POST
		// body.
		String url = makeRestApiPath(FUNC_CODE, "me/group/" + id + "/");

		TypeReference<TenantEbo> typeReference = new TypeReference<TenantEbo>() {
		};

		return getOkHttpClient().post(url, arg, typeReference, pathVars);

	}

	/*
	 * Start Function me/group/leave/{tid}
	 */

	public CallWrapper userLeaveGroupAsync(Integer id, Ids pathVars, OkHttpApiCallback<Void> callback) {
		// POST with a null body; the callback receives no typed result.
		String url = makeRestApiPath(FUNC_CODE, "me/group/leave");

		TypeReference<Void> typeReference = new TypeReference<Void>() {
		};

		return getOkHttpClient().postFG(callback, url, null, typeReference, pathVars);

	}

	public RestResult<Object> userLeaveGroupSync(Integer id, Ids pathVars) {
		// The group id appears only in the path, "me/group/leave/{id}/"; the POST body is null.
		String url = makeRestApiPath(FUNC_CODE, "me/group/leave/" + id + "/");


		return getOkHttpClient().post(url, null, Object.class, pathVars);

	}

	/*
	 * Start Function me/group/leave/id
	 */

	public CallWrapper userLeaveGroupByIdAsync(TenantUserLeaveGroupByIdArgData arg, Ids pathVars, OkHttpApiCallback<Void> callback) {
		// Leaves a group named in the argument object, so the path is fixed at
		// "me/group/leave/id".
		String url = makeRestApiPath(FUNC_CODE, "me/group/leave/id");

		TypeReference<Void> typeReference = new TypeReference<Void>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<Object> userLeaveGroupByIdSync(TenantUserLeaveGroupByIdArgData arg, Ids pathVars) {
		// Synchronous form; the result is decoded untyped.
		String url = makeRestApiPath(FUNC_CODE, "me/group/leave/id");


		return getOkHttpClient().post(url, arg, Object.class, pathVars);

	}

	/*
	 * Start Function me/group/delete/{tid}
	 */

	public CallWrapper userDeleteGroupAsync(Integer id, Ids pathVars, OkHttpApiCallback<Void> callback) {
		// Deletion is sent as a POST with a null body, not as an HTTP DELETE.
		String url = makeRestApiPath(FUNC_CODE, "me/group/delete");

		TypeReference<Void> typeReference = new TypeReference<Void>() {
		};

		return getOkHttpClient().postFG(callback, url, null, typeReference, pathVars);

	}

	public RestResult<Object> userDeleteGroupSync(Integer id, Ids pathVars) {
		// The id is concatenated into the path with a trailing slash; still a POST, with no body.
		String url = makeRestApiPath(FUNC_CODE, "me/group/delete/" + id + "/");


		return getOkHttpClient().post(url, null, Object.class, pathVars);

	}

	/*
	 * Start Function me/group/delete/id
	 */

	public CallWrapper userDeleteGroupByIdAsync(TenantUserDeleteGroupByIdArgData arg, Ids pathVars, OkHttpApiCallback<Void> callback) {
		// The group to delete is named in the argument object rather than in the path.
		String url = makeRestApiPath(FUNC_CODE, "me/group/delete/id");

		TypeReference<Void> typeReference = new TypeReference<Void>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<Object> userDeleteGroupByIdSync(TenantUserDeleteGroupByIdArgData arg, Ids pathVars) {
		// Synchronous form posting the same argument; the result is untyped.
		String url = makeRestApiPath(FUNC_CODE, "me/group/delete/id");

		return getOkHttpClient().post(url, arg, Object.class, pathVars);

	}

	/*
	 * Start Function me/group/privacy
	 */

	public CallWrapper changeGroupPrivacyAsync(TenantChangeGroupPrivacyArgData arg, Ids pathVars, OkHttpApiCallback<Void> callback) {
		// Privacy change is a PUT whose body is the argument object; the callback receives no
		// typed payload.
		String url = makeRestApiPath(FUNC_CODE, "me/group/privacy");

		TypeReference<Void> typeReference = new TypeReference<Void>() {
		};

		return getOkHttpClient().putFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<Object> changeGroupPrivacySync(TenantChangeGroupPrivacyArgData arg, Ids pathVars) {
		// Same PUT, with the response decoded as Object.
		String url = makeRestApiPath(FUNC_CODE, "me/group/privacy");

		return getOkHttpClient().put(url, arg, Object.class, pathVars);

	}

	/*
	 * Start Function me/chatRoom
	 */

	public CallWrapper listMyChatRoomAsync(Ids pathVars, OkHttpApiCallback<List<ChatRoomData>> callback) {
		// Takes no request data beyond pathVars; a GET returning a plain List of ChatRoomData.
		String url = makeRestApiPath(FUNC_CODE, "me/chatRoom");

		TypeReference<List<ChatRoomData>> typeReference = new TypeReference<List<ChatRoomData>>() {
		};

		return getOkHttpClient().getFG(callback, url, typeReference, pathVars);

	}

	public RestResult<List<ChatRoomData>> listMyChatRoomSync(Ids pathVars) {
		// Synchronous form of the chat-room list.
		String url = makeRestApiPath(FUNC_CODE, "me/chatRoom");

		TypeReference<List<ChatRoomData>> typeReference = new TypeReference<List<ChatRoomData>>() {
		};

		return getOkHttpClient().get(url, typeReference, pathVars);

	}

	/*
	 * Start Function me/chatRooms
	 */

	public CallWrapper listMyChatRoomsAsync(Ids pathVars, OkHttpApiCallback<SkyListWrapper<ChatRoomData>> callback) {
		// Plural path whose response is wrapped in SkyListWrapper rather than returned as a bare
		// List.
		String url = makeRestApiPath(FUNC_CODE, "me/chatRooms");

		TypeReference<SkyListWrapper<ChatRoomData>> typeReference = new TypeReference<SkyListWrapper<ChatRoomData>>() {
		};

		return getOkHttpClient().getFG(callback, url, typeReference, pathVars);

	}

	public RestResult<SkyListWrapper<ChatRoomData>> listMyChatRoomsSync(Ids pathVars) {
		// Same GET as the async form, returned as a RestResult of the wrapper.
		String url = makeRestApiPath(FUNC_CODE, "me/chatRooms");

		TypeReference<SkyListWrapper<ChatRoomData>> typeReference = new TypeReference<SkyListWrapper<ChatRoomData>>() {
		};

		return getOkHttpClient().get(url, typeReference, pathVars);

	}

	/*
	 * Start Function me/chatRoom/{tid}
	 */

	public CallWrapper getChatRoomDataAsync(Integer tid, Ids pathVars, OkHttpApiCallback<ChatRoomData> callback) {
		// GET for one chat room; the tid is passed to makeRestApiPath separately.
		String url = makeRestApiPath(FUNC_CODE, "me/chatRoom", tid);

		TypeReference<ChatRoomData> typeReference = new TypeReference<ChatRoomData>() {
		};

		return getOkHttpClient().getFG(callback, url, typeReference, pathVars);

	}

	public RestResult<ChatRoomData> getChatRoomDataSync(Integer tid, Ids pathVars) {
		// Synchronous single chat-room fetch.
		String url = makeRestApiPath(FUNC_CODE, "me/chatRoom", tid);

		TypeReference<ChatRoomData> typeReference = new TypeReference<ChatRoomData>() {
		};

		return getOkHttpClient().get(url, typeReference, pathVars);

	}

	/*
	 * Start Function me/chatRooms
	 */

	public CallWrapper getChatRoomDataByIdAsync(TenantGetChatRoomDataByIdArgData arg, Ids pathVars, OkHttpApiCallback<ChatRoomData> callback) {
		// Shares the "me/chatRooms" path with listMyChatRoomsAsync, but POSTs an argument and
		// decodes a single ChatRoomData; only the HTTP verb separates the two endpoints.
		String url = makeRestApiPath(FUNC_CODE, "me/chatRooms");

		TypeReference<ChatRoomData> typeReference = new TypeReference<ChatRoomData>() {
		};

		return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

	}

	public RestResult<ChatRoomData> getChatRoomDataByIdSync(TenantGetChatRoomDataByIdArgData arg, Ids pathVars) {
		// Synchronous POST lookup of one chat room by the argument object.
		String url = makeRestApiPath(FUNC_CODE, "me/chatRooms");

		TypeReference<ChatRoomData> typeReference = new TypeReference<ChatRoomData>() {
		};

		return getOkHttpClient().post(url, arg, typeReference, pathVars);

	}

    public CallWrapper listTenantSiteInfoAsync(TenantListTenantSiteInfoArgData arg, Ids pathVars, OkHttpApiCallback<List<SimpleSiteInfoData>> callback) {
        // Posts the argument object and decodes a List of SimpleSiteInfoData for the callback.
        String url = makeRestApiPath(FUNC_CODE, "group/listTenantSiteInfo");

        TypeReference<List<SimpleSiteInfoData>> typeReference = new TypeReference<List<SimpleSiteInfoData>>() {
        };

        return getOkHttpClient().postFG(callback, url, arg, typeReference, pathVars);

    }

    public RestResult<List<SimpleSiteInfoData>> listTenantSiteInfoSync(TenantListTenantSiteInfoArgData arg, Ids pathVars) {
        // Same POST and list decoding, returned directly as a RestResult.
        String url = makeRestApiPath(FUNC_CODE, "group/listTenantSiteInfo");

        TypeReference<List<SimpleSiteInfoData>> typeReference = new TypeReference<List<SimpleSiteInfoData>>() {
        };

        return getOkHttpClient().post(url, arg, typeReference, pathVars);

    }
}
