/*
 * Holds one decoded project record; its screen count is read from the JSON key number_of_screens.
 */
package com.allevio.zeplin.gradle.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ZeplinProject(
    val id: String,
    val name: String,
    @SerialName("number_of_screens")
    val numberOfScreens: Int,
)
