/*
 * Declares the identity, photo, team and name values used to show a member.
 */
package com.ralvovo.ama.data

interface IMemberDisplayData {
    val displayUid: String
    val displayOid: Long?
    var displayPhotoUrl: String
    var displayUserName: String
    val photoUrl: String
    val teamName: String
    val userName: String
}
