/*
 * Returns the screens that the task's fetchAllScreens yields for the given project, using the
 * task's own api.
 */
package com.allevio.zeplin.gradle.tasks

import com.allevio.zeplin.gradle.internal.model.ZeplinProject
import com.allevio.zeplin.gradle.internal.model.ZeplinScreen
import kotlinx.coroutines.CoroutineScope

 internal class ScreensDownloadAction(
        private val task: ZeplinDownloadTask,
        private val projectInfo : ZeplinProject
) {
    suspend operator fun invoke(scope: CoroutineScope): List<ZeplinScreen> {

        return task.fetchAllScreens(task.api, projectInfo)

    }
}
