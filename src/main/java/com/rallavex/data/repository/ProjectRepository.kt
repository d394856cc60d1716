package com.rallavex.data.repository

import com.rallavex.data.model.LedgerEntry
import com.rallavex.data.model.Project
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance wraps every project call; each method returns a Result instead of throwing,
 * and its failure carries the backend's message as a plain Exception.
 */
@Singleton
class ProjectRepository @Inject constructor(
    private val api: ApiService
) {
    /**
     * recoverCatching rethrows inside the Result, so the failure stays a failed Result; any
     * exception thrown by toBackendMessage itself is caught the same way.
     */
    suspend fun getProjects(samajId: String): Result<List<Project>> =
        // Failures are turned into an exception carrying the backend's message
        runCatching { api.getProjects(samajId) }
            .recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun getProject(id: String): Result<Project> =
        runCatching { api.getProject(id) }
            .recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun createProject(
        samajId: String, title: String, description: String, targetAmount: Double
    ): Result<Project> =
        // Creates a map with the new project details and sends it to the backend
        runCatching {
            // targetAmount goes out as a Double, so a value such as 1500 is sent as 1500.0.
            api.createProject(samajId, mapOf(
                "title" to title,
                "description" to description,
                "targetAmount" to targetAmount))
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun assignRole(projectId: String, userId: String, roleTitle: String): Result<Unit> =
        // Assigns a specific person to a specific role in the project
        runCatching {
            api.assignRole(projectId, mapOf("userId" to userId, "roleTitle" to roleTitle))
            // The API result is discarded and Unit returned explicitly, so callers only learn
            // success or failure, not what the backend sent back.
            Unit
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun createTask(
        projectId: String, title: String, assignedToId: String?, dueDate: String?
    ): Result<Unit> =
        // Creates a new work task and assigns it to someone
        runCatching {
            api.createTask(projectId, mapOf(
                "title" to title,
                "assignedToId" to assignedToId,
                "dueDate" to dueDate))
            Unit
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun createPledge(projectId: String, pledgedAmount: Double): Result<Unit> =
        // User promises to donate a certain amount of money to the project
        runCatching {
            // The amount is passed through unchecked; zero or negative values reach the backend as
            // given.
            api.createPledge(projectId, mapOf("pledgedAmount" to pledgedAmount))
            Unit
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun updateTaskStatus(taskId: String, status: String): Result<Unit> =
        // Changes a task's status
        runCatching {
            api.updateTaskStatus(taskId, mapOf("status" to status))
            Unit
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun addLedgerEntry(
        projectId: String, type: String, amount: Double, description: String,
        contributorId: String?, receiptImageUrl: String? = null,
        contributorName: String? = null
    ): Result<LedgerEntry> =
        // Records a new expense or contribution in the project ledger
        runCatching {
            // Starts with the basic money details
            val body = mutableMapOf<String, Any>("type" to type, "amount" to amount, "description" to description)
            // Safely adds optional details if we have them
            contributorId?.let { body["contributorId"] = it }
            // The optional keys are absent rather than null when not supplied, because the map's
            // value type is non-null Any.
            receiptImageUrl?.let { body["receiptImageUrl"] = it }
            contributorName?.let { body["contributorName"] = it }
            // Saves it to the backend
            api.addLedgerEntry(projectId, body)
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun updateProject(
        projectId: String, title: String?, description: String?,
        targetAmount: Double?, status: String?
    ): Result<Project> =
        // Edits an existing project (only sends the fields that are not null)
        runCatching {
            val body = mutableMapOf<String, Any>()
            // Null arguments are left out of the body instead of sent as null, so an all-null call
            // sends an empty map and changes only what is given.
            title?.let { body["title"] = it }
            description?.let { body["description"] = it }
            targetAmount?.let { body["targetAmount"] = it }
            status?.let { body["status"] = it }
            api.updateProject(projectId, body)
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun deleteProject(projectId: String): Result<Unit> =
        // Completely removes a project from the system
        runCatching {
            api.deleteProject(projectId)
            Unit
        }.recoverCatching { throw Exception(it.toBackendMessage()) }
}
