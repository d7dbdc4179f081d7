package com.cydador.bdd.android.util

private const val BATCH_USER_OID = "UserOid_"

private const val BATCH_GROUP = "Group_"

/**
 * Display name used when nothing can be resolved.
 */
private const val EMPTY_NAME = ""
