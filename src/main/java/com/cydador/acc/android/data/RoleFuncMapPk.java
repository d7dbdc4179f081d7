package com.cydador.acc.android.data;

/**
 * Primary key object of RoleFuncMap, the type of RoleFuncMapCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see RoleFuncMapCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class RoleFuncMapPk {
}
