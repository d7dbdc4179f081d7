package com.belvalia.ots.android.data;

/**
 * Concrete subclass with no members, so the abstract flow-log row can be created.
 */
public class OtReqFlowLogEbo extends OtReqFlowLogCoreEbo {}
