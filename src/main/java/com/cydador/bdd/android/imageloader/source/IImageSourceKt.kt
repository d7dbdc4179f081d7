/*
 * Turns a null or blank string into null, otherwise into a UserPhotoUrlSource.
 */
@file:JvmName("IImageSourceKt")

package com.cydador.bdd.android.imageloader.source

fun String?.toUserPhotoUrlSource(): UserPhotoUrlSource? = if (this.isNullOrBlank()) null else UserPhotoUrlSource(url = this)
