package com.allevio.zeplin.gradle.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized fields map from snake_case keys; svgAssetUrl is computed once at construction from
 * contents, so it is null when contents is empty or no format matches.
 */
@Serializable
internal data class ZeplinAsset(
    @SerialName("layer_source_id") val id: String,
    @SerialName("display_name") val name: String,
    val contents: List<ZeplinAssetContent>
) {
    // URL of the first content whose format is supported, if any
    val svgAssetUrl: String? = contents
        .firstOrNull { ZeplinAssetContent.SupportedFormats.isSupportedFormat(it.format) }
        ?.url
}
