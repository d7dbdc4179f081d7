package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;

/**
 * Query bean of ManageDeptEbo; only the paging and sorting of BaseQueryBean are used.
 */
public class ManageDeptQueryBean extends BaseQueryBean {
}
