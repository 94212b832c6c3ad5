/*
 * Carries a list of screen ID strings, mapped to the serialized name screen_ids.
 */
package com.allevio.zeplin.gradle.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeniedList(
    @SerialName("screen_ids") val screens: List<String>
)
