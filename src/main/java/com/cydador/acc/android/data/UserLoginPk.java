package com.cydador.acc.android.data;

/**
 * Primary key object of UserLogin, the type of UserLoginCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see UserLoginCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class UserLoginPk {
}
