/*
 * Immutable value holder for one blood request, linking its requester user to a list of donor
 * responses.
 */
package com.rallavex.data.model

/**
 * Fields without defaults must be given; the rest default to null, empty, or false.
 */
data class BloodRequest(
    val id: String,
    val bloodGroup: String,
    val units: Int,
    val hospital: String,
    val neededAt: String,
    val patientInfo: String? = null,
    val contactPhone: String,
    val status: String,
    val requester: User,
    val responses: List<BloodResponse> = emptyList(),
    val iResponded: Boolean = false,
    val createdAt: String,
)
