/*
 * Wraps one ZeplinApi request for the latest version of a single screen, identified by projectId
 * and id, and returns that version unchanged.
 */
package com.allevio.zeplin.gradle.tasks

import com.allevio.zeplin.gradle.internal.api.ZeplinApi
import com.allevio.zeplin.gradle.internal.model.ZeplinScreenVersion
import kotlinx.coroutines.CoroutineScope

 internal class LatestScreenVersionAction(
        private val api: ZeplinApi,
        private val projectId: String,
        private val id: String) {

    suspend operator fun invoke(scope: CoroutineScope): ZeplinScreenVersion {
        return api.getLatestScreenVersion(projectId, id)
    }
}
