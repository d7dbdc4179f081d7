/*
 * Names the provider behind an ILocationClient: Google or Baidu.
 */
package com.belvalia.map

enum class BDDLocationClientType {
    Google,
    Baidu
}
