package com.cydador.acc.android.data;

/**
 * Primary key object of UserBlockList, the type of UserBlockListCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see UserBlockListCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class UserBlockListPk {
}
