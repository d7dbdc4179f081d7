package com.cydador.acc.android.data;

/**
 * Primary key object of ClientCfg, the type of ClientCfgCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see ClientCfgCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class ClientCfgPk {
}
