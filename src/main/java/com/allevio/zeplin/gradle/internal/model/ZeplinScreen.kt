package com.allevio.zeplin.gradle.internal.model

import kotlinx.serialization.Serializable

/** One screen of the project's screen list. */
@Serializable
internal data class ZeplinScreen(val id: String)
