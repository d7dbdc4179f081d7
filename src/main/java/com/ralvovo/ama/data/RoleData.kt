/*
 * Declares a mutable role code and role name pair.
 */
package com.ralvovo.ama.data

interface RoleData {
    var roleCode: String
    var roleName: String

}
