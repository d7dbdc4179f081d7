package com.cydador.acc.android.notification;

import java.util.Arrays;
import java.util.List;

/**
 * Device event ids that are handled alike. A receiver can be registered for a whole group
 * (DeviceEventBroadcastUtil.register), and the event queue batches the events of a group together.
 *
 * <ul>
 * <li>MemberLeftGroup: a member left a group, was removed from it, the group was dissolved, or the
 * automatic (department) group link was removed: 2983, 3006, 3007, 3016.</li>
 * <li>MemberLeftDomain: a member (uid) left the domain: 11881.</li>
 * <li>GroupRedDot, NewServiceItem: the ids of these groups are not named anywhere in the app, so
 * they hold none until the server's event catalogue gives them.</li>
 * </ul>
 */
public enum EventGroup {
    MemberLeftGroup(2983, 3006, 3007, 3016),
    MemberLeftDomain(11881),
    GroupRedDot(),
    NewServiceItem();

    private final Integer[] eventList;

    EventGroup(Integer... eventList) {
        this.eventList = eventList;
    }

    public Integer[] getEventList() {
        return eventList.clone();
    }

    public boolean contains(Integer eventId) {
        if (eventId == null) {
            return false;
        }
        List<Integer> ids = Arrays.asList(eventList);
        return ids.contains(eventId);
    }
}
