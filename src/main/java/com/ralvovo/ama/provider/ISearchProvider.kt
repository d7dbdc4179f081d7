/*
 * Declares a generic contract for searching items of type T: preparing small and big data groups,
 * filtering them by a constraint string, looking up and updating items by key, and registering
 * listeners.
 */
package com.ralvovo.ama.provider

import android.widget.Filter

interface ISearchProvider<T> {

	fun getSearchFilter(): Filter?
	fun getPreparedDataSize(): Int
	fun passedFilter(data: T, constraintSeq: String): Boolean
	fun prepareFilterConstraintSeq(constraintSeq: String): String
	fun filterBigGroupData(constraintSeq: String): List<T>
	fun filterSmallGroupData(constraintSeq: String): List<T>
	fun getFilteredDataList(): List<T>
	fun getItem(key: String): T?
	fun updateItem(item: T)
	fun updateItem(itemList: List<T>)

	fun removeItem(key: String)
	/**
	 * Unlike the other filtering methods, this one takes a nullable constraint.
	 */
	fun filter(_constraintSeq: String?)
	fun prepareFullSmallGroupData(): List<T>
	fun prepareFullBigGroupData(): List<T>
	fun prepare()
	fun addListener(listener: SearchProviderListener<T>)
	fun removeListener(listener: SearchProviderListener<T>)
	fun shutdown()
}
