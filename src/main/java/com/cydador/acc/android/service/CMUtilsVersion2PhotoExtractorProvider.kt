/*
 * Supplies the version-2 photo extractor instance bound to the CMUtils application.
 */
package com.cydador.acc.android.service

import com.cydador.acc.android.util.Version2PhotoExtractor_

internal object CMUtilsVersion2PhotoExtractorProvider : () -> Version2PhotoExtractor_ {
    override fun invoke(): Version2PhotoExtractor_ =
            Version2PhotoExtractor_.getInstance_(CMUtils.app)

}
