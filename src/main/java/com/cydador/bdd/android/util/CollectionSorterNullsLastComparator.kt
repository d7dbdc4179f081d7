/*
 * Compares items by a key taken from each one, reading the key again on every comparison.
 */
package com.cydador.bdd.android.util

import com.ralvovo.ama.util.AlphabeticalComparator
import com.ralvovo.ama.util.toNotBlankOrNull

import java.util.Comparator

// Orders by the selected value; null items and null or blank values go last.
class CollectionSorterNullsLastComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T?> {
  override fun compare(o1: T?, o2: T?): Int =
    if (o1 === o2) (0)
    else {
      when {
        null === o1 -> 1
        null === o2 -> -1
        else -> {
          // A blank CharSequence key counts as null, so a name made only of spaces sorts with the
          // missing ones.
          val m1 = selector(o1)?.let { if (it is CharSequence) it.toNotBlankOrNull() else it }
          val m2 = selector(o2)?.let { if (it is CharSequence) it.toNotBlankOrNull() else it }
          when {
            m1 === m2 -> 0
            null === m1 -> 1
            null === m2 -> -1
            // Two strings are compared with AlphabeticalComparator, and other keys use their own
            // compareTo.
            m1 is String && m2 is String -> AlphabeticalComparator.getInstance().compare(m1, m2)
            else -> @Suppress("UNCHECKED_CAST") (m1 as Comparable<Any?>).compareTo(m2)
          } } } }
}
