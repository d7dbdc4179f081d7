package com.cydador.acc.android.data;

/**
 * Primary key object of AppRole, the type of AppRoleCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see AppRoleCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class AppRolePk {
}
