/*
 * Image source that carries only a requested size and no user identifier.
 */
package com.cydador.bdd.android.imageloader.source

import com.ralvovo.ama.data.ImageSizeEnum

data class SystemUserPhotoSource(override var size: ImageSizeEnum) : SizableImageSource(size)
