package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;

/**
 * Query bean of JoinEventEbo; only the paging and sorting of BaseQueryBean are used.
 */
public class JoinEventQueryBean extends BaseQueryBean {
}
