/*
 * Jackson type token that reads JSON into a list of strings.
 */
package com.ralvovo.ama.util

class ImageDownloaderImplUrlListTypeReference internal constructor()
	: org.codehaus.jackson.`type`.TypeReference<List<out String>>()
