package com.cydador.acc.android.data;

/**
 * Primary key object of PasswordCfg, the type of PasswordCfgCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see PasswordCfgCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class PasswordCfgPk {
}
