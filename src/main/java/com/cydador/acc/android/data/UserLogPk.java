package com.cydador.acc.android.data;

/**
 * Primary key object of UserLog, the type of UserLogCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see UserLogCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class UserLogPk {
}
