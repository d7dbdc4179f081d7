package com.cydador.acc.android.data;

/**
 * Primary key object of MemberReq, the type of MemberReqCoreEbo.pk. The REST paths are built from the key
 * columns of the ebo itself (see MemberReqCoreRsc.pkToPath), and no caller reads a member of the key
 * object, so it declares none.
 */
public class MemberReqPk {
}
