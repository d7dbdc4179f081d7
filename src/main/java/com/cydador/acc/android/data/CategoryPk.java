package com.cydador.acc.android.data;

/**
 * Primary key object of Category, the type of CategoryCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see CategoryCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class CategoryPk {
}
