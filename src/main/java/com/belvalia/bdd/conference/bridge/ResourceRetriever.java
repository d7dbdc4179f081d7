/*
 * Declares the lookups the conference code asks the host app for: member counts, photos and names,
 * group names, and the ConferenceInfo built for an action, caller and callees.
 */
package com.belvalia.bdd.conference.bridge;

import com.belvalia.bdd.conference.service.ConferenceManager;

public interface ResourceRetriever {

    int getTenantMemberCount(String tenantId);

    String getMemberPhoto(String tenantId, String pnumber);
    String getMemberName(String tenantId, String pnumber);

    String getGroupName(String groupCode);

    ConferenceManager.ConferenceInfo retrieveConferenceInfo(ConferenceManager.Action action, String tenantId, String myCuid, String[] callee);
}
