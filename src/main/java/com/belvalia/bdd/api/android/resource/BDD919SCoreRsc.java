/*
 * Client-side calls for the BDD919S function code: fetching a user brand, fetching the daily
 * reminder and updating it. Each endpoint has an Async form that hands a callback to postFG and
 * returns its CallWrapper, and a Sync form that calls post and returns the RestResult. Both forms
 * build the same path from FUNC_CODE and the endpoint name, and send the argument object with the
 * Ids. Unlike the BDD899M calls, every call here goes through the post methods, and each one sends
 * an argument object.
 */
package com.belvalia.bdd.api.android.resource;

import com.belvalia.bdd.api.android.data.DailyRemindData;
import com.belvalia.bdd.api.android.data.UserBrandEbo;
import com.ralvovo.ama.http.CallWrapper;

public class BDD919SCoreRsc extends UserBrandRsc {
    public static final String ADOPTED_FUNC_CODE="BDD919S";
    public BDD919SCoreRsc(android.content.Context androidContext) {
        super(androidContext);
    }
    public static final String FUNC_CODE = "BDD919S";

        /**
         * The reply decodes as a UserBrandEbo, and the anonymous TypeReference subclass gives
         * Jackson that exact target type.
         */
        public CallWrapper getUserBrandAsync(com.belvalia.bdd.api.android.data.UserBrandGetUserBrandArgData data,
                                             com.ralvovo.ama.data.Ids ids,
                                             com.ralvovo.ama.http.OkHttpApiCallback<UserBrandEbo> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "getUserBrand");
            org.codehaus.jackson.type.TypeReference<UserBrandEbo> t = new org.codehaus.jackson.type.TypeReference<UserBrandEbo>() {};
            return getOkHttpClient().postFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Same path, body and reply type as getUserBrandAsync, with the result returned as a
         * RestResult instead of through a callback.
         */
        public com.ralvovo.ama.data.RestResult<UserBrandEbo> getUserBrandSync(com.belvalia.bdd.api.android.data.UserBrandGetUserBrandArgData data,
                                                                               com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "getUserBrand");
          org.codehaus.jackson.type.TypeReference<UserBrandEbo> t = new org.codehaus.jackson.type.TypeReference<UserBrandEbo>() {};
            return getOkHttpClient().post(path, data,t, ids);
        }

        /**
         * Sends UserBrandGetDailyRemindArgData to getDailyRemind and decodes a DailyRemindData for
         * the callback.
         */
        public CallWrapper getDailyRemindAsync(com.belvalia.bdd.api.android.data.UserBrandGetDailyRemindArgData data,
                                               com.ralvovo.ama.data.Ids ids,
                                               com.ralvovo.ama.http.OkHttpApiCallback<DailyRemindData> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "getDailyRemind");
            org.codehaus.jackson.type.TypeReference<DailyRemindData> t = new org.codehaus.jackson.type.TypeReference<DailyRemindData>() {};
            return getOkHttpClient().postFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Synchronous daily reminder fetch; keep its path and reply type matched with
         * getDailyRemindAsync.
         */
        public com.ralvovo.ama.data.RestResult<DailyRemindData> getDailyRemindSync(com.belvalia.bdd.api.android.data.UserBrandGetDailyRemindArgData data,
                                                                                   com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "getDailyRemind");
          org.codehaus.jackson.type.TypeReference<DailyRemindData> t = new org.codehaus.jackson.type.TypeReference<DailyRemindData>() {};
            return getOkHttpClient().post(path, data,t, ids);
        }

        /**
         * An update call with no reply object expected: the callback and TypeReference are typed
         * Void.
         */
        public CallWrapper updtDailyRemindAsync(com.belvalia.bdd.api.android.data.UserBrandUpdtDailyRemindArgData data,
                                                com.ralvovo.ama.data.Ids ids,
                                                com.ralvovo.ama.http.OkHttpApiCallback<Void> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "updtDailyRemind");
            org.codehaus.jackson.type.TypeReference<Void> t = new org.codehaus.jackson.type.TypeReference<Void>() {};
            return getOkHttpClient().postFG(okApiCallback, path, data, t, ids);
        }

        /**
         * Unlike the Async form, this passes Object.class instead of a TypeReference, so the
         * result is typed RestResult<Object> rather than carrying Void.
         */
        public com.ralvovo.ama.data.RestResult<Object> updtDailyRemindSync(com.belvalia.bdd.api.android.data.UserBrandUpdtDailyRemindArgData data,
                                                                           com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "updtDailyRemind");
            return getOkHttpClient().post(path, data, java.lang.Object.class, ids);
        }

}
