/*
 * Fills in each member record's display name and display photo URI in place, then returns the same
 * list or a newly sorted copy. batchFixMemberDisplayName looks up the team-name setting for the
 * domain once, then sets the fields on every item and runs the optional patch.
 * sortMemberDisplayData orders the records alphabetically by display name. The input records are
 * changed even when sorting returns a new list.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.imageloader.source.LetterAvatarOidSource
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource
import com.cydador.bdd.android.imageloader.source.MemberPhotoUrlSource
import com.cydador.bdd.android.provider.DomainDao
import com.ralvovo.ama.data.IMemberDisplayData
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.util.AlphabeticalComparator
import com.ralvovo.ama.util.isNotNullOrBlank
import org.slf4j.LoggerFactory

object MemberDisplayRetriever {
    private val logger by lazy { LoggerFactory.getLogger(MemberDisplayRetriever::class.java) }
    private val domainDao by lazy { DomainDao }

    @JvmOverloads
    fun <T : IMemberDisplayData> batchFixMemberDisplayName(did: String, dataList : List<T>, sort : Boolean, patch : ((T) -> Unit)? = null) : List<T> {
        val start = System.currentTimeMillis()
        // This is read once before the loop, so every item in the batch uses the same setting.
        val supportTeamName = domainDao.isTeamNameEnabled(did)
        val displayInfoStart = System.currentTimeMillis()
        dataList.forEach { data ->
            // Compute display info
            data.displayUserName = when {
                // A null or blank team name falls back to userName, and a null userName gives "".
                supportTeamName && data.teamName.isNotNullOrBlank() -> data.teamName
                else -> data.userName
            } ?: ""
            // This must run after displayUserName is set, because letter avatars are drawn from
            // it. For example, if photoUrl is null and displayUid is "u1", the result is a tiny
            // letter avatar for "u1".
            data.displayPhotoUrl = data.photoUrl?.let { MemberPhotoUrlSource(it).toUri() }
                ?: data.displayUid?.let { LetterAvatarSource(it, data.displayUserName, ImageSizeEnum.Tiny).toUri() }
                ?: data.displayOid?.let { LetterAvatarOidSource(it, data.displayUserName, ImageSizeEnum.Tiny).toUri() }
                ?: ""
            // The patch sees the computed fields and may overwrite them, and any later sort uses
            // whatever displayUserName it leaves.
            patch?.invoke(data)
        }
        logger.debug("Compute display info spent: ${System.currentTimeMillis()-displayInfoStart}ms")

        logger.debug("batchFixMemberDisplayName() total spent ${System.currentTimeMillis()-start}ms, ${dataList.size} items")

        // When sort is false, the caller gets back the same list instance.
        return when (sort) {
            true -> sortMemberDisplayData(dataList)
            else -> dataList
        }
    }

    fun <T : IMemberDisplayData> sortMemberDisplayData(dataList : List<T>) : List<T> {

        val start = System.currentTimeMillis()
        val comparator: Comparator<String?> = AlphabeticalComparator.getInstance()
        // sortedWith is stable, so equal names keep their input order.
        val result = dataList.sortedWith(Comparator { o1, o2 -> comparator.compare(o1.displayUserName, o2.displayUserName) })
        logger.debug("sortMemberDisplayData() spent ${System.currentTimeMillis()-start}ms")
        return result
    }
}
