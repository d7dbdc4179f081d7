package com.belvalia.lvs.android.data;

/**
 * Extra balance settings for a balance request.
 */
public class LveBlnReqExtraEbo extends LveBlnReqExtraCoreEbo {
}
