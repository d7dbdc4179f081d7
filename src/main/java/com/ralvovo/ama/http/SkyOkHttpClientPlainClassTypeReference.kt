package com.ralvovo.ama.http

import java.lang.reflect.Type

import org.codehaus.jackson.type.TypeReference

/**
 * Supplies a plain Class as the Jackson type, bypassing generic type capture.
 */
class SkyOkHttpClientPlainClassTypeReference internal constructor(private val clazz: Class<*>) : TypeReference<Any>() {
    override fun getType(): Type {
        return clazz
    }
}
