/*
 * Sealed base type giving each data source a string reference key.
 */
package com.cydador.bdd.android.imageloader

sealed class DataSource(val referenceKey: String)
