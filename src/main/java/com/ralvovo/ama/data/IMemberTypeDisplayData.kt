/*
 * Adds an integer tenant user type to member display data.
 */
package com.ralvovo.ama.data

interface IMemberTypeDisplayData : IMemberDisplayData {
    val tenantUserType: Int
}
