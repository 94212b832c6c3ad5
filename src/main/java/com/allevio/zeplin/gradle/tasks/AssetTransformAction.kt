/*
 * Converts each input file into a same-named XML file under the configured output directory's
 * drawable folder, then deletes all inputs.
 */
package com.allevio.zeplin.gradle.tasks

import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class AssetTransformAction(
        private val files: List<File>,
        private val task: ZeplinDownloadTask
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        files.forEach {
            // For example, a file named icon.svg produces drawable/icon.xml.
            val name = it.nameWithoutExtension.substringAfterLast("/")
            val xmlFile = File("${task.config.outputDir}/drawable/${name}.xml")
            if (!xmlFile.exists()) {
                xmlFile.parentFile.mkdirs()
                xmlFile.createNewFile()
            }
            task.convertSvgToVectorDrawable(it, xmlFile)
        }

        //delete the files
        files.forEach {
            it.delete()
        }
    }
}
