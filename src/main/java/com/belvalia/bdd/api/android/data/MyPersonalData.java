package com.belvalia.bdd.api.android.data;

/**
 * Service Module: belvalia.
 * Description    : My Personal Info.
 */
public class MyPersonalData extends MyPersonalCoreData {
}
