/*
 * Declares the string key an item is searched by.
 */
package com.ralvovo.ama.data

interface Searchable {
    val key: String
}
