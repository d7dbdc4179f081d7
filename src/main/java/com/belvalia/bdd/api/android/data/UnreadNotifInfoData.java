package com.belvalia.bdd.api.android.data;

/**
 *  UnreadNotifInfo Data class. Contains core (superclass) data and application specific data.
 */
public class UnreadNotifInfoData extends UnreadNotifInfoCoreData {
}
