/*
 * Describes a letter avatar by uid, display name and size.
 */
package com.cydador.bdd.android.imageloader

import com.ralvovo.ama.data.ImageSizeEnum

data class LetterAvatarDataSource(val uid: String, val displayName: String, val size: ImageSizeEnum) : DataSource(displayName)
