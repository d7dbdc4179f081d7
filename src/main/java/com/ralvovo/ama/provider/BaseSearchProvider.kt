/*
 * Keeps the searchable items of one group id in three maps and turns typed constraints into result
 * lists for registered listeners. prepare loads the whole list in a background job into the full
 * and prepared maps and, when no constraint is set, into the shown map as well. filter either
 * republishes the prepared items for a blank constraint or runs a search through android's Filter
 * or through a coroutine job. Searches scan the prepared items for small groups and call
 * filterBigGroupData for big ones, recording their thread name so that pending HTTP calls can be
 * cancelled when a newer constraint arrives. Item updates and removals touch all three maps, and
 * listeners are notified only when a shown item changed.
 */
package com.ralvovo.ama.provider

import android.content.Context
import android.widget.Filter
import com.cydador.bdd.android.data.cache.Group
import com.cydador.bdd.android.data.cache.GroupDao_
import com.ralvovo.ama.data.Searchable
import com.ralvovo.ama.http.SkyOkHttpClient
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.threadUI
import com.ralvovo.ama.util.toNullOrString
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import org.slf4j.Logger
import java.util.Locale

/**
 * Subclasses must supply passedFilter and prepareFullSmallGroupData. A big-group subclass also
 * needs filterBigGroupData, because the default here returns an empty list, so a big group would
 * otherwise prepare nothing.
 */
