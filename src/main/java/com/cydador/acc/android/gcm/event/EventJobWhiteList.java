/*
 * Decides which event notifications may enter the event job queue, using a fixed list of event ids
 * built once when the class loads.
 */
package com.cydador.acc.android.gcm.event;

import com.cydador.acc.android.notification.EventGroup;
import com.ralvovo.ama.data.NotifyData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class EventJobWhiteList {

    /**
     * Membership is tested by a linear scan of this list.
     */
    private static List<Integer> eventWhiteList = new ArrayList<>();

    static {
        eventWhiteList.add(2002);//團體邀請或通知
        eventWhiteList.add(2950);//同步新群組(可能也會包含申請時直接可進入的群)
        eventWhiteList.add(2952);//更新service_id
        eventWhiteList.add(2954);//同步個人群組缺圖資料
        eventWhiteList.add(2957);//同步個人帳號與群組關聯
        eventWhiteList.add(2958);//取得成員昵稱
        eventWhiteList.add(2959);//同步成員與其對應資料

        eventWhiteList.add(2965);//新增群組後訂閱新群組gpn
        eventWhiteList.add(2971);//更新群組未讀好友通訊錄日期
        eventWhiteList.add(2981);//新增成員到群組
        eventWhiteList.add(2982);//更新成員到群組
        eventWhiteList.add(2983);//解散群組
        eventWhiteList.add(2984);//內部成員後移除
        eventWhiteList.add(2987);//更新群組成員暱稱

        eventWhiteList.add(3001);//更新作業流程狀態
        eventWhiteList.add(3002);//加入群組
        eventWhiteList.add(3005);//拒絕申請加入群組
        eventWhiteList.add(3006);//被移除群組
        eventWhiteList.add(3007);//離開群組
        eventWhiteList.add(3008);//同步相同domain成員
        eventWhiteList.add(3009);//刷新群組成員相對應的ReferenceDataDisplayName
        eventWhiteList.add(3011);//群組加入申請
        eventWhiteList.add(3012);//群組邀請加入
        eventWhiteList.add(3013);//拒絕邀請
        eventWhiteList.add(3014);//拒絕加入
        eventWhiteList.add(3016);//移除自動關聯群組(部門關聯群組)

        eventWhiteList.add(7726);//修改網路電話撥打記錄已讀

        eventWhiteList.add(11810);//刪除聊天訊息
        eventWhiteList.add(11811);//持續未讀刪除時更新JabberApiTag
        eventWhiteList.add(14150);//關注串接更新事件
        eventWhiteList.add(14151);//主動標示已讀後續動作

        // Adds every id of the red-dot event group to the same list.
        eventWhiteList.addAll(Arrays.asList(EventGroup.GroupRedDot.getEventList()));
    }

    /**
     * Event and GroupEvent notifications pass whatever their id, as does one without an id;
     * otherwise the id must be listed. Example: a notification of another type with id 2002
     * passes, one with an unlisted id does not. notifyData must be non-null.
     */
    static boolean isInEventWhiteList(NotifyData notifyData) {
        return notifyData.getType() == NotifyData.NotifTypeEnum.Event
            || notifyData.getType() == NotifyData.NotifTypeEnum.GroupEvent
            || notifyData.getEventId() == null
            || eventWhiteList.contains(notifyData.getEventId());
    }
}
