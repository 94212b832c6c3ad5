/*
 * Checks the plugin's task end to end: each test applies the plugin to a fresh ProjectBuilder
 * project, writes a config, starts the Python stub server and points zeplin.api.url at it before
 * running the task's actions.
 */
package com.allevio.zeplin.gradle

import com.allevio.zeplin.gradle.tasks.ZeplinDownloadTask
import kotlinx.coroutines.runBlocking
import org.gradle.testfixtures.ProjectBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Config tail with an empty allow list and only debug denied, appended after outputDir to close
 * the JSON object.
 */
private const val ALL = ""","allowList":{"screen_ids":[]},"deniedList":{"screen_ids":["debug"]}"""

class ZeplinDownloadPluginTest {
    private val stubs = mutableListOf<Process>()

    /**
     * Kills every stub process started during the test so none outlives it.
     */
    @After
    fun stopStubs() = stubs.forEach { it.destroy() }

    /** The plugin's task, set up once it exists; the stand-in serves [data] on a free port. */
    private fun task(lists: String, token: String = "secret", data: String? = null): ZeplinDownloadTask {
        val project = ProjectBuilder.builder().build()
        project.pluginManager.apply("com.allevio.zeplin.gradle")
        val task = project.tasks.getByName(TASK_NAME) as ZeplinDownloadTask
        project.extensions.getByType(ZeplinDownloadExtension::class.java).run {
            zeplinToken.set(token)
            configFile.set(project.file("z.json").apply { writeText("""{"projectId":"sample","outputDir":"res"$lists}""") })
        }
        // Without data, the stub serves the shared stubs/project.json.
        val json = data?.let { project.file("data.json").apply { writeText(it) }.path } ?: "stubs/project.json"
        val stub = ProcessBuilder("python3", "stubs/zeplin_api.py", json, "0", "secret").start().also { stubs += it }
        // The stub's first output line ends with its base URL after " on ". The property must be
        // set before task.api is first read, since api is lazy.
        System.setProperty("zeplin.api.url", stub.inputStream.bufferedReader().readLine().substringAfter(" on "))
        return task
    }

    private fun ZeplinDownloadTask.drawables(): String {
        actions.forEach { it.execute(this) }
        // Sorted so the comparison does not depend on the order of the directory listing.
        return project.file("res/drawable").list()!!.sorted().toString()
    }

    @Test
    fun `updateZeplin writes the drawables of the kept screens`() {
        val task = task(""","allowList":{"screen_ids":["home","profile","splash","debug"]},"deniedList":{"screen_ids":["debug"]}""")
        assertEquals("[ic_home.xml, ic_star.xml]", task.drawables())
        assertEquals("<vector", task.project.file("res/drawable/ic_home.xml").readText().take(7))
        // The downloaded SVGs must be gone from temporaryDir once the task ends.
        assertEquals(0, task.temporaryDir.list()!!.size)
    }

    @Test
    fun `an empty allowList keeps every screen that deniedList lacks`() {
        assertEquals("[ic_home.xml, ic_settings.xml, ic_star.xml]", task(ALL).drawables())
    }

    @Test
    fun `every screen of more than 100 is listed once`() {
        val ids = (1..250).map { "s$it" }
        val task = task("", data = """{"id":"sample","name":"","screens":[${ids.joinToString { """{"id":"$it"}""" }}]}""")
        // The 250 screens are fetched at offsets 0, 100 and 200. Comparing whole lists checks both
        // their order and that none repeats.
        assertEquals(ids, runBlocking { task.fetchAllScreens(task.api, task.api.getProjectInfo("sample")) }.map { it.id })
    }

    @Test
    fun `a missing config key or a wrong token fails the task`() {
        // An empty tail leaves out allowList and deniedList, so decoding the config fails.
        assertEquals(true, assertThrows(Exception::class.java) { task("").drawables() }.message?.contains("allowList"))
        val wrongToken = task(ALL, token = "wrong")
        assertEquals("HTTP 401 Unauthorized", assertThrows(Exception::class.java) { wrongToken.drawables() }.message)
    }
}
