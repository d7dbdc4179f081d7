/*
 * Values of Domain.domainType, persisted in the domain_type column.
 */
package com.cydador.acc.android.data.chat;

public enum DomainType {
    Unknow,
    Current,
    Others,
    Pending,
    Official,
    Invited,
    MyShelf
}
