/*
 * Client-side wrappers for the BDD704M notification endpoints, where each operation comes as an
 * async method that hands a callback to the shared HTTP client and a sync method whose caller
 * waits for a RestResult. Both forms of an operation build the same path with makeRestApiPath and
 * give the client a Jackson TypeReference, so the response body is read into the matching generic
 * wrapper type. The only state used is the client and path helper inherited through
 * NotificationRsc. Operations differ only in HTTP verb, argument type and response type.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.KeyData;
import com.belvalia.bdd.api.android.data.NotificationCountUnreadArgData;
import com.belvalia.bdd.api.android.data.NotificationCreateMentionsArgData;
import com.belvalia.bdd.api.android.data.NotificationListAttentionsArgData;
import com.belvalia.bdd.api.android.data.NotificationListMentionsArgData;
import com.belvalia.bdd.api.android.data.NotificationListNotificationArgData;
import com.belvalia.bdd.api.android.data.NotificationReadNotificationArgData;
import com.belvalia.bdd.api.android.data.NotificationRemindArgData;
import com.belvalia.bdd.api.android.data.UnreadNotifInfoData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Notification Rest API.
 */
public class BDD704MCoreRsc extends NotificationRsc {

    /**
     * Both codes hold the same value, but the endpoint paths below spell out the literal instead
     * of reading either constant, so changing these does not move the URLs.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD704M";
    public static final String FUNC_CODE = "BDD704M";

    protected static final String PAGE_ID_Custom704M1 = "Custom704M1";

    /**
     * The Context is only forwarded up the superclass chain, which supplies the client and path
     * helper every method here calls.
     */
    public BDD704MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Posts the argument to countUnread, and the callback receives the body read as a
     * SkyObjWrapper holding an Integer.
     */
    public CallWrapper countUnreadAsync(NotificationCountUnreadArgData inDTO, Ids ids, OkHttpApiCallback<SkyObjWrapper<Integer>> cb) {
        String url = makeRestApiPath("BDD704M", "countUnread");

        // The trailing {} creates an anonymous subclass, which is how Jackson's abstract
        // TypeReference keeps SkyObjWrapper<Integer> at runtime despite erasure.
        TypeReference<SkyObjWrapper<Integer>> typeToken = new TypeReference<SkyObjWrapper<Integer>>() {};

        return this.getOkHttpClient().postFG(cb, url, inDTO, typeToken, ids);
    }

    /**
     * Twin of countUnreadAsync with the same path, POST verb and result type, but the caller waits
     * for a RestResult instead of getting a callback.
     */
    public RestResult<SkyObjWrapper<Integer>> countUnreadSync(NotificationCountUnreadArgData inDTO, Ids ids) {
        String url = makeRestApiPath("BDD704M", "countUnread");

        TypeReference<SkyObjWrapper<Integer>> typeToken = new TypeReference<SkyObjWrapper<Integer>>() {};

        return this.getOkHttpClient().post(url, inDTO, typeToken, ids);
    }

    /**
     * Unlike the other operations, this one takes no argument object and uses GET, so only Ids
     * goes with the request.
     */
    public CallWrapper listAllNotifUnreadCountsAsync(Ids ids, OkHttpApiCallback<SkyListWrapper<UnreadNotifInfoData>> cb) {
        String url = makeRestApiPath("BDD704M", "listAllNotifUnreadCounts");

        TypeReference<SkyListWrapper<UnreadNotifInfoData>> typeToken = new TypeReference<SkyListWrapper<UnreadNotifInfoData>>() {};

        return this.getOkHttpClient().getFG(cb, url, typeToken, ids);
    }

    public RestResult<SkyListWrapper<UnreadNotifInfoData>> listAllNotifUnreadCountsSync(Ids ids) {
        String url = makeRestApiPath("BDD704M", "listAllNotifUnreadCounts");

        TypeReference<SkyListWrapper<UnreadNotifInfoData>> typeToken = new TypeReference<SkyListWrapper<UnreadNotifInfoData>>() {};

        return this.getOkHttpClient().get(url, typeToken, ids);
    }

    /**
     * listNotification is POSTed while listMentions and listAttentions use PUT, and each
     * async/sync pair must keep its twin's verb because both hit the same path.
     */
    public CallWrapper listNotificationAsync(NotificationListNotificationArgData inDTO, Ids ids, OkHttpApiCallback<SkyListWrapper<NotifyData>> cb) {
        String url = makeRestApiPath("BDD704M", "listNotification");

        TypeReference<SkyListWrapper<NotifyData>> typeToken = new TypeReference<SkyListWrapper<NotifyData>>() {};

        return this.getOkHttpClient().postFG(cb, url, inDTO, typeToken, ids);
    }

    public RestResult<SkyListWrapper<NotifyData>> listNotificationSync(NotificationListNotificationArgData inDTO, Ids ids) {
        String url = makeRestApiPath("BDD704M", "listNotification");

        TypeReference<SkyListWrapper<NotifyData>> typeToken = new TypeReference<SkyListWrapper<NotifyData>>() {};

        return this.getOkHttpClient().post(url, inDTO, typeToken, ids);
    }

