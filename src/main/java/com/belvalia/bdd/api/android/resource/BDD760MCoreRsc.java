/*
 * Client calls for four chat-related operations in the BDD760M group, built on UserRsc. Each has
 * an asynchronous form, which passes a callback to putFG and returns a CallWrapper, and a blocking
 * form, which calls put and returns a RestResult. Both forms build their path with makeRestApiPath
 * from the group literal and an operation name and forward the caller's Ids. List replies arrive
 * inside a SkyListWrapper and are decoded through a TypeReference that keeps the element type.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.ReadData;
import com.belvalia.bdd.api.android.data.TenantExtGetChatRoomDataByIdArgData;
import com.belvalia.bdd.api.android.data.TenantExtListMyChatMsgReadersArgData;
import com.belvalia.bdd.api.android.data.TenantExtListMyChatMsgUnreadersArgData;
import com.cydador.acc.android.data.ChatRoomData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD760MCoreRsc extends UserRsc {
    protected static final String PAGE_ID_Custom760M1 = "Custom760M1";

    /**
     * Equals the literal passed to each makeRestApiPath call below; the paths do not read this
     * constant.
     */
    public static final String FUNC_CODE = "BDD760M";
    public static final String ADOPTED_FUNC_CODE = "BDD760M";


    public BDD760MCoreRsc(Context context) {
        super(context);
    }

    /**
     * List My Chat Rooms.
     */
    public CallWrapper listMyChatRoomsAsync(
      Ids ids,
      OkHttpApiCallback<SkyListWrapper<ChatRoomData>> callback){

        // This is the only operation here that takes no argument object.
        String apiPath = makeRestApiPath("BDD760M", "listMyChatRooms");

        TypeReference<SkyListWrapper<ChatRoomData>> typeRef = new TypeReference<SkyListWrapper<ChatRoomData>>() {};
        // A null body is passed because the caller supplies no argument; only the Ids travel with
        // the request.
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            null,
            typeRef,
            ids);

    }

    /**
     * List My Chat Rooms.
     */
    public RestResult<SkyListWrapper<ChatRoomData>> listMyChatRoomsSync(
            Ids ids) {

        String apiPath = makeRestApiPath("BDD760M", "listMyChatRooms");

        TypeReference<SkyListWrapper<ChatRoomData>> typeRef = new TypeReference<SkyListWrapper<ChatRoomData>>() {};
        // Sends a null body, like the asynchronous form, so both forms issue the same request.
        return getOkHttpClient().put(
            apiPath,
            null,
            typeRef,
            ids);
    }

    /**
     * Get Chat Room Data By Id.
     */
    public CallWrapper getChatRoomDataByIdAsync(
            TenantExtGetChatRoomDataByIdArgData data,
            Ids ids,
            OkHttpApiCallback<ChatRoomData> callback) {

        // The reply decodes into a single ChatRoomData, the same element type that listMyChatRooms
        // returns inside its wrapper.
        String apiPath = makeRestApiPath("BDD760M", "getChatRoomDataById");

        TypeReference<ChatRoomData> typeRef = new TypeReference<ChatRoomData>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    /**
     * Get Chat Room Data By Id.
     */
    public RestResult<ChatRoomData> getChatRoomDataByIdSync(
            TenantExtGetChatRoomDataByIdArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD760M", "getChatRoomDataById");

        TypeReference<ChatRoomData> typeRef = new TypeReference<ChatRoomData>() {};
        return getOkHttpClient().put(
            apiPath,
            data,
            typeRef,
            ids);
    }

    /**
     * List My Chat Msg Readers.
     */
    public CallWrapper listMyChatMsgReadersAsync(
            TenantExtListMyChatMsgReadersArgData data,
            Ids ids,
            OkHttpApiCallback<SkyListWrapper<ReadData>> callback) {

        String apiPath = makeRestApiPath("BDD760M", "listMyChatMsgReaders");

        // ReadData is shared by the readers and unreaders operations, so both decode the same list
        // shape.
        TypeReference<SkyListWrapper<ReadData>> typeRef = new TypeReference<SkyListWrapper<ReadData>>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    /**
     * List My Chat Msg Readers.
     */
    public RestResult<SkyListWrapper<ReadData>> listMyChatMsgReadersSync(
            TenantExtListMyChatMsgReadersArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD760M", "listMyChatMsgReaders");

        TypeReference<SkyListWrapper<ReadData>> typeRef = new TypeReference<SkyListWrapper<ReadData>>() {};
        return getOkHttpClient().put(
            apiPath,
            data,
            typeRef,
            ids);
    }

    /**
     * List My Chat Msg Unreaders.
     */
    public CallWrapper listMyChatMsgUnreadersAsync(
            TenantExtListMyChatMsgUnreadersArgData data,
            Ids ids,
            OkHttpApiCallback<SkyListWrapper<ReadData>> callback) {

        // The request differs from listMyChatMsgReaders only by its argument class and path
        // segment; the reply type is the same.
        String apiPath = makeRestApiPath("BDD760M", "listMyChatMsgUnreaders");

        TypeReference<SkyListWrapper<ReadData>> typeRef = new TypeReference<SkyListWrapper<ReadData>>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    /**
     * List My Chat Msg Unreaders.
     */
    public RestResult<SkyListWrapper<ReadData>> listMyChatMsgUnreadersSync(
            TenantExtListMyChatMsgUnreadersArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD760M", "listMyChatMsgUnreaders");

        TypeReference<SkyListWrapper<ReadData>> typeRef = new TypeReference<SkyListWrapper<ReadData>>() {};
        // Uses the same path and TypeReference as the asynchronous form, so both forms decode into
        // the same SkyListWrapper of ReadData.
        return getOkHttpClient().put(
            apiPath,
            data,
            typeRef,
            ids);
    }
}
