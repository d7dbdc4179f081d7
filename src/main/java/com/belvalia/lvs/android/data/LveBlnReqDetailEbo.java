package com.belvalia.lvs.android.data;

/**
 * Granted / carry-over details of a balance request.
 */
public class LveBlnReqDetailEbo extends LveBlnReqDetailCoreEbo {
}
