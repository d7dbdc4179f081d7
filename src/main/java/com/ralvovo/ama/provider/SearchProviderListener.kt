/*
 * Callbacks that report initialization, loading per constraint, changed data and each item that
 * passes a filter.
 */
package com.ralvovo.ama.provider

interface SearchProviderListener<T> {

	fun onDataInitialized()
	fun onDataLoading(constraintSeq: String?)
	fun onDataLoaded(constraintSeq: String?, size: Int)
	fun onDataChanged(dataList: List<T>?)
	fun onItemFilterPassed(data: T, constraintSeq: String?)
}
