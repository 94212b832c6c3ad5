/*
 * Pairs a screen version id with its assets, both decoded by kotlinx.serialization.
 */
package com.allevio.zeplin.gradle.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ZeplinScreenVersion(
    val id: String,
    val assets: List<ZeplinAsset>,
)
