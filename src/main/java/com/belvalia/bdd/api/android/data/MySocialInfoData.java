package com.belvalia.bdd.api.android.data;

/**
 * Service Module: belvalia.
 * Description    : My Social Info.
 */
public class MySocialInfoData extends MySocialInfoCoreData {
}
