/*
 * Marker type for the adapter's row data; it declares no members.
 */
package com.cydador.bdd.android.ui

interface BDDCustom737M1SearchBuddyData
