/*
 * Requests the latest version of every listed screen concurrently within the caller's scope and
 * returns them in screenIds order.
 */
package com.allevio.zeplin.gradle.tasks

import com.allevio.zeplin.gradle.internal.api.ZeplinApi
import com.allevio.zeplin.gradle.internal.model.ZeplinScreenVersion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

 internal class ScreenAssetsAction(private val screenIds: List<String>,
                                   private val api: ZeplinApi,
                                   private val projectId: String) {

    suspend operator fun invoke(scope: CoroutineScope): List<ZeplinScreenVersion> {
        // awaitAll rethrows the first failure; an empty screenIds list makes no request and
        // returns empty.
        return screenIds.map { id ->
            scope.async {
                api.getLatestScreenVersion(projectId, id)
            }

        }.awaitAll()
    }
}
