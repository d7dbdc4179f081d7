/*
 * Declares a mutable app code shared by app-scoped data types.
 */
package com.ralvovo.ama.data

interface AppData {
    var appCode: String
}
