/*
 * Loads the phone's contacts, matches them against the server and hands the result to the shared
 * contacts list, with matched members ahead of non-users. startLoading asks for contact access.
 * Once access is allowed, it shows the refresh state, disables search and calls bgLoad. bgLoad
 * reads the contact property, groups and sorts the matches and passes them to onLoadingComplete.
 * The contact property makes the whole server round trip on every read, so each load reads it only
 * once.
 */
package com.cydador.bdd.android.ui

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.ContactDomainMbrStatusData
import com.belvalia.bdd.api.android.data.CountryEnum
import com.belvalia.bdd.api.android.data.DomainMbrStatusEnum
import com.belvalia.bdd.api.android.data.UserExtContactMatchArgData
import com.belvalia.bdd.api.android.resource.BDD757MRsc
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.SkyListWrapper
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.CountryUtils
import com.ralvovo.ama.util.SkyServiceUtil
import com.ralvovo.ama.util.permission.ContactRequestType
import com.ralvovo.ama.util.permission.OnPermCheckCallback
import com.ralvovo.ama.util.permission.PermissionCheckUtil
import com.ralvovo.ama.util.permission.PermissionType

import java.util.ArrayList
import java.util.Collections

import org.slf4j.LoggerFactory

open class BDDCustom757MDomainInviteContactsFragment : BDDAbstractContactsFragment() {
    private val logger = LoggerFactory.getLogger(BDDCustom757MDomainInviteContactsFragment::class.java)

    /**
     * Builds the match request from local contacts and sends it through contactMatchSync. Returns
     * the server's list, or null when the entity or its list is null.
     */
    private val contact: List<ContactDomainMbrStatusData>?
        get() {
            val list = ContactsUtil.getrContacts(activity!!, ContactsUtil.ContactTypeEnum.BOTH)
            val did = Ids().did(currentDid)

            val data = UserExtContactMatchArgData()
            data.contactList = list

            val strCountry = CountryUtils.getSimCardCountryIso(app)
            try{
                // The SIM country ISO is upper-cased to find a CountryEnum constant, so "de"
                // becomes DE. A code with no constant throws; that is logged and the country is
                // left unset, and the request is still sent.
                data.country = strCountry.toUpperCase().let{ CountryEnum.valueOf(it) }
            } catch (e: Exception) {
                logger.warn("", e)
            }

            val result = RestRscHolder.getObjectMap(BDD757MRsc::class.java).contactMatchSync(data, did).getEntity() as SkyListWrapper<ContactDomainMbrStatusData>?
            val cList = result?.list
            if (cList != null) {
                val it = cList.iterator()
                while (it.hasNext()) {
                    val contact = it.next()
                    // Drop the current user; other matches take the photo of their phone contact
                    if (contact.userOid != null && contact.userOid == bam!!.userOid.toInt()) {
                        it.remove()
                    } else {
                        // itemNo is an index into the local list sent in the request, so a match
                        // with itemNo 3 takes the photo of list[3].
                        val photoUrl = list[contact.itemNo!!.toInt()].photoUrl
                        contact.userPhotoUrl = photoUrl
                    }
                }
            }
            return cList
        }

    override fun startLoading() {
        PermissionCheckUtil.checkWithAlert(activity!!, object: OnPermCheckCallback() {
            override fun onAllowed() {
                pdrListView!!.showRefresh()
                searchView!!.setEnabled(false)
                bgLoad()
            }
        }, ContactRequestType.ForUploadContact, PermissionType.ACCESS_CONTACTS);
    }

    override fun bgLoad() {
        try {
            var contactList = contact
            if (contactList == null) {
                contactList = ArrayList()
            }

            val nearPeople: MutableList<ContactWrapper> = ArrayList()
            val buddiesAll: MutableList<ContactWrapper> = ArrayList()
            for (info in contactList) {
                val status = info.domainMbrStatus
                // NotUser entries go to the second group and every other status goes to the first.
                // Each group is sorted by comparator on its own before the two are joined.
                if (status == DomainMbrStatusEnum.NotUser) {
                    buddiesAll.add(ContactWrapper(info))
                } else {
                    nearPeople.add(ContactWrapper(info))
                }
            }

            Collections.sort(nearPeople, comparator)
            Collections.sort(buddiesAll, comparator)

            val result = ArrayList<ContactWrapper>()
            result.addAll(nearPeople)
            result.addAll(buddiesAll)

            onLoadingComplete(result)
        } catch (e: RestException) {
            SkyServiceUtil.handleException(activity, e)
            // Both failure paths still call onLoadingComplete, with null in place of a list.
            onLoadingComplete(null)
        } catch (e: Throwable) {
            logger.error("", e)
            onLoadingComplete(null)
        }

    }

    override fun getEmptyPageHint() = getString(R.string.bdd_system_common_empPageContent_noResult)
}
