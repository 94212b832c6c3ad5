/*
 * Declares the Zeplin calls the download task makes; Retrofit turns each suspend function into a
 * GET relative to the client's base URL and decodes the JSON reply into the model type.
 */
package com.allevio.zeplin.gradle.internal.api

import com.allevio.zeplin.gradle.internal.model.ZeplinProject
import com.allevio.zeplin.gradle.internal.model.ZeplinScreen
import com.allevio.zeplin.gradle.internal.model.ZeplinScreenVersion
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Zeplin's REST API v1. */
internal interface ZeplinApi {
    @GET("projects/{project_id}")
    suspend fun getProjectInfo(@Path("project_id") projectId: String): ZeplinProject

    /**
     * Returns one page of at most limit screens, starting at offset.
     */
    @GET("projects/{project_id}/screens")
    suspend fun getAllScreens(@Path("project_id") projectId: String, @Query("limit") limit: Int, @Query("offset") offset: Int):
        List<ZeplinScreen>

    @GET("projects/{project_id}/screens/{screen_id}/versions/latest")
    suspend fun getLatestScreenVersion(@Path("project_id") projectId: String, @Path("screen_id") screenId: String):
        ZeplinScreenVersion
}
