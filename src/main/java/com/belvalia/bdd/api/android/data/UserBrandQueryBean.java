package com.belvalia.bdd.api.android.data;

/**
 * The bean for UserBrand query.
 */
public class UserBrandQueryBean extends com.belvalia.bdd.api.android.data.UserBrandCoreQueryBean {

}
