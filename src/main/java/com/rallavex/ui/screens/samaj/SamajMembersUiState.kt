package com.rallavex.ui.screens.samaj

import com.rallavex.data.model.Mosque
import com.rallavex.data.model.Samaj
import com.rallavex.data.model.SamajMember

/**
 * Starts with isLoading true and no samaj, so isAdmin is false until a samaj is set.
 */
data class SamajMembersUiState(
    val isLoading: Boolean = true,
    val samaj: Samaj? = null,
    val members: List<SamajMember> = emptyList(),
    val errorMessage: String? = null,
    val infoMessage: String? = null,
    val isWorking: Boolean = false,
    val mosques: List<Mosque> = emptyList(),
) {
    /** Absent capabilities mean non-admin. */
    val isAdmin: Boolean get() = samaj?.myCapabilities?.MANAGE_MEMBERS == true

    /** The creator's membership row, used to decide whether the row tap is
     *  ignored and the role badge becomes "Founder". */
    fun isCreator(member: SamajMember): Boolean =
        member.user.id == samaj?.createdById

    /**
     * Matching is exact and case-sensitive; statuses other than PENDING and APPROVED fall into
     * neither list.
     */
    val pending: List<SamajMember>
        get() = members.filter { it.status == "PENDING" }

    /**
     * Recomputed on every read, so cache it when it is read repeatedly.
     */
    val approved: List<SamajMember>
        get() = members.filter { it.status == "APPROVED" }
}
