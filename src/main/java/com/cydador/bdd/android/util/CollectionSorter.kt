package com.cydador.bdd.android.util

import com.ralvovo.ama.data.IRosterData
import org.slf4j.Logger

/**
 * Orders roster lists: the members named in an order list come first, in that order, and the
 * others follow by display name, blank names last.
 */
object CollectionSorter {
    private val logger: Logger by lazy(CollectionSorterLoggerProvider)

    @JvmStatic
    fun sortRosterData(data: List<IRosterData>, order: List<String>?): List<IRosterData> {
        val startTime = System.currentTimeMillis()
        val indexMap = HashMap<String, Int>()
        order?.forEachIndexed { index, uid ->
            if (!indexMap.containsKey(uid)) indexMap[uid] = index
        }

        val (ordered, others) = data.partition { indexMap.containsKey(it.uid) }
        val result = ordered.sortedBy { indexMap[it.uid] } +
                others.sortedWith(CollectionSorterNullsLastComparator<IRosterData> { it.displayUserName })

        logger.debug("sortRosterData(), size: ${data.size}, ordered: ${ordered.size}, spent: ${System.currentTimeMillis() - startTime} ms")
        return result
    }
}
