/*
 * Defines every app destination as a singleton that carries its route. Plain routes are used as
 * they are. A destination with braced placeholders registers under its pattern and has a
 * createRoute helper that puts concrete path segments in place of the placeholders when
 * navigating.
 */
package com.rallavex.ui.navigation

/**
 * Being sealed lets a when over Screen cover every destination without an else branch.
 */
sealed class Screen(val route: String) {
    data object Home : Screen("home")
    data object Blood : Screen("blood")
    data object Funds : Screen("funds")
    data object People : Screen("people")
    data object Notifications : Screen("notifications")

    data object Projects : Screen("projects")
    data object Moderation : Screen("moderation")
    data object Profile : Screen("profile")

    // Detail Screens
    data object ProjectDetail : Screen("projects/{projectId}") {
        /**
         * For example, "42" gives "projects/42", which matches the pattern above.
         */
        fun createRoute(projectId: String) = "projects/$projectId"
    }
    data object FundDetail : Screen("funds/{fundId}") {
        fun createRoute(id: String) = "funds/$id"
    }

    // Samaj
    data object SamajArea : Screen("samaj/area")
    data object SamajMembers : Screen("samaj/members")
    data object Committees : Screen("committees")

    // Mosque
    data object Mosque : Screen("mosque")
    data object Qurbani : Screen("qurbani")

    // Events
    data object Events : Screen("events")

    // Welfare & Reliefs
    data object Welfare : Screen("welfare")
    data object ReliefProgram : Screen("welfare/program/{programId}") {
        fun createRoute(id: String) = "welfare/program/$id"
    }

    // Admin Tools
    data object AdminPortal : Screen("admin_portal")
    data object AdminTable : Screen("admin/table/{table}") {
        fun createRoute(table: String) = "admin/table/$table"
    }
    data object AdminRecord : Screen("admin/record/{table}/{id}") {
        /**
         * A null id becomes "new", so createRoute("users", null) gives "admin/record/users/new".
         */
        fun createRoute(table: String, id: String?) = "admin/record/$table/${id ?: "new"}"
    }
}
