/*
 * Builds the app's whole navigation shell: a Scaffold whose bottom bar appears only while a tab
 * route is on top, wrapped around a NavHost that maps each route to its screen. The current back
 * stack entry is observed as state, so both the bar's visibility and its selected item recompute
 * on every navigation. Screens never see the controller; they get lambdas that either push a route
 * (plain or built with createRoute) or pop the stack. Tab changes go through one shared set of
 * navigate options that keep a separate, restorable stack per tab, and transitions cross-fade
 * between tabs but slide for drill-ins.
 */
package com.rallavex.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Work
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Work
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.rallavex.R
import com.rallavex.ui.screens.admin.AdminRecordScreen
import com.rallavex.ui.screens.admin.AdminTableScreen
import com.rallavex.ui.screens.blood.BloodScreen
import com.rallavex.ui.screens.events.EventsScreen
import com.rallavex.ui.screens.funds.FundDetailScreen
import com.rallavex.ui.screens.funds.FundsScreen
import com.rallavex.ui.screens.home.HomeFeedScreen
import com.rallavex.ui.screens.moderation.ModerationScreen
import com.rallavex.ui.screens.mosque.MosqueScreen
import com.rallavex.ui.screens.notifications.NotificationsScreen
import com.rallavex.ui.screens.people.PeopleDirectoryScreen
import com.rallavex.ui.screens.profile.AdminPortalScreen
import com.rallavex.ui.screens.profile.CommitteesScreen
import com.rallavex.ui.screens.profile.ProfileScreen
import com.rallavex.ui.screens.projects.ProjectDetailScreen
import com.rallavex.ui.screens.projects.ProjectsScreen
import com.rallavex.ui.screens.qurbani.QurbaniScreen
import com.rallavex.ui.screens.samaj.SamajAreaScreen
import com.rallavex.ui.screens.samaj.SamajMembersScreen
import com.rallavex.ui.screens.welfare.NeedyListScreen
import com.rallavex.ui.screens.welfare.ReliefProgramScreen

/** Duration of drill-in push/pop transitions. */
private const val PUSH_MS = 260
/** Bottom-tab switches fade only, no directional slide. */
private const val TAB_FADE_MS = 180

/**
 * The list order is the left-to-right order of the bar. This list also feeds tabRoutes and
 * showBottomBar, so adding an item here makes the route a tab in all three places. Each item's
 * label resource serves as both the visible text and the icon's content description.
 */
private val bottomNavItems = listOf(
    BottomNavItem(Screen.Home, R.string.nav_home, Icons.Filled.Home, Icons.Outlined.Home),
    BottomNavItem(Screen.Projects, R.string.nav_projects, Icons.Filled.Work, Icons.Outlined.Work),
    BottomNavItem(Screen.People, R.string.nav_people, Icons.Filled.People, Icons.Outlined.People),
    BottomNavItem(
        Screen.Notifications,
        R.string.nav_notifications,
        Icons.Filled.Notifications,
        Icons.Outlined.Notifications,
    ),
    BottomNavItem(Screen.Profile, R.string.nav_profile, Icons.Filled.Person, Icons.Outlined.Person),
)

/**
 * Computed once when the file loads. Transition lambdas test membership in this set on every
 * navigation.
 */
private val tabRoutes = bottomNavItems.map { it.screen.route }.toSet()

/** True when both ends of a transition are the bottom tabs → cross-fade, don't slide. */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.isTabSwitch(): Boolean =
    initialState.destination.route in tabRoutes && targetState.destination.route in tabRoutes

/**
 * Root composable that creates and owns the NavController. It must be called once, because a
 * second call would make a second, unrelated back stack.
 */
