/*
 * Concrete UserExt record type, which adds nothing to the fields and toString of UserExtCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class UserExtEbo extends com.belvalia.bdd.api.android.data.UserExtCoreEbo {

}
