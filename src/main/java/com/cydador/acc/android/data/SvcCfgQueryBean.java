package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;

/**
 * Query on the service configuration rows of the account service; no caller sets a criterion, so
 * only the paging and order of BaseQueryBean apply.
 */
public class SvcCfgQueryBean extends BaseQueryBean {
}