    /**
     * Sent with PUT although it only lists, and it returns the same SkyListWrapper<NotifyData>
     * shape as listNotification.
     */
    public CallWrapper listMentionsAsync(NotificationListMentionsArgData inDTO, Ids ids, OkHttpApiCallback<SkyListWrapper<NotifyData>> cb) {
        String url = makeRestApiPath("BDD704M", "listMentions");

        TypeReference<SkyListWrapper<NotifyData>> typeToken = new TypeReference<SkyListWrapper<NotifyData>>() {};

        return this.getOkHttpClient().putFG(cb, url, inDTO, typeToken, ids);
    }

    public RestResult<SkyListWrapper<NotifyData>> listMentionsSync(NotificationListMentionsArgData inDTO, Ids ids) {
        String url = makeRestApiPath("BDD704M", "listMentions");

        TypeReference<SkyListWrapper<NotifyData>> typeToken = new TypeReference<SkyListWrapper<NotifyData>>() {};

        return this.getOkHttpClient().put(url, inDTO, typeToken, ids);
    }

    public CallWrapper listAttentionsAsync(NotificationListAttentionsArgData inDTO, Ids ids, OkHttpApiCallback<SkyListWrapper<NotifyData>> cb) {
        String url = makeRestApiPath("BDD704M", "listAttentions");

        TypeReference<SkyListWrapper<NotifyData>> typeToken = new TypeReference<SkyListWrapper<NotifyData>>() {};

        return this.getOkHttpClient().putFG(cb, url, inDTO, typeToken, ids);
    }

    public RestResult<SkyListWrapper<NotifyData>> listAttentionsSync(NotificationListAttentionsArgData inDTO, Ids ids) {
        String url = makeRestApiPath("BDD704M", "listAttentions");

        TypeReference<SkyListWrapper<NotifyData>> typeToken = new TypeReference<SkyListWrapper<NotifyData>>() {};

        return this.getOkHttpClient().put(url, inDTO, typeToken, ids);
    }

    /**
     * Posts a KeyData instead of a dedicated argument object and expects a bare JSON array of
     * strings rather than a SkyListWrapper, hence List<String>.
     */
    public CallWrapper listRemindeeAsync(KeyData keyData, Ids ids, OkHttpApiCallback<List<String>> cb) {
        String url = makeRestApiPath("BDD704M", "listRemindee");

        TypeReference<List<String>> typeToken = new TypeReference<List<String>>() {};

        return this.getOkHttpClient().postFG(cb, url, keyData, typeToken, ids);
    }

    public RestResult<List<String>> listRemindeeSync(KeyData keyData, Ids ids) {
        String url = makeRestApiPath("BDD704M", "listRemindee");

        TypeReference<List<String>> typeToken = new TypeReference<List<String>>() {};

        return this.getOkHttpClient().post(url, keyData, typeToken, ids);
    }

    /**
     * No body is expected back, so the callback is typed Void, while remindSync asks for
     * Object.class and returns RestResult<Object>.
     */
    public CallWrapper remindAsync(NotificationRemindArgData notificationRemindArgData, Ids ids, OkHttpApiCallback<Void> cb) {
        String url = makeRestApiPath("BDD704M", "remind");

        TypeReference<Void> typeToken = new TypeReference<Void>() {};

        return this.getOkHttpClient().postFG(cb, url, notificationRemindArgData, typeToken, ids);
    }

    public RestResult<Object> remindSync(NotificationRemindArgData notificationRemindArgData, Ids ids) {
        String url = makeRestApiPath("BDD704M", "remind");

        return this.getOkHttpClient().post(url, notificationRemindArgData, Object.class, ids);
    }

    /**
     * Uses PUT, and like remind the async form declares Void while the sync form uses Object.
     */
    public CallWrapper readNotificationAsync(NotificationReadNotificationArgData inDTO, Ids ids, OkHttpApiCallback<Void> cb) {
        String url = makeRestApiPath("BDD704M", "readNotification");

        TypeReference<Void> typeToken = new TypeReference<Void>() {};

        return this.getOkHttpClient().putFG(cb, url, inDTO, typeToken, ids);
    }

    public RestResult<Object> readNotificationSync(NotificationReadNotificationArgData inDTO, Ids ids) {
        String url = makeRestApiPath("BDD704M", "readNotification");

        return this.getOkHttpClient().put(url, inDTO, Object.class, ids);
    }

    /**
     * Creates mentions with PUT and expects no typed response body.
     */
    public CallWrapper createMentionsAsync(NotificationCreateMentionsArgData inDTO, Ids ids, OkHttpApiCallback<Void> cb) {
        String url = makeRestApiPath("BDD704M", "createMentions");

        TypeReference<Void> typeToken = new TypeReference<Void>() {};

        return this.getOkHttpClient().putFG(cb, url, inDTO, typeToken, ids);
    }

    public RestResult<Object> createMentionsSync(NotificationCreateMentionsArgData inDTO, Ids ids) {
        String url = makeRestApiPath("BDD704M", "createMentions");

        return this.getOkHttpClient().put(url, inDTO, Object.class, ids);
    }

    //class BDD704MCoreRsc
}
