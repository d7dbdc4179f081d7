package com.cydador.acc.android.data;

/**
 * Primary key object of LoginSession, the type of LoginSessionCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see LoginSessionCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class LoginSessionPk {
}
