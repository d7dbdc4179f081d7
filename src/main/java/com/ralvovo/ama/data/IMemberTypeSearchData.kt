/*
 * Joins member type display data with a search key.
 */
package com.ralvovo.ama.data

interface IMemberTypeSearchData : IMemberTypeDisplayData, Searchable
