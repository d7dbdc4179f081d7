package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;

/**
 * Base of MemberCacheQueryBean, the query filter for cached member pages.
 */
public abstract class MemberCacheCoreQueryBean extends BaseQueryBean {
}
