package com.belvalia.bdd.api.android.data;

/**
 * Desktop App Update
 * 
 */
public class DesktopAppUpdateData extends DesktopAppUpdateCoreData {

}
