package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;

/**
 * Query bean of ManagerFuncCodeEbo; only the paging and sorting of BaseQueryBean are used.
 */
public class ManagerFuncCodeQueryBean extends BaseQueryBean {
}
