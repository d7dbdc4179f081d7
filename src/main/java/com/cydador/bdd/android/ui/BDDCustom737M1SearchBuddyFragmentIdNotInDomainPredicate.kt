package com.cydador.bdd.android.ui

import com.ralvovo.ama.exception.RestException

internal object BDDCustom737M1SearchBuddyFragmentIdNotInDomainPredicate : (Exception) -> Boolean {
    // Server error codes that mean the searched ID isn't in the domain
    override fun invoke(e: Exception): Boolean {
        return when {
            (e as? RestException)?.errorCode == 11867 -> true
            (e as? RestException)?.errorCode == 13867 -> true
            else -> false
        }
    }
}
