/*
 * Holds one rendition of an asset (URL, format, density) and checks its format against the
 * supported set.
 */
package com.allevio.zeplin.gradle.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ZeplinAssetContent(val url: String, val format: String, val density: Float) {
    internal enum class SupportedFormats(private val value: String) {
        SVG("svg");

        companion object {
            /**
             * Case is ignored, so "SVG" and "svg" both count as supported.
             */
            @JvmStatic
            fun isSupportedFormat(format: String): Boolean = values().any { it.value.equals(format, ignoreCase = true) }
        }
    }
}
