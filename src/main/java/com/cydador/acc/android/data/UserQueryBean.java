/*
 * Concrete user query criteria, inheriting every field from UserCoreQueryBean and adding none.
 */
package com.cydador.acc.android.data;

public class UserQueryBean extends UserCoreQueryBean {
}
