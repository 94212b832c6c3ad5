package com.allevio.zeplin.gradle.internal.model

import kotlinx.serialization.Serializable

/** The file that zeplinConfig.configFile points to; every key is required. */
@Serializable
internal data class ZeplinConfig(
    val projectId: String,
    val outputDir: String,
    val allowList: AllowList,
    val deniedList: DeniedList,
)
