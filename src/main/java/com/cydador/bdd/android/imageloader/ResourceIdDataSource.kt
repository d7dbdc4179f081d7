/*
 * Image source for an Android resource id, passing its string form to DataSource.
 */
package com.cydador.bdd.android.imageloader

data class ResourceIdDataSource(val resId: Int) : DataSource(resId.toString())
