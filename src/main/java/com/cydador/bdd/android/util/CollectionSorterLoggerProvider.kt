/*
 * Creates the slf4j logger for CollectionSorter, and CollectionSorter's lazy logger field calls
 * this.
 */
package com.cydador.bdd.android.util

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object CollectionSorterLoggerProvider : () -> Logger {
  override fun invoke(): Logger = LoggerFactory.getLogger(CollectionSorter::class.java)
}
