/*
 * Supplies "@" mention candidates for one group. A my-moment group lists the buddies of the
 * domain, a buddy group lists nobody, and any other group lists its locally cached members. Only
 * groups of neither kind may be searched remotely by display name. Every query must start with
 * "@", the leading "@" is stripped before matching, and results are capped at 100.
 */
package com.ralvovo.ama.provider

import android.content.Context
import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.belvalia.bdd.api.android.data.TenantUserMapExtSearchUserInGroupArgData
import com.belvalia.bdd.api.android.resource.BDD899MRsc
import com.cydador.acc.android.data.chat.Domain
import com.cydador.bdd.android.data.cache.BuddyDao
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.data.cache.MemberDao
import com.cydador.bdd.android.data.cache.MemberDao_
import com.cydador.bdd.android.imageloader.source.UserPhotoSource
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.util.MemberDisplayRetriever
import com.cydador.common.android.widget.mention.MentionUtils
import com.cydador.common.android.widget.mention.TagPerson
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.http.RestRscHolder

/**
 * To provide mention data.
 * <br>For my moment or a buddy group the group is searched locally; a buddy group offers no members.
 */
class BDDMentionDataProvider @AnyThread constructor(context: Context, tid: String, val did: String)
  : BaseSearchProvider<TagPerson>(context, tid, true, true) {

  private val memberDao: MemberDao by lazy { MemberDao_.getInstance_(context) }
  private val domainDao: DomainDao by lazy { DomainDao }
  private val buddyDao: BuddyDao by lazy { BuddyDao_.getInstance_(context) }
  private val domain: Domain? by lazy { domainDao.queryDomainByDid(did) }
  /**
   * This is true when tid equals the domain's account group tid ignoring case, or belongs to a
   * buddy's account. When the domain is null, only the buddy check can make it true.
   */
  private val isMyMoment: Boolean by lazy {
    tid.equals(domain?.accountGroupTid, ignoreCase = true) || buddyDao.isBuddyByAccountTid(tid)
  }
  private val isBuddyGroup: Boolean by lazy { buddyDao.isBuddyGroup(tid) }

  private val maxItemCount: Int

  init {
    // This reads both lazy flags, so the DAOs are queried during construction. Remote search is
    // allowed only for groups that are neither my moment nor a buddy group.
    supportBigGroup = !(isMyMoment || isBuddyGroup)
    // When big-group mode is off, the local list is prepared right away, during construction.
    if (!useBigGroup) {
      prepare()
    }
    maxItemCount = 100
  }

  @WorkerThread
  override fun prepareFullSmallGroupData(): MutableList<TagPerson> {
    return when {
      this.isMyMoment -> {
        // Each buddy becomes an "@"-prefixed tag person with a tiny photo, and the list is sorted
        // by TagPerson's own ordering.
        buddyDao.queryForAllForCurrentDomain(this.did).map {
          TagPerson("@" + it.displayName, it.buddyUserUid, "", this.tid
              , UserPhotoSource(it.buddyUserUid, this.did, ImageSizeEnum.Tiny).toUri())
        }.sorted().toMutableList()
      }
      this.isBuddyGroup -> {
        // A buddy group offers no members, so mentions there never match anyone.
        mutableListOf()
      }
      else -> {
        memberDao.getAllTagPersonByTid(this.tid, MentionUtils.TagPersonRowMapper(this.tid)).sorted().toMutableList()
      }
    }
  }

  @WorkerThread
  override fun filterSmallGroupData(constraintSeq: String): MutableList<TagPerson> {
    // For example, "ann" returns nothing while "@ann" is filtered.
    if (!constraintSeq.startsWith("@")) {
      return mutableListOf()
    }
    // This keeps the first 100 matches in the order the base filter returns them.
    return super.filterSmallGroupData(constraintSeq).take(maxItemCount).toMutableList()
  }

  @WorkerThread
  override fun filterBigGroupData(constraintSeq: String): MutableList<TagPerson> {
    if (!constraintSeq.startsWith("@")) {
      return mutableListOf()
    }
    val rsc = RestRscHolder.getObjectMap(BDD899MRsc::class.java)
    val argData = TenantUserMapExtSearchUserInGroupArgData()
    argData.tid = this.tid
    // For example, "@ann" is sent as "ann".
    argData.userDispName = this.parseConstraint(constraintSeq)
    argData.pageSize = maxItemCount
    val ids = Ids().tid(this.tid)
    val result = rsc.searchUserInGroupSync(argData, ids)
    if (result.isSuccess) {
      // Display names are corrected in one batch before being turned into tag persons.
      val list = MemberDisplayRetriever.batchFixMemberDisplayName(this.did, result.entity.list, true)
      return list.mapTo(arrayListOf()) { TagPerson("@${it.displayUserName}", it.displayUid, "", this.tid, it.displayPhotoUrl) }
                                               .toMutableList()
    } else {
      // A failed search yields an empty list and raises no error.
      return mutableListOf()
    }
  }

  @AnyThread
  override fun passedFilter(data: TagPerson, constraintSeq: String): Boolean {
    // This is a case-insensitive substring test; "@an" becomes "an", which matches the name "@Ann
    // Lee".
    return data.name.contains(this.parseConstraint(constraintSeq), true)
  }

  @AnyThread
  private fun parseConstraint(constraintSeq: String): String {
    // Only one leading "@" is removed, so "@@a" becomes "@a".
    return if (constraintSeq.startsWith("@")) {
      constraintSeq.substring(1)
    } else {
      constraintSeq
    }
  }
}
