/*
 * The HTTP request methods the client can choose from.
 */
package com.ralvovo.ama.http

enum class Method {
    GET,
    POST,
    PUT,
    DELETE
}
