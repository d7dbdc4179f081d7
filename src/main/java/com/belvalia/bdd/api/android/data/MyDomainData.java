package com.belvalia.bdd.api.android.data;

/**
 * Service Module: belvalia.
 * Description    : My domain.
 */
public class MyDomainData extends MyDomainCoreData {
}
