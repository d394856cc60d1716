/*
 * Holds a project task; its description, assignee and due date may be null.
 */
package com.rallavex.data.model

data class ProjectTask(
    val id: String,
    val title: String,
    val description: String? = null,
    val assignedTo: User? = null,
    val dueDate: String? = null,
    val status: String
)
