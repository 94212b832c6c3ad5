package com.allevio.zeplin.gradle

import javax.inject.Inject
import org.gradle.api.Named
import org.gradle.api.file.RegularFileProperty
import org.gradle.api.provider.Property
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.InputFile
import org.gradle.api.tasks.Internal
import org.gradle.api.tasks.PathSensitive
import org.gradle.api.tasks.PathSensitivity

/** A host for configuration for zeplin asset download */
abstract class ZeplinDownloadExtension @Inject constructor(private val name: String) :
    Named {
    @Internal
    override fun getName(): String = name

    /** Zeplin API accessToken */
    @get:Input
    abstract val zeplinToken: Property<String>

    /** Points to the Zeplin config file */
    @get:InputFile
    @get:PathSensitive(PathSensitivity.RELATIVE)
    abstract val configFile: RegularFileProperty
}
