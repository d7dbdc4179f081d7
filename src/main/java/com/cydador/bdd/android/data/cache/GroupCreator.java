/*
 * Builds a cache Group from either mobile group data or a tenant entity. Each source is first
 * converted to a DispGroupData by DispGroupDataCreator, and its values are then copied field by
 * field onto a new Group. The caller supplies the lastUpdatedTime stamp.
 */
package com.cydador.bdd.android.data.cache;

import com.cydador.acc.android.data.ChatAuthorityEnum;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.DispGroupDataCreator;
import com.cydador.bdd.android.util.Utils;

public class GroupCreator {
    /**
     * Every value is read from the DispGroupData made from mobData, not from mobData itself.
     * lastUpdatedTime comes from the caller, not from the source data.
     */
    public static Group create(MobDispGroupData mobData, long lastUpdatedTime) {
        DispGroupData dispData = DispGroupDataCreator.create(mobData);
        Group group = new Group();
        group.lastUpdatedTime = lastUpdatedTime;
        group.tid = dispData.getTid();
        group.did = dispData.getDid();
        group.tenantName = dispData.getTenantName();
        group.tenantType = dispData.getTenantType();
        group.tenantCode = dispData.getTenantCode();
        group.groupType = dispData.getGroupType();
        group.groupUserType = dispData.getGroupUserType();
        group.photoUrl = dispData.getPhotoUrl();
        group.photoLargeUrl = dispData.getPhotoLargeUrl();
        group.photoMediumUrl = dispData.getPhotoMediumUrl();
        group.photoSmallUrl = dispData.getPhotoSmallUrl();
        group.photoTinyUrl = dispData.getPhotoTinyUrl();
        group.starred = dispData.isStarred();
        group.description = dispData.getDescription();
        group.whoCanInvite = dispData.getWhoCanInvite();
        group.numOfMembers = dispData.getNumOfMembers();
        group.numOfPublicGrps = dispData.getNumOfPublicGrps();
        group.privacy = dispData.getPrivacy();
        group.whoCanInvite = dispData.getWhoCanInvite();
        group.autoJoin = Utils.safeGet(dispData.isAutoJoin());
        group.autoAccept = dispData.getAutoAccept();
        // ownerAppCodes gets a new String array only when the list exists. A null list leaves the
        // field as Group sets it, and an empty list gives a zero-length array.
        if (dispData.getOwnerAppCodes() != null) {
             group.ownerAppCodes = dispData.getOwnerAppCodes().toArray(new String[0]);
        }
        group.tableOid = dispData.getTableOid();
        group.isNew = dispData.isNew();
        group.pendingReqCnt = dispData.getPendingReqCnt();
        group.canPost = dispData.getCanPost();

        // setCanChat is called only for a non-null value, so a null canChat leaves the Group's own
        // initial value in place.
        ChatAuthorityEnum caEnum0 = dispData.getCanChat();
        if(null != caEnum0) {
          group.setCanChat(caEnum0);
        }
        group.groupId = dispData.getGroupId();
        group.groupIdSeatchable = dispData.getGroupIdSearchable();
        group.country = dispData.getCountry();
        group.currency = dispData.getCurrency();
        group.timezone = dispData.getTimeZone();

        // testTenant is copied in this overload only; the TenantEbo overload below does not assign
        // it.
        group.testTenant = dispData.isTestTenant();

        return group;
    }

    /**
     * Uses the same field mapping as the MobDispGroupData overload, but the DispGroupData is built
     * from a tenant entity.
     */
    public static Group create(TenantEbo ebo, long lastUpdatedTime) {
        DispGroupData dispData = DispGroupDataCreator.create(ebo);
        Group group = new Group();
        group.lastUpdatedTime = lastUpdatedTime;
        group.tid = dispData.getTid();
        group.did = dispData.getDid();
        group.tenantName = dispData.getTenantName();
        group.tenantType = dispData.getTenantType();
        group.tenantCode = dispData.getTenantCode();
        group.groupType = dispData.getGroupType();
        group.groupUserType = dispData.getGroupUserType();
        group.photoUrl = dispData.getPhotoUrl();
        group.photoLargeUrl = dispData.getPhotoLargeUrl();
        group.photoMediumUrl = dispData.getPhotoMediumUrl();
        group.photoSmallUrl = dispData.getPhotoSmallUrl();
        group.photoTinyUrl = dispData.getPhotoTinyUrl();
        group.starred = dispData.isStarred();
        group.description = dispData.getDescription();
        group.whoCanInvite = dispData.getWhoCanInvite();
        group.numOfMembers = dispData.getNumOfMembers();
        group.numOfPublicGrps = dispData.getNumOfPublicGrps();
        group.privacy = dispData.getPrivacy();
        group.whoCanInvite = dispData.getWhoCanInvite();
        group.autoJoin = Utils.safeGet(dispData.isAutoJoin());
        group.autoAccept = dispData.getAutoAccept();
        if (dispData.getOwnerAppCodes() != null) {
             group.ownerAppCodes = dispData.getOwnerAppCodes().toArray(new String[0]);
        }
        group.tableOid = dispData.getTableOid();
        group.isNew = dispData.isNew();
        group.pendingReqCnt = dispData.getPendingReqCnt();
        group.canPost = dispData.getCanPost();
        // canChat goes to setCanChat as returned, null included, with no null check as in the
        // other overload.
        group.setCanChat(dispData.getCanChat());
        group.groupId = dispData.getGroupId();
        group.groupIdSeatchable = dispData.getGroupIdSearchable();
        group.country = dispData.getCountry();
        group.currency = dispData.getCurrency();
        group.timezone = dispData.getTimeZone();

        return group;
    }
}
