/*
 * Declares read-only rscDid, rscUserNickName and rscUserTeamName strings for a user.
 */
package com.ralvovo.ama.data

interface UserNameResource {
    val rscDid: String
    val rscUserNickName: String
    val rscUserTeamName: String
}
