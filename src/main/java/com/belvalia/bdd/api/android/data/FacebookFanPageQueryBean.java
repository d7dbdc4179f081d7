package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;

/**
 * Query filter for Facebook fan pages.
 */
public class FacebookFanPageQueryBean extends BaseQueryBean {
}