@Composable
fun RallaVexNavHost() {
    val navController = rememberNavController()
    // destination.route is the registered pattern, not the filled-in path, so a ProjectDetail
    // entry never equals a tab route. The value is null until the graph has an entry, which keeps
    // the bar hidden.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // Any drill-in screen, including a detail pushed from a tab, hides the bar.
    val showBottomBar = bottomNavItems.any { it.screen.route == currentRoute }
    // Scaffold applies no insets of its own; the content consumes the padding it receives.
    val zeroInsets = WindowInsets(0, 0, 0, 0)

    Scaffold(
        bottomBar = {
            if (showBottomBar) {
                NavigationBar {
                    bottomNavItems.forEach { item ->
                        val selected = currentRoute == item.screen.route
                        // Selection is an exact route match, so while a drill-in is on top no item
                        // is selected, though the bar is hidden then anyway.
                        NavigationBarItem(
                            selected = selected,
                            onClick = {
                                navController.navigate(item.screen.route) {
                                    // Popping back to the start destination (Home) keeps at most
                                    // one tab above Home. After Home → Projects → People, the
                                    // stack is Home, People, so Back from any tab lands on Home.
                                    // saveState stores the popped tab's own drill-in stack under
                                    // its route.
                                    popUpTo(navController.graph.findStartDestination().id) {
                                        saveState = true
                                    }
                                    // Tapping the tab that is already on top does not push a
                                    // duplicate copy. restoreState then brings back a saved stack,
                                    // so leaving Projects with a ProjectDetail open and tapping
                                    // Projects again reopens that detail.
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            },
                            icon = {
                                Icon(
                                    if (selected) item.selectedIcon else item.unselectedIcon,
                                    contentDescription = stringResource(item.labelRes),
                                )
                            },
                            label = { Text(stringResource(item.labelRes)) },
                        )
                    }
                }
            }
        },
        contentWindowInsets = zeroInsets,
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = Screen.Home.route,
            modifier = Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding),
            // Push/pop drill-in transitions for every non-tab route target.
            enterTransition = {
                if (isTabSwitch()) {
                    // Tab to tab is a short, direction-free fade, matched by the fadeOut in
                    // exitTransition.
                    fadeIn(tween(TAB_FADE_MS))
                } else {
                    // The lambda receives the full width and starts the screen one sixth of the
                    // way in. On a 1080 px screen the screen slides from 180 px to 0 over 260 ms
                    // while fading in. popExitTransition reverses this by sliding out by the same
                    // sixth. The pop transitions do not test isTabSwitch, so popping always uses
                    // the drill-in style.
                    slideInHorizontally(tween(PUSH_MS)) { it / 6 } + fadeIn(tween(PUSH_MS))
                }
            },
            exitTransition = {
                if (isTabSwitch()) fadeOut(tween(TAB_FADE_MS)) else fadeOut(tween(PUSH_MS))
            },
            popEnterTransition = {
                fadeIn(tween(PUSH_MS))
            },
            popExitTransition = {
                slideOutHorizontally(tween(PUSH_MS)) { it / 6 } + fadeOut(tween(PUSH_MS))
            },
        ) {
            // ── Bottom nav tabs + drill-in screens ──
            composable(Screen.Home.route) {
                // Home's callbacks push with default options, so Mosque, Blood and Events stack on
                // top of Home and hide the bar.
                HomeFeedScreen(
                    onOpenMosque = { navController.navigate(Screen.Mosque.route) },
                    onOpenBlood = { navController.navigate(Screen.Blood.route) },
                    onOpenEvents = { navController.navigate(Screen.Events.route) },
                )
            }
            // Events is pushed from both Home and Profile. popBackStack returns to whichever
            // screen pushed it.
            composable(Screen.Events.route) {
                EventsScreen(onBack = { navController.popBackStack() })
            }
            // Moderation is reached only from Profile's onModeration.
            composable(Screen.Moderation.route) {
                ModerationScreen(onBack = { navController.popBackStack() })
            }
            // Blood, like Mosque below, is a single leaf screen pushed from Home. Back simply pops
            // it.
            composable(Screen.Blood.route) {
                BloodScreen(onBack = { navController.popBackStack() })
            }
            composable(Screen.Mosque.route) {
                MosqueScreen(onBack = { navController.popBackStack() })
            }
            // The tab passes a project id up, and createRoute turns it into the concrete path
            // matched by ProjectDetail's pattern.
            composable(Screen.Projects.route) {
                ProjectsScreen(
                    onOpenProject = { id -> navController.navigate(Screen.ProjectDetail.createRoute(id)) },
                )
            }
            // This is the only detail route whose argument is read here. A missing projectId
            // becomes an empty string rather than null before it reaches the screen.
            composable(
                route = Screen.ProjectDetail.route,
                arguments = listOf(navArgument("projectId") { type = NavType.StringType }),
            ) { backStackEntry ->
                val projectId = backStackEntry.arguments?.getString("projectId").orEmpty()
                ProjectDetailScreen(projectId = projectId, onBack = { navController.popBackStack() })
            }
            // People and Notifications get no callbacks, so they cannot push anything further.
            composable(Screen.People.route) { PeopleDirectoryScreen() }
            composable(Screen.Notifications.route) { NotificationsScreen() }
            // Profile is the hub for most secondary sections. Each callback pushes onto the
            // Profile tab's stack, which saveState keeps when the user switches tabs.
            composable(Screen.Profile.route) {
                ProfileScreen(
                    onSamajMembers = { navController.navigate(Screen.SamajMembers.route) },
                    onAdminPortal = { navController.navigate(Screen.AdminPortal.route) },
                    onCommittees = { navController.navigate(Screen.Committees.route) },
                    onFunds = { navController.navigate(Screen.Funds.route) },
                    onQurbani = { navController.navigate(Screen.Qurbani.route) },
                    onEvents = { navController.navigate(Screen.Events.route) },
                    onWelfare = { navController.navigate(Screen.Welfare.route) },
                    onModeration = { navController.navigate(Screen.Moderation.route) },
                )
            }
            // Samaj directory — reached from Profile.
            composable(Screen.SamajMembers.route) {
                // onEditArea pushes SamajArea one level deeper, so Back from there returns here
                // rather than to Profile.
                SamajMembersScreen(
                    onBack = { navController.popBackStack() },
                    onEditArea = { navController.navigate(Screen.SamajArea.route) },
                )
            }
            composable(Screen.SamajArea.route) {
                SamajAreaScreen(onBack = { navController.popBackStack() })
            }

            // Admin table editor — reached from the Admin Portal (Profile).
            composable(Screen.AdminPortal.route) {
                // The table name chosen in the portal becomes part of the AdminTable route.
                AdminPortalScreen(
                    onBack = { navController.popBackStack() },
                    onOpenTable = { table -> navController.navigate(Screen.AdminTable.createRoute(table)) },
                )
            }
            // The table argument is declared so that the route pattern matches, but this block
            // does not read it.
            composable(
                route = Screen.AdminTable.route,
                arguments = listOf(navArgument("table") { type = NavType.StringType }),
            ) {
                // onOpenRecord receives both the table and the record id and builds a two-argument
                // route. That route must fill both placeholders declared for AdminRecord.
                AdminTableScreen(
                    onBack = { navController.popBackStack() },
                    onOpenRecord = { table, id -> navController.navigate(Screen.AdminRecord.createRoute(table, id)) },
                )
            }
            // Both arguments are required strings, so a path missing either one will not match
            // this destination.
            composable(
                route = Screen.AdminRecord.route,
                arguments = listOf(
                    navArgument("table") { type = NavType.StringType },
                    navArgument("id") { type = NavType.StringType },
                ),
            ) {
                AdminRecordScreen(onBack = { navController.popBackStack() })
            }

            // Committees — reached from Profile.
            composable(Screen.Committees.route) {
                // Committees is a leaf pushed from Profile.
                CommitteesScreen(onBack = { navController.popBackStack() })
            }

            // ফান্ড বিবরণী — fund list → fund detail, reached from Profile.
            composable(Screen.Funds.route) {
                // Funds is the middle of a three-level stack: Profile → Funds → FundDetail. Back
                // unwinds one level at a time.
                FundsScreen(
                    onBack = { navController.popBackStack() },
                    onOpenFund = { id -> navController.navigate(Screen.FundDetail.createRoute(id)) },
                )
            }
            // fundId is declared for matching only and is not passed to FundDetailScreen here.
            composable(
                route = Screen.FundDetail.route,
                arguments = listOf(navArgument("fundId") { type = NavType.StringType }),
            ) {
                FundDetailScreen(onBack = { navController.popBackStack() })
            }
            // Qurbani — reached from Profile.
            composable(Screen.Qurbani.route) {
                // Qurbani is a leaf pushed from Profile.
                QurbaniScreen(onBack = { navController.popBackStack() })
            }

            // Welfare — Needy list → relief program detail.
            composable(Screen.Welfare.route) {
                // Welfare's route opens the needy list, which pushes a relief program by id.
                NeedyListScreen(
                    onBack = { navController.popBackStack() },
                    onOpenProgram = { id -> navController.navigate(Screen.ReliefProgram.createRoute(id)) },
                )
            }
            // programId, like fundId, is declared for matching but not read in this block.
            composable(
                route = Screen.ReliefProgram.route,
                arguments = listOf(navArgument("programId") { type = NavType.StringType }),
            ) {
                ReliefProgramScreen(onBack = { navController.popBackStack() })
            }
        }
    }
}
