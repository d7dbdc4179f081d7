package com.cydador.acc.android.data;

/**
 * Primary key object of PasswordLog, the type of PasswordLogCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see PasswordLogCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class PasswordLogPk {
}
