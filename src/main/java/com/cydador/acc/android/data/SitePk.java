package com.cydador.acc.android.data;

/**
 * Primary key object of Site, the type of SiteCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see SiteCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class SitePk {
}
