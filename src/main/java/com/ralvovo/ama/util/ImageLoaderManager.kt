/*
 * Builds one Universal Image Loader configuration and installs it into the library's global
 * ImageLoader singleton. initImageLoader combines default display options, a disk cache in the app
 * cache directory, a memory cache sized by ImageLoaderHelper and a custom downloader, then calls
 * init. The logger and context come lazily from the two provider objects.
 */
package com.ralvovo.ama.util

import com.nostra13.universalimageloader.core.ImageLoader

object ImageLoaderManager {
	/**
	 * Created by ImageLoaderManagerLoggerProvider on first access, which is the first line of
	 * initImageLoader.
	 */
	private val logger: org.slf4j.Logger by lazy(ImageLoaderManagerLoggerProvider)

	/**
	 * Each builder and helper call below casts this application instance to Context.
	 */
	private val context: com.ralvovo.ama.CoreApplication by lazy(ImageLoaderManagerContextProvider)

	fun initImageLoader() {
		logger.debug("initImageLoader()")


		// ImageLoader config
		val _lImageLoaderConfig: com.nostra13.universalimageloader.core.ImageLoaderConfiguration

		val _lDefaultOptions = ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder().build()

		// disk cache
		val _lDiskCacheDir = com.nostra13.universalimageloader.utils.StorageUtils
		                     .getCacheDirectory(com.ralvovo.ama.CoreApplication_.getInstance() as android.content.Context)

		val _lDiskCache =
				com.ralvovo.ama.util.ImageLoaderDiskCache(_lDiskCacheDir, 2592000L)

		// memory cache
		val cacheMemorySize = ImageLoaderHelper.countMemoryCacheSize(context as android.content.Context)

		val _lMemoryCache = com.ralvovo.ama.util.ImageLoaderMemoryCache(cacheMemorySize)


		// With LIFO, the most recently queued load requests run first, on ten worker threads at
		// normal priority.
		_lImageLoaderConfig = com.nostra13.universalimageloader.core.ImageLoaderConfiguration
		                      .Builder(context as android.content.Context)
		                      .imageDownloader(com.ralvovo.ama.util.ImageDownloaderImpl(context as android.content.Context) as com.nostra13.universalimageloader.core.download.ImageDownloader)
		                      .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
		                      .defaultDisplayImageOptions(_lDefaultOptions)
		                      .diskCache(_lDiskCache as com.nostra13.universalimageloader.cache.disc.DiskCache)
		                      .memoryCache(_lMemoryCache as com.nostra13.universalimageloader.cache.memory.MemoryCache)
		                      .writeDebugLogs()
		                      .threadPriority(Thread.NORM_PRIORITY)
		                      .threadPoolSize(10)
		                      .build()

		// This must run before any image is displayed through the ImageLoader singleton.
		ImageLoader.getInstance().init(_lImageLoaderConfig)
	}
}
