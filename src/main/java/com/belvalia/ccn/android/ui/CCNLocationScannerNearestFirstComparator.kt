package com.belvalia.ccn.android.ui

import kotlin.Pair

// Orders (distance, target) pairs by ascending distance.
class CCNLocationScannerNearestFirstComparator<T> : Comparator<Pair<Double, T>> by compareBy({ it.first })
