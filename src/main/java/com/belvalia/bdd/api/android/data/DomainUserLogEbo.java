/*
 * Concrete, empty subclass that makes DomainUserLogCoreEbo instantiable with all its inherited
 * fields.
 */
package com.belvalia.bdd.api.android.data;

public class DomainUserLogEbo extends DomainUserLogCoreEbo {}
