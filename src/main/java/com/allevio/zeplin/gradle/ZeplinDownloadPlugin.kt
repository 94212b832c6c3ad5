/*
 * Registers the zeplinConfig extension and the updateZeplin task on the project, and hands the
 * extension instance to the task.
 */
package com.allevio.zeplin.gradle

import com.allevio.zeplin.gradle.tasks.ZeplinDownloadTask
import org.gradle.api.Plugin
import org.gradle.api.Project

const val EXTENSION_NAME = "zeplinConfig"
const val TASK_NAME = "updateZeplin"

/** Adds the [EXTENSION_NAME] block and the [TASK_NAME] task. */
class ZeplinDownloadPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        val extension = project.extensions.create(EXTENSION_NAME, ZeplinDownloadExtension::class.java, EXTENSION_NAME)
        // Registration is lazy, and the extension is passed as the task's constructor argument.
        project.tasks.register(TASK_NAME, ZeplinDownloadTask::class.java, extension)
    }
}
