package com.cydador.acc.android.notification;

import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.StringUtil;

/**
 * Reads the parameters of a device event, which travel as strings in the notifParams of its
 * NotifyData. Every getter returns null when the event has no such parameter.
 */
public class DeviceEvent {

    private DeviceEvent() {
    }

    public static String getUid(NotifyData data) {
        return data.getNotifParamValue("uid");
    }

    /**
     * @return the user oid of the event, or null when it has none; a value that is not a number
     *         throws NumberFormatException
     */
    public static Integer getUserOid(NotifyData data) {
        String value = data.getNotifParamValue("userOid");
        return StringUtil.isEmpty(value) ? null : Integer.valueOf(value);
    }

    /**
     * The domain id given as a parameter; NotifyData.did is the one the event was sent for.
     */
    public static String getDid(NotifyData data) {
        return data.getNotifParamValue("did");
    }

    public static String getUserNickname(NotifyData data) {
        return data.getNotifParamValue("userNickname");
    }

    public static String getUserPhotoUrl(NotifyData data) {
        return data.getNotifParamValue("userPhotoUrl");
    }

    public static String getUserLargePhotoUrl(NotifyData data) {
        return data.getNotifParamValue("userPhotoLargeUrl");
    }

    public static String getUserTeamName(NotifyData data) {
        return data.getNotifParamValue("userTeamName");
    }

    public static String getAppCode(NotifyData data) {
        return data.getNotifParamValue("appCode");
    }

    public static String getAppIconUrl(NotifyData data) {
        return data.getNotifParamValue("appIconUrl");
    }

    public static String getAppSvgIconUrl(NotifyData data) {
        return data.getNotifParamValue("appSvgIconUrl");
    }

    /**
     * The unread count of the chat rooms (event 2914), as text.
     */
    public static String getUnreadCount(NotifyData data) {
        return data.getNotifParamValue("unreadCount");
    }

    /**
     * The count of the event when it carries no unread count, as text.
     */
    public static String getCount(NotifyData data) {
        return data.getNotifParamValue("count");
    }

    public static String getUuid(NotifyData data) {
        return data.getNotifParamValue(NotifyData.ParamsKey.UUID);
    }

    /**
     * Events about an app (tool) of a group, whose text is formatted with the app name: 2958 and
     * 2959, which carry the appCode.
     */
    public static boolean isAppNotifEvent(Integer eventId) {
        return eventId != null && (eventId == 2958 || eventId == 2959);
    }
}
