package com.allevio.zeplin.gradle

/**
 * Name under which the build script configures the extension.
 */
const val EXTENSION_NAME = "zeplinConfig"
/**
 * Name under which the task is run.
 */
const val TASK_NAME = "updateZeplin"
