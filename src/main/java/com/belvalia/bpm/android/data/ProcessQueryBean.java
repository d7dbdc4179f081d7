/*
 * Concrete process query bean that adds nothing to its inherited filter fields.
 */
package com.belvalia.bpm.android.data;

public class ProcessQueryBean extends ProcessCoreQueryBean{}
