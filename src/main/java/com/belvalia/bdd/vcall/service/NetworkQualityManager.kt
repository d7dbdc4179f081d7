package com.belvalia.bdd.vcall.service

/**
 * Network quality threshold, held as a Double.
 */
private const val NETWORK_QUALITY_THRESHOLD = 3.0
