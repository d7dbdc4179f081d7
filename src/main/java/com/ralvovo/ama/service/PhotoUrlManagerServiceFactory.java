/*
 * Service hook that supplies a PhotoUrlRetriever implementation.
 */
package com.ralvovo.ama.service;

import com.ralvovo.ama.photo.PhotoUrlRetriever;

public interface PhotoUrlManagerServiceFactory
    extends
        AppService
{
    PhotoUrlRetriever getPhotoUrlManagerService();
}
