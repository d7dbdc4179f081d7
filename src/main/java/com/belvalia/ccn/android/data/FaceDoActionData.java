package com.belvalia.ccn.android.data;

/**
 * Concrete subclass of the abstract FaceDoActionCoreData, adding no members.
 */
public class FaceDoActionData extends FaceDoActionCoreData
{
}
