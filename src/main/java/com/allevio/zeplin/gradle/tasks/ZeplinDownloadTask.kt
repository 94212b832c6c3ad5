/*
 * Gradle task that turns a Zeplin project's screen assets into vector drawables. Its action
 * fetches the project, lists and filters the screens, gathers each kept screen's assets, downloads
 * their SVGs into the task's temporary directory and hands them to the transform step. Config and
 * client are built lazily, so the config file, token and zeplin.api.url are read only when the
 * action runs.
 */
package com.allevio.zeplin.gradle.tasks

import com.allevio.zeplin.gradle.ZeplinDownloadExtension
import com.allevio.zeplin.gradle.internal.api.ZeplinApi
import com.allevio.zeplin.gradle.internal.error
import com.allevio.zeplin.gradle.internal.info
import com.allevio.zeplin.gradle.internal.model.ZeplinConfig
import com.allevio.zeplin.gradle.internal.model.ZeplinProject
import com.allevio.zeplin.gradle.internal.model.ZeplinScreen
import com.allevio.zeplin.gradle.internal.success
import com.android.ide.common.vectordrawable.Svg2Vector
import java.io.File
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.gradle.api.DefaultTask
import org.gradle.api.tasks.TaskAction
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Turns the assets of a Zeplin project's chosen screens into Android vector drawables. */
internal open class ZeplinDownloadTask @Inject constructor(private val extension: ZeplinDownloadExtension) :
    DefaultTask() {

    /** A relative outputDir is taken from the project directory. */
    internal val config: ZeplinConfig by lazy {
        // Decoding fails when any key is missing, since the model gives no defaults.
        Json.decodeFromString<ZeplinConfig>(extension.configFile.get().asFile.readText()).run {
            // project.file resolves a relative path against the project directory, so "res"
            // becomes <projectDir>/res, while an absolute path is kept.
            copy(outputDir = project.file(outputDir).path)
        }
    }

    /** Sends the token to the URL that the system property zeplin.api.url names, else to Zeplin. */
    internal val api: ZeplinApi by lazy {
        // Retrofit requires the base URL, including any one set through the property, to end in a
        // slash.
        Retrofit.Builder()
            .baseUrl(System.getProperty("zeplin.api.url", "https://api.zeplin.dev/v1/"))
            .client(OkHttpClient.Builder().addInterceptor {
                // The token is read on every request and replaces any Authorization header already
                // set.
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${extension.zeplinToken.get()}").build())
            }.build())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ZeplinApi::class.java)
    }

    @TaskAction
    fun update() = runBlocking {
        val projectInfo = api.getProjectInfo(config.projectId)
        val allowed = config.allowList.screens
        // An empty allow list keeps all screens, and the deny list wins: with allow [home, debug]
        // and deny [debug], only home is kept.
        val screenIds = ScreensDownloadAction(this@ZeplinDownloadTask, projectInfo)(this).map { it.id }
            .filter { (allowed.isEmpty() || it in allowed) && it !in config.deniedList.screens }
        info("Fetching the assets of ${screenIds.size} screens of ${projectInfo.name}")
        val svgs = ScreenAssetsAction(screenIds, api, config.projectId)(this).flatMap { it.assets }.mapNotNull {
            // Assets without an SVG URL are skipped.
            val url = it.svgAssetUrl ?: return@mapNotNull null
            // Files are named by asset, so two assets with one name share a file and the later
            // download overwrites it.
            File(temporaryDir, "${it.name}.svg").apply { writeBytes(URL(url).readBytes()) }
        }
        AssetTransformAction(svgs, this@ZeplinDownloadTask)(this)
        success("Wrote ${svgs.size} vector drawables to ${config.outputDir}/drawable")
    }

    /** Lists every screen of the project, 100 a page. */
    internal suspend fun fetchAllScreens(api: ZeplinApi, projectInfo: ZeplinProject): List<ZeplinScreen> =
        (0 until projectInfo.numberOfScreens step 100).flatMap { api.getAllScreens(projectInfo.id, 100, it) }

    internal fun convertSvgToVectorDrawable(svg: File, xml: File) {
        val errors = xml.outputStream().use { Svg2Vector.parseSvgToXml(svg.toPath(), it) }
        // A non-empty result from parseSvgToXml lists the conversion errors, which are reported
        // with the SVG's name.
        if (errors.isNotEmpty()) error("${svg.name}: $errors")
    }
}
