package com.cydador.acc.android.data;

/**
 * Primary key object of SessionLog, the type of SessionLogCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see SessionLogCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class SessionLogPk {
}