abstract class BaseSearchProvider<T: Searchable> @JvmOverloads constructor(
        val context: Context,
        val tid: String,
        var supportBigGroup: Boolean = true,
        private val useOfficialFilter: Boolean = false
) : ISearchProvider<T> {
  internal val logger: Logger by lazy(BaseSearchProviderLoggerProvider)

  /**
   * Queried once on first use. When no group row exists for tid, this is null and isBigGroup
   * becomes false.
   */
  private val group: Group? by lazy {
    GroupDao_.getInstance_(context).queryGroup(tid)
  }

  /**
   * Cached after the first read. Toggling supportBigGroup later still switches useBigGroup, but a
   * change in group size never does.
   */
  val isBigGroup: Boolean by lazy {
    group?.isBigGroup(context) ?: false
  }

  protected val useBigGroup: Boolean
    get() = supportBigGroup && isBigGroup

  /** All the data with key */
  internal val mFullDataMap = mutableMapOf<String, T>()
  /** Prepared data, used when the constraint is empty */
  private val mPreparedDataMap = mutableMapOf<String, T>()
  /** The data map shown on the screen */
  internal val mFilteredDataMap = mutableMapOf<String, T>()

  /**
   * Holds the raw constraint set by filter, with null only turned into an empty string. A null
   * value here means filter has never run.
   */
  private var lastConstraintSeq: String? = null
  /**
   * Blank values are reported as null, so a constraint of "   " reads as null here while
   * lastConstraintSeq still holds the spaces.
   */
  val currentConstraintSeq: String?
    get() {
      val currentConstraintSeq: String? = lastConstraintSeq
      return if (currentConstraintSeq.isNullOrBlank()) {
        null
      } else {
        currentConstraintSeq!!
      }
    }

  internal var dataInitialized = false
  internal val listeners = mutableListOf<SearchProviderListener<T>>()

  /**
   * The coroutine job of the latest filterResult call. Each new search cancels this job before
   * starting its own.
   */
  private var lastFilterJob: Job? = null
  private var fullDataJob: Job? = null
  /**
   * Names of the threads currently inside doPerformFiltering. cancelAllFilterApi uses them to
   * cancel the HTTP calls those threads started.
   */
  private var filterThreadNameList = mutableSetOf<String>()
  /**
   * Set when a blank constraint is answered from prepared data while the official Filter is in
   * use. It makes any Filter run still queued return the -1 sentinel, which publishResults then
   * drops.
   */
  private var ignoreFilter = false

  override fun addListener(listener: SearchProviderListener<T>) {
    synchronized(listeners) { listeners.add(listener) }
  }

  override fun removeListener(listener: SearchProviderListener<T>) {
    synchronized(listeners) { listeners.remove(listener) }
  }

  override fun getPreparedDataSize(): Int {
    return this.mPreparedDataMap.size
  }

  override fun getFilteredDataList(): List<T> {
    return synchronized(mFilteredDataMap) {
      mFilteredDataMap.values.toList()
    }
  }

  override fun getItem(key: String): T? {
    return mFullDataMap[key]
  }

  /**
   * The full map always takes the item, even under a new key. The prepared and shown maps only
   * replace an existing entry, so a new item never appears in the shown list here.
   */
  override fun updateItem(item: T) {
    run {
      synchronized(mFullDataMap) {
        mFullDataMap.put(item.key, item)
      }
    }

    run {
      mPreparedDataMap.replaceItem(item)
    }

    // Only a change to a shown item triggers onDataChanged, with a snapshot taken before posting.
    val replaced = mFilteredDataMap.replaceItem(item)
    if (replaced) {
      val result = this.getFilteredDataList()
      threadUI {
        listeners.forEach {
          it.onDataChanged(result)
        }
      }
    }
  }

  /**
   * Same rules as the single-item version, but listeners get at most one onDataChanged after the
   * whole list is applied. For example, three items of which two are shown produce a single
   * notification.
   */
  override fun updateItem(itemList: List<T>) {
    var infoUpdated = false

    itemList.forEach { item ->
      run {
        synchronized(mFullDataMap) {
          mFullDataMap.put(item.key, item)
        }
      }

      run {
        mPreparedDataMap.replaceItem(item)
      }

      val replaced = mFilteredDataMap.replaceItem(item)
      if (replaced) {
        infoUpdated = true
      }
    }

    if (infoUpdated) {
      val result = this.getFilteredDataList()
      threadUI {
        listeners.forEach {
          it.onDataChanged(result)
        }
      }
    }
  }

  /**
   * Removes the key from all three maps. Listeners hear about it only if the item was on screen.
   */
  override fun removeItem(key: String) {
    run {
      synchronized(mFullDataMap) {
        mFullDataMap.remove(key)
      }
    }

    run {
      synchronized(mPreparedDataMap) {
        mPreparedDataMap.remove(key)
      }
    }

    val removed = synchronized(mFilteredDataMap) {
      mFilteredDataMap.remove(key) != null
    }
    if (removed) {
      val result = this.getFilteredDataList()
      threadUI {
        listeners.forEach {
          it.onDataChanged(result)
        }
      }
    }
  }

  /** The data will be loaded on a background thread, skipped while a previous load is still active */
  override fun prepare() {
    // A running load is never restarted, while a finished or cancelled one can be. filter cancels
    // this job, so a later prepare call starts a fresh load.
    val currentJob = fullDataJob
    if (currentJob == null || !currentJob.isActive) {
      threadUI {
        listeners.forEach {
          it.onDataLoading(null)
        }
      }

      fullDataJob = bgSilent {
        // With a constraint already set, no full load happens and the call acts like filter with
        // that constraint.
        val constraintSeq = lastConstraintSeq
        if (constraintSeq.isNullOrBlank()) {
          logger.debug("Start to prepare, useBigGroup: $useBigGroup")

          val prepareStartTime = System.currentTimeMillis()
          val filteredData = if (useBigGroup) {
            prepareFullBigGroupData()
          } else {
            prepareFullSmallGroupData()
          }
          val prepareSpent = System.currentTimeMillis() - prepareStartTime
          logger.debug("Got prepared result: ${prepareSpent}ms")

          val updateStartTime = System.currentTimeMillis()
          val keyMap = filteredData.toKeyMap()
          mFullDataMap.fullReplaceAll(keyMap)
          mPreparedDataMap.fullReplaceAll(keyMap)
          // A constraint entered while this ran keeps its results, as in updatePreparedData: only a
          // small group is filtered again, now on the prepared data.
          val latestConstraintSeq = lastConstraintSeq
          if (!latestConstraintSeq.isNullOrBlank()) {
            if (!useBigGroup) {
              filter(latestConstraintSeq)
            }
            return@bgSilent
          }
          // The shown map is filled only when the constraint is still blank, so on-screen results
          // from a newer search are never overwritten.
          mFilteredDataMap.fullReplaceAll(keyMap)
          val updateSpent = System.currentTimeMillis() - updateStartTime
          logger.debug("Update prepared result: ${updateSpent}ms")

          val size = filteredData.size
          val result = this@BaseSearchProvider.getFilteredDataList()

          logger.debug("Post prepared data")
          threadUI(BaseSearchProviderPostPreparedDataTask(this@BaseSearchProvider, size, result))
        } else {
          // use constraint to filter result
          filter(constraintSeq)
        }
      }
    }
  }

  /** @return The result of the prepared data, the data will show here first */
  override fun prepareFullBigGroupData(): List<T> {
    // Reuses the big-group search with an empty constraint as the full listing.
    return filterBigGroupData("")
  }

  /** @return The result of the prepared data, the data will show here first */
  abstract override fun prepareFullSmallGroupData(): List<T>

  /** Filter the data by the constraint, a blank constraint shows the prepared data when there is any */
  override fun filter(_constraintSeq: String?) {
    // A null constraint is treated as an empty one, so it also clears the search.
    val constraintSeq = _constraintSeq ?: ""
    val currentJob = fullDataJob
    // A slow prepare that ends after the user has typed a constraint fills only the full and
    // prepared maps, and leaves the shown results to this constraint.
    currentJob?.cancel()

    lastConstraintSeq = constraintSeq
    // always use local result here, i.e. User do not enter any constraint or backspace to empty
    if (constraintSeq.isBlank() && mPreparedDataMap.isNotEmpty()) {
      logger.debug("Constraint is empty and has prepared data, use prepared data to display")
      // The official Filter cannot be cancelled here, so its pending result is marked to be
      // ignored instead; the coroutine path cancels its job and its HTTP calls.
      if (useOfficialFilter) {
        ignoreFilter = true
      } else {
        lastFilterJob?.cancel()
        cancelAllFilterApi()
      }
      threadUI {
        listeners.forEach {
          it.onDataLoading(constraintSeq)
        }
      }

      val resultList = synchronized(mPreparedDataMap) { mPreparedDataMap.values.toList() }
      publishResults(resultList, resultList.size, constraintSeq)
    }
    else if (useOfficialFilter) {
      ignoreFilter = false
      threadUI {
        listeners.forEach {
          it.onDataLoading(constraintSeq)
        }
      }

      // The constraint is lowercased before the Filter sees it. publishResults compares it
      // case-insensitively, so "Ab" stored here still matches "ab" coming back.
      getSearchFilter().filter(prepareFilterConstraintSeq(constraintSeq))
    } else {
      filterResult(constraintSeq)
    }
  }

  /** @return Prepared constraint */
  override fun prepareFilterConstraintSeq(constraintSeq: String): String {
    // Lowercasing with Locale.US keeps the result independent of the device language, so "ABC"
    // becomes "abc".
    return constraintSeq.toLowerCase(Locale.US)
  }

  override fun filterBigGroupData(constraintSeq: String): List<T> {
    return mutableListOf()
  }

  /**
   * Reads a snapshot of the prepared values taken under the lock, so concurrent updates cannot
   * break the scan. onItemFilterPassed is called for each passing item on the searching thread,
   * before the list is returned.
   */
  override fun filterSmallGroupData(constraintSeq: String): List<T> {
    val result = synchronized(mPreparedDataMap) {
      mPreparedDataMap.values.toList()
    }.asSequence().filter {
      passedFilter(it, constraintSeq)
    }.toMutableList()
    val currentListeners = synchronized(listeners) { listeners.toList() }
    result.forEach { item ->
      currentListeners.forEach {
        it.onItemFilterPassed(item, constraintSeq)
      }
    }

    return result
  }

  /**
   * Incoming items are added to the full map, which keeps existing keys, while the prepared map is
   * replaced outright. With no constraint, the shown map follows the new data. Otherwise only a
   * small group is searched again; big-group results stay as they are.
   */
  fun updatePreparedData(_newData: List<T>) {
    logger.debug("updatePreparedData() called")
    val newData = _newData.toKeyMap()
    synchronized(mFullDataMap) {
      mFullDataMap.putAll(newData)
    }
    mPreparedDataMap.fullReplaceAll(newData)

    val constraint = lastConstraintSeq
    if (constraint.isNullOrBlank()) {
      mFilteredDataMap.fullReplaceAll(newData)
      val result = this.getFilteredDataList()
      threadUI {
        listeners.forEach {
          it.onDataChanged(result)
        }
      }
    } else {
      if (!useBigGroup) {
        this.filter(constraint)
      }
    }
  }

  /**
   * Cancels the previous search and its HTTP calls, then runs the new one in a background job.
   */
  private fun filterResult(constraint: CharSequence) {
    lastFilterJob?.cancel()
    cancelAllFilterApi()
    lastFilterJob = bgSilent {
      threadUI(BaseSearchProviderFilterResultNotifyLoadingTask(this@BaseSearchProvider, constraint))
      // The isActive checks stop a search cancelled by a newer constraint from posting its loading
      // state or stale results.
      if (!isActive) return@bgSilent

      val resultList = doPerformFiltering(constraint)
      if (!isActive) return@bgSilent

      threadUI(BaseSearchProviderFilterResultPublishTask(this@BaseSearchProvider, resultList, constraint))
    }
  }

  /**
   * android.widget.Filter runs performFiltering on its worker thread and publishResults on the
   * main thread.
   */
  private val searchFilter = object : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults? {
      // User press back to input box to empty, official filter returns nothing
      if (ignoreFilter) {
        logger.info("Filter has been ignored, constraint: ${constraint}")
        return FilterResults().apply {
          values = emptyList<String>()
          // A count of -1 marks this as an ignored run rather than an empty result.
          count = -1
        }
      }

      threadUI(BaseSearchProviderPerformFilteringNotifyLoadingTask(this@BaseSearchProvider, constraint))

      // Do its child stuff on background thread
      val resultList = doPerformFiltering(constraint)

      val filterResult = FilterResults()
      filterResult.values = resultList
      filterResult.count = resultList.size
      return filterResult
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
      if (results?.count == -1) {
        logger.info("The filter result has been ignored, constraint: ${constraint}")
        return
      }
      // Results are dropped when the constraint has changed since the search began. With
      // lastConstraintSeq null, everything is published.
      if (lastConstraintSeq != null && !lastConstraintSeq.equals(constraint.toNullOrString(), ignoreCase = true)) {
        logger.info(
          "Constraint has been changed on publishResults(), ignore this result, " +
              "constraint: ${constraint}, lastConstraint: ${lastConstraintSeq.toString()}"
        )
      } else {
        this@BaseSearchProvider.publishResults(
                results?.values as List<T>?, results?.count ?: 0, constraint.toNullOrString()
        )
      }
    }
  }

  override fun getSearchFilter(): Filter {
    return searchFilter
  }

  private fun doPerformFiltering(constraint: CharSequence?): List<T> {
    logger.debug("Start to filter result, constraint: ${constraint}, useBigGroup: $useBigGroup")
    // Recording the thread name lets cancelAllFilterApi abort the network calls made from this
    // thread by filterBigGroupData or filterSmallGroupData.
    val currentThreadName = Thread.currentThread().name
    synchronized(filterThreadNameList) {
      filterThreadNameList.add(currentThreadName)
    }

    val startTime = System.currentTimeMillis()
    // The cases are checked in order. For example, "" with ten prepared items returns a copy of
    // those ten, "ab" in a big group calls filterBigGroupData("ab"), and otherwise the small-group
    // scan runs.
    val resultList = when {
      constraint.isNullOrBlank() && mPreparedDataMap.isNotEmpty() -> {
        synchronized(mPreparedDataMap) { mPreparedDataMap.values.toMutableList() }
      }
      useBigGroup -> {
        filterBigGroupData(constraint.toString())
      }
      else -> {
        filterSmallGroupData(constraint.toString())
      }
    }
    val spent = System.currentTimeMillis() - startTime
    logger.debug("Got filtered result, spent: ${spent} ms")

    synchronized(filterThreadNameList) {
      filterThreadNameList.remove(currentThreadName)
    }

    return resultList
  }

  @JvmName("publishResults")
  internal fun publishResults(results: List<T>?, size: Int, constraintSeq: String?) {
    logger.debug("Start to publish filtered result, constraint: $constraintSeq")
    bgSilent( BaseSearchProviderApplyAndPostFilteredDataTask( results, this@BaseSearchProvider, constraintSeq, size ) )
  }

  private fun cancelAllFilterApi() {
    // The names are copied and cleared under the lock, and the cancel calls run outside it.
    val names = synchronized(filterThreadNameList) {
      filterThreadNameList.toList().also {
        filterThreadNameList.clear()
      }
    }
    names.forEach {
      SkyOkHttpClient.cancelByThreadName(it)
    }
  }

  override fun shutdown() {
    // Listeners are cleared first. The threadUI blocks in this class read the list only when they
    // run, so any still queued find it empty.
    synchronized(listeners) { this.listeners.clear() }
    fullDataJob?.cancel()
    lastFilterJob?.cancel()
    cancelAllFilterApi()

    synchronized(mFullDataMap) {
      mFullDataMap.clear()
    }
    synchronized(mPreparedDataMap) {
      mPreparedDataMap.clear()
    }
    synchronized(mFilteredDataMap) {
      mFilteredDataMap.clear()
    }
  }

  abstract override fun passedFilter(data: T, constraintSeq: String): Boolean

  /**
   * On duplicate keys the last item wins. For example, two items with key "a" leave only the
   * second one.
   */
  fun List<T>.toKeyMap(): Map<String, T> {
    return this.map {
      it.key to it
    }.toMap()
  }

  /**
   * Clearing and refilling under the map's own lock means readers that synchronize on the same map
   * never see it half filled.
   */
  fun <K, V> MutableMap<K, V>.fullReplaceAll(newData: Map<K, V>) {
    synchronized(this) {
      clear()
      putAll(newData)
    }
  }

  /** @return Successfully replaced or not */
  fun MutableMap<String, T>.replaceItem(newItem: T) : Boolean {
    synchronized(this) {
      return if (containsKey(newItem.key)) {
        put(newItem.key, newItem)
        true
      } else {
        false
      }
    }
  }
}
