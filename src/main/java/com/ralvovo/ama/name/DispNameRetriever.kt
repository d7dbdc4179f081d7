package com.ralvovo.ama.name

import com.ralvovo.ama.service.AppService

/**
 * Lookups of display names for the user or member of a group in a domain. Uid-based overloads
 * replace the deprecated userOid ones.
 */
interface DispNameRetriever : AppService {
  @Deprecated("")
  fun obtainDisplayName(tid: String, userOid: Long, wid: String?): String

  @Deprecated("")
  fun obtainDisplayName(tid: String, userOid: Long, did: String, wid: String?): String

  /**
   * Obtain the display name for the user identified by uid.
   */
  fun obtainDisplayName(tid: String, uid: String, wid: String?): String

  /**
   * Obtain the display name for the user identified by uid.
   */
  fun obtainDisplayName(tid: String, uid: String, did: String, wid: String?): String

  /**
   * Obtain the domain name based on the given domain id.
   */
  fun obtainDomainName(did: String): String

  @Deprecated("")
  fun obtainMemberDisplayName(tid: String, userOid: Long, wid: String?): String

  /**
   * Obtain the display name for the member
   */
  fun obtainMemberDisplayName(tid: String, uid: String, wid: String?): String

  /**
   * The uid overload below may return null, unlike this one.
   */
  @Deprecated("")
  fun obtainUserDisplayName(userOid: Long, did: String, wid: String?): String

  /**
   * Obtain the display name for the user
   */
  fun obtainUserDisplayName(uid: String, did: String, wid: String?): String?
}
