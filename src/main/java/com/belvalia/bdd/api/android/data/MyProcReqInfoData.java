package com.belvalia.bdd.api.android.data;

/**
 * Service Module: belvalia.
 * Description    : My Processing Request Info.
 */
public class MyProcReqInfoData extends MyProcReqInfoCoreData {
}
