package com.belvalia.bdc.android.data;

/**
 * This adds nothing to the core query bean. Local filters belong here.
 */
public class DomainSequenceQueryBean extends
		com.belvalia.bdc.android.data.DomainSequenceCoreQueryBean {
}
