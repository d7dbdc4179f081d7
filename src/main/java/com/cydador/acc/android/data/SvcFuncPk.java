package com.cydador.acc.android.data;

/**
 * Primary key object of SvcFunc, the type of SvcFuncCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see SvcFuncCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class SvcFuncPk {
}
