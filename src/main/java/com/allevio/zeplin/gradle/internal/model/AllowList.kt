/*
 * Holds screen ID strings, read and written under the serialized name screen_ids.
 */
package com.allevio.zeplin.gradle.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AllowList(
    @SerialName("screen_ids") val screens: List<String>
)
