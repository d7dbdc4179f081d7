/*
 * Combines the app code with role code and name in one type.
 */
package com.ralvovo.ama.data

interface AppRoleData : AppData, RoleData
