/*
 * Declares every HTTP call the app makes to its backend as suspend functions on one Retrofit
 * interface, so a Retrofit instance built elsewhere generates the implementation and each call
 * suspends the calling coroutine until its response arrives. Paths are relative and resolve
 * against that instance's base URL. Identifiers fill @Path segments, optional filters become
 * @Query parameters, and request payloads are passed as @Body maps that the configured converter
 * serializes. Under Retrofit's suspend support, a non-success status is thrown as an exception
 * rather than returned. The interface holds no state and enforces no call order, so any
 * sequencing, such as the auth steps, is left to callers.
 */
package com.rallavex.data.remote

import com.google.gson.JsonObject
import com.rallavex.data.model.AdminOption
import com.rallavex.data.model.AdminOverview
import com.rallavex.data.model.AdminRecordPage
import com.rallavex.data.model.AdminTable
import com.rallavex.data.model.AuthResponse
import com.rallavex.data.model.BloodRequest
import com.rallavex.data.model.BloodRequestCreated
import com.rallavex.data.model.Comment
import com.rallavex.data.model.Committee
import com.rallavex.data.model.CommitteeMember
import com.rallavex.data.model.FundGrid
import com.rallavex.data.model.FundPayment
import com.rallavex.data.model.LedgerEntry
import com.rallavex.data.model.MonthlyFund
import com.rallavex.data.model.Mosque
import com.rallavex.data.model.NeedyHousehold
import com.rallavex.data.model.NotificationItem
import com.rallavex.data.model.Occupation
import com.rallavex.data.model.PhoneCheckResponse
import com.rallavex.data.model.Post
import com.rallavex.data.model.Project
import com.rallavex.data.model.QurbaniGroup
import com.rallavex.data.model.QurbaniShare
import com.rallavex.data.model.Receipt
import com.rallavex.data.model.ReliefGiven
import com.rallavex.data.model.ReliefProgram
import com.rallavex.data.model.ReliefProgramDetail
import com.rallavex.data.model.ReportGroup
import com.rallavex.data.model.Samaj
import com.rallavex.data.model.SamajEvent
import com.rallavex.data.model.SamajMember
import com.rallavex.data.model.UploadResponse
import com.rallavex.data.model.User
import com.rallavex.data.model.UserOccupation
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the backend API.
 */
interface ApiService {

    // ── Directory ───────────────────────────────────────
    @GET("directory/occupations")
    suspend fun listOccupations(): List<Occupation>

    @GET("directory")
    suspend fun searchDirectory(
        @Query("samajId") samajId: String? = null,
        @Query("occupation") occupation: String? = null,
        @Query("q") q: String? = null,
    ): List<User>

    // ── Auth / OTP ──────────────────────────────────────
    @GET("auth/check-phone")
    suspend fun checkPhone(@Query("phone") phone: String): PhoneCheckResponse

    /**
     * The String-to-String map is sent as the request body, and callers choose its keys. The Unit
     * return means only success or failure matters, and any response body is discarded.
     */
    @POST("auth/otp/request")
    suspend fun requestOtp(@Body body: Map<String, String>)

    /**
     * Unlike requestOtp, this call parses the reply into an AuthResponse, so a body the converter
     * cannot map fails the call even when the HTTP status is successful.
     */
    @POST("auth/otp/verify")
    suspend fun verifyOtp(@Body body: Map<String, String>): AuthResponse

    @POST("auth/set-pin")
    suspend fun setPin(@Body body: Map<String, String>)

    /**
     * Shares the AuthResponse result type with verifyOtp and resetPin, so callers can handle all
     * three sign-in paths the same way.
     */
    @POST("auth/login-with-pin")
    suspend fun loginWithPin(@Body body: Map<String, String>): AuthResponse

    @POST("auth/pin/forgot")
    suspend fun forgotPin(@Body body: Map<String, String>)

    /**
     * Unlike forgotPin, which returns nothing, a successful reset yields an AuthResponse. A caller
     * can therefore continue from a reset without a separate login call.
     */
    @POST("auth/pin/reset")
    suspend fun resetPin(@Body body: Map<String, String>): AuthResponse

    /** Updates the signed-in user's own profile with the fields in [body]. */
    @PATCH("users/me")
    suspend fun updateProfile(@Body body: Map<String, @JvmSuppressWildcards Any?>): User

    // ── Samaj / area ────────────────────────────────────
    @GET("samaj")
    suspend fun listSamaj(): List<Samaj>

    /** Samaj belonging to the signed-in user. */
    @GET("samaj/mine")
    suspend fun listMySamaj(): List<Samaj>

    /**
     * Creates a samaj and returns the server's stored copy, which is the place to read any
     * server-assigned fields such as its id.
     */
    @POST("samaj")
    suspend fun createSamaj(@Body body: Map<String, String>): Samaj

    @GET("samaj/{id}")
    suspend fun getSamaj(@Path("id") id: String): Samaj

    /**
     * Only the samaj id is sent. The acting user is not a parameter, so the server must identify
     * it from the request itself.
     */
    @POST("samaj/{id}/join")
    suspend fun joinSamaj(@Path("id") id: String)

    @GET("samaj/{id}/members")
    suspend fun getSamajMembers(@Path("id") id: String): List<SamajMember>

    /**
     * Adds a member using the fields in the body and returns the resulting SamajMember record, not
     * a User.
     */
    @POST("samaj/{id}/members")
    suspend fun addMember(@Path("id") id: String, @Body body: Map<String, String>): SamajMember

    /**
     * Approve and reject address the same membership by samaj id and user id and return nothing.
     * Callers must re-read the members list to see the new state.
     */
    @POST("samaj/{id}/members/{userId}/approve")
    suspend fun approveMember(@Path("id") id: String, @Path("userId") userId: String)

    @POST("samaj/{id}/members/{userId}/reject")
    suspend fun rejectMember(@Path("id") id: String, @Path("userId") userId: String)

    /**
     * The role change travels in a String map body and the updated membership is returned. Both
     * path ids must refer to an existing membership.
     */
    @PATCH("samaj/{id}/members/{userId}/role")
    suspend fun updateMemberRole(
        @Path("id") id: String,
        @Path("userId") userId: String,
        @Body body: Map<String, String>,
    ): SamajMember

    /** Updates the samaj's area settings. */
    @PATCH("samaj/{id}/area")
    suspend fun updateSamajArea(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Samaj

    /** Resets a member's PIN. */
    @POST("samaj/{id}/members/{userId}/reset-pin")
    suspend fun resetMemberPin(
        @Path("id") id: String,
        @Path("userId") userId: String,
        @Body body: Map<String, String>,
    )

    /** Edits a member's profile. */
    @PATCH("samaj/{id}/members/{userId}/profile")
    suspend fun updateMemberProfile(
        @Path("id") id: String,
        @Path("userId") userId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): User

    /** Removes a member from the samaj. */
    @DELETE("samaj/{id}/members/{userId}")
    suspend fun removeMember(
        @Path("id") id: String,
        @Path("userId") userId: String,
    )

    /** Broadcasts a notification to the samaj. */
    @POST("samaj/{samajId}/notifications/broadcast")
    suspend fun broadcastNotification(
        @Path("samajId") samajId: String,
        @Body body: Map<String, String>,
    )

    @POST("users/me/occupations")
    suspend fun addOccupation(@Body body: Map<String, @JvmSuppressWildcards Any?>): UserOccupation

    // ── Committees ──────────────────────────────────────
    @GET("samaj/{samajId}/committees")
    suspend fun getCommittees(@Path("samajId") samajId: String): List<Committee>

    /**
     * Returns a list of committees, so a caller can use the result directly instead of calling
     * getCommittees again.
     */
    @POST("samaj/{samajId}/committees/defaults")
    suspend fun createDefaultCommittees(@Path("samajId") samajId: String): List<Committee>

    /**
     * Keyed by committee id rather than samaj id. The same POST serves both adding and changing a
     * member, with the body deciding which.
     */
    @POST("committees/{id}/members")
    suspend fun upsertCommitteeMember(
        @Path("id") id: String,
        @Body body: Map<String, String>,
    ): CommitteeMember

    /**
     * Removal takes both the committee id and the user id, matching how upsertCommitteeMember
     * identifies an entry.
     */
    @DELETE("committees/{id}/members/{userId}")
    suspend fun removeCommitteeMember(@Path("id") id: String, @Path("userId") userId: String)

    // ── Posts & moderation ──────────────────────────────
    @GET("samaj/{samajId}/posts")
    suspend fun getPosts(@Path("samajId") samajId: String): List<Post>

    /**
     * Posts are created under a samaj, but deletePost, reactToPost, addComment and reportPost
     * address them by post id alone.
     */
    @POST("samaj/{samajId}/posts")
    suspend fun createPost(
        @Path("samajId") samajId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Post

    @DELETE("posts/{id}")
    suspend fun deletePost(@Path("id") postId: String)

    /**
     * The reaction goes in the query string, not in a body. When type is omitted it defaults to
     * SUPPORT, so reactToPost(id) requests posts/{id}/react?type=SUPPORT.
     */
    @POST("posts/{id}/react")
    suspend fun reactToPost(@Path("id") postId: String, @Query("type") type: String = "SUPPORT")

    @DELETE("comments/{id}")
    suspend fun deleteComment(@Path("id") commentId: String)

    /**
     * Returns the created Comment, whose id is what deleteComment and reportComment later take.
     */
    @POST("posts/{id}/comments")
    suspend fun addComment(@Path("id") postId: String, @Body body: Map<String, String>): Comment

    // ── Uploads ─────────────────────────────────────────
    @Multipart
    @POST("uploads/audio")
    suspend fun uploadAudio(@Part file: MultipartBody.Part): UploadResponse

    @Multipart
    @POST("uploads/image")
    suspend fun uploadImage(@Part file: MultipartBody.Part): UploadResponse

    // ── Device push tokens ──────────────────────────────
    @POST("users/me/device-token")
    suspend fun registerDeviceToken(@Body body: Map<String, String>)

    /**
     * Removal is a POST with a body rather than a DELETE, so the token to remove travels in the
     * map just as it does for registration.
     */
    @POST("users/me/device-token/remove")
    suspend fun removeDeviceToken(@Body body: Map<String, String>)

    /**
     * Reports on comments and posts both send a String map body and return nothing. resolveReport
     * then addresses the report by its own id.
     */
    @POST("comments/{id}/report")
    suspend fun reportComment(@Path("id") commentId: String, @Body body: Map<String, String>)

    @POST("posts/{id}/report")
    suspend fun reportPost(@Path("id") postId: String, @Body body: Map<String, String>)

    @PATCH("reports/{id}")
    suspend fun resolveReport(@Path("id") reportId: String, @Body body: Map<String, String>)

    // ── Projects, funds, needy ──────────────────────────
    @GET("samaj/{samajId}/projects")
    suspend fun getProjects(@Path("samajId") samajId: String): List<Project>

    /**
     * Fetches one project by id alone. getProjects is the only project call here that needs the
     * samaj id.
     */
    @GET("projects/{id}")
    suspend fun getProject(@Path("id") id: String): Project

    @POST("samaj/{samajId}/projects")
    suspend fun createProject(
        @Path("samajId") samajId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Project

    @PATCH("projects/{id}")
    suspend fun updateProject(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Project

    @DELETE("projects/{id}")
    suspend fun deleteProject(@Path("id") id: String)

    /**
     * Role assignment returns nothing, so a caller wanting the updated project must call
     * getProject again.
     */
    @POST("projects/{id}/roles")
    suspend fun assignRole(@Path("id") id: String, @Body body: Map<String, String>)

    @POST("projects/{id}/pledges")
    suspend fun createPledge(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    )

    @POST("projects/{id}/tasks")
    suspend fun createTask(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    )

    /**
     * Tasks are addressed by task id under a fixed projects/tasks prefix, with no project id in
     * the path. The new status is carried in the String map body.
     */
    @PATCH("projects/tasks/{taskId}")
    suspend fun updateTaskStatus(
        @Path("taskId") taskId: String,
        @Body body: Map<String, String>,
    )

    /**
     * Returns the created LedgerEntry, whose id is the one getLedgerReceipt expects.
     */
    @POST("projects/{id}/ledger")
    suspend fun addLedgerEntry(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): LedgerEntry

    @GET("samaj/{samajId}/funds")
    suspend fun getFunds(@Path("samajId") samajId: String): List<MonthlyFund>

    @POST("samaj/{samajId}/funds")
    suspend fun createFund(
        @Path("samajId") samajId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): MonthlyFund

    @PATCH("funds/{id}")
    suspend fun updateFund(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): MonthlyFund

    /**
     * Unlike the optional filters elsewhere, year has no default and is always sent as a query
     * parameter. For example, year 2024 requests funds/{id}/grid?year=2024.
     */
    @GET("funds/{id}/grid")
    suspend fun getFundGrid(@Path("id") id: String, @Query("year") year: Int): FundGrid

    /**
     * Returns the recorded FundPayment, whose id is used both by deleteFundPayment and by
     * getFundReceipt.
     */
    @POST("funds/{id}/payments")
    suspend fun recordFundPayment(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): FundPayment

    @POST("funds/{id}/remind")
    suspend fun remindFund(@Path("id") id: String, @Body body: Map<String, String>)

    /**
     * Subscribers are added one at a time with a body here, or all at once through
     * addAllFundSubscribers, which sends no body.
     */
    @POST("funds/{id}/subscribers")
    suspend fun addFundSubscriber(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    )

    @POST("funds/{id}/subscribers/all")
    suspend fun addAllFundSubscribers(@Path("id") id: String)

    @DELETE("funds/{id}/subscribers/{userId}")
    suspend fun removeFundSubscriber(@Path("id") id: String, @Path("userId") userId: String)

    /**
     * Payments are deleted by payment id alone under funds/payments, with no fund id needed.
     */
    @DELETE("funds/payments/{paymentId}")
    suspend fun deleteFundPayment(@Path("paymentId") paymentId: String)

    /**
     * Both filters are optional and are dropped from the URL when null, so passing only a category
     * sends just category.
     */
    @GET("samaj/{samajId}/needy")
    suspend fun getNeedyHouseholds(
        @Path("samajId") samajId: String,
        @Query("q") q: String? = null,
        @Query("category") category: String? = null,
    ): List<NeedyHousehold>

    @POST("samaj/{samajId}/needy")
    suspend fun createNeedyHousehold(
        @Path("samajId") samajId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): NeedyHousehold

    @PATCH("needy/{id}")
    suspend fun updateNeedyHousehold(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): NeedyHousehold

    /**
     * Sends candidate household fields and receives a list of NeedyHousehold records. It saves
     * nothing itself; createNeedyHousehold is the separate call that creates a record.
     */
    @POST("samaj/{samajId}/needy/check-duplicates")
    suspend fun checkDuplicates(
        @Path("samajId") samajId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): List<NeedyHousehold>

    @GET("samaj/{samajId}/relief-programs")
    suspend fun getReliefPrograms(@Path("samajId") samajId: String): List<ReliefProgram>

    @GET("relief-programs/{id}")
    suspend fun getReliefProgramDetail(@Path("id") id: String): ReliefProgramDetail

    @POST("samaj/{samajId}/relief-programs")
    suspend fun createReliefProgram(
        @Path("samajId") samajId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): ReliefProgram

    /**
     * A distribution returns a ReliefGiven record. Undoing it later uses a distribution id under
     * relief-distributions, not the program id.
     */
    @POST("relief-programs/{id}/distributions")
    suspend fun distributeRelief(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): ReliefGiven

    @DELETE("relief-distributions/{id}")
    suspend fun undoReliefDistribution(@Path("id") id: String)

    @GET("samaj/{samajId}/reports")
    suspend fun getReports(@Path("samajId") samajId: String): List<ReportGroup>

    /**
     * Notifications are fetched without a samaj id, and marking one read or deleting it addresses
     * it by notification id alone.
     */
    @GET("notifications")
    suspend fun getNotifications(): List<NotificationItem>

    @POST("notifications/{id}/read")
    suspend fun markNotificationRead(@Path("id") id: String)

    @DELETE("notifications/{id}")
    suspend fun deleteNotification(@Path("id") id: String)

    // ── Events ──────────────────────────────────────────
    @GET("samaj/{samajId}/events")
    suspend fun getEvents(@Path("samajId") samajId: String): List<SamajEvent>

    @POST("samaj/{samajId}/events")
    suspend fun createEvent(
        @Path("samajId") samajId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): SamajEvent

    // ── Admin portal ────────────────────────────────────
    @GET("admin/overview")
    suspend fun getAdminOverview(): AdminOverview

    @GET("admin/tables")
    suspend fun getAdminTables(): List<AdminTable>

    /**
     * Paging is offset based. The defaults skip=0 and take=50 request the first page, and the next
     * page is skip=50, take=50, so skip advances by take each time. These Int parameters cannot be
     * null, so both are always sent, while q is dropped when null.
     */
    @GET("admin/tables/{table}/records")
    suspend fun getAdminRecords(
        @Path("table") table: String,
        @Query("q") q: String? = null,
        @Query("skip") skip: Int = 0,
        @Query("take") take: Int = 50,
    ): AdminRecordPage

    /**
     * Returns a raw Gson JsonObject rather than a model class, so callers read fields by name. The
     * create and update calls return the same shape.
     */
    @GET("admin/tables/{table}/records/{id}")
    suspend fun getAdminRecord(@Path("table") table: String, @Path("id") id: String): JsonObject

    @POST("admin/tables/{table}/records")
    suspend fun createAdminRecord(
        @Path("table") table: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): JsonObject

    /**
     * PATCH sends only the keys present in the map. A key mapped to null is serialized as null or
     * dropped, depending on the configured converter.
     */
    @PATCH("admin/tables/{table}/records/{id}")
    suspend fun updateAdminRecord(
        @Path("table") table: String,
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): JsonObject

    @DELETE("admin/tables/{table}/records/{id}")
    suspend fun deleteAdminRecord(@Path("table") table: String, @Path("id") id: String)

    /**
     * Lists options for a table, with an optional search text q that is omitted when null.
     */
    @GET("admin/tables/{table}/options")
    suspend fun getAdminOptions(
        @Path("table") table: String,
        @Query("q") q: String? = null,
    ): List<AdminOption>

    @GET("admin/samaj")
    suspend fun getAdminSamajList(): List<Samaj>

    /**
     * Like the directory search, a null q is omitted, so a call with no argument lists users
     * without a filter.
     */
    @GET("admin/users")
    suspend fun getAdminUserList(@Query("q") q: String? = null): List<User>

    @GET("users/me")
    suspend fun getMyProfile(): User

    // ── Blood requests ──────────────────────────────────
    @GET("samaj/{samajId}/blood-requests")
    suspend fun getBloodRequests(@Path("samajId") samajId: String): List<BloodRequest>

    /**
     * Creation returns a dedicated BloodRequestCreated type rather than a BloodRequest, so callers
     * must not expect the list item shape.
     */
    @POST("samaj/{samajId}/blood-requests")
    suspend fun createBloodRequest(
        @Path("samajId") samajId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): BloodRequestCreated

    /**
     * Responding sends no body. The request id is the only input, and the server must take the
     * responder from the request itself.
     */
    @POST("blood-requests/{id}/respond")
    suspend fun respondToBloodRequest(@Path("id") id: String)

    @PATCH("blood-requests/{id}")
    suspend fun updateBloodRequest(
        @Path("id") id: String,
        @Body body: Map<String, String>,
    )

    // ── Qurbani ─────────────────────────────────────────
    @GET("samaj/{samajId}/qurbani")
    suspend fun getQurbaniGroups(
        @Path("samajId") samajId: String,
        @Query("year") year: Int,
    ): List<QurbaniGroup>

    /**
     * Qurbani groups are listed per samaj and year, but once created they are updated, deleted,
     * joined and given shares by group id alone.
     */
    @POST("samaj/{samajId}/qurbani")
    suspend fun createQurbaniGroup(
        @Path("samajId") samajId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): QurbaniGroup

    @PATCH("qurbani/{id}")
    suspend fun updateQurbaniGroup(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): QurbaniGroup

    @DELETE("qurbani/{id}")
    suspend fun deleteQurbaniGroup(@Path("id") id: String)

    /**
     * Both join and addQurbaniShare return a QurbaniShare. Join takes a body like addQurbaniShare,
     * and the two use different endpoints on the same group.
     */
    @POST("qurbani/{id}/join")
    suspend fun joinQurbaniGroup(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): QurbaniShare

    @POST("qurbani/{id}/shares")
    suspend fun addQurbaniShare(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): QurbaniShare

    /**
     * Shares are addressed by share id under qurbani/shares, so no group id is needed to edit or
     * delete one.
     */
    @PATCH("qurbani/shares/{shareId}")
    suspend fun updateQurbaniShare(
        @Path("shareId") shareId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): QurbaniShare

    @DELETE("qurbani/shares/{shareId}")
    suspend fun deleteQurbaniShare(@Path("shareId") shareId: String)

    // ── Mosques ─────────────────────────────────────────
    @GET("samaj/{samajId}/mosques")
    suspend fun getMosques(@Path("samajId") samajId: String): List<Mosque>

    /**
     * Creates a mosque under a samaj. Later edits go through updateMosque by mosque id alone.
     */
    @POST("samaj/{samajId}/mosques")
    suspend fun createMosque(
        @Path("samajId") samajId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Mosque

    @PATCH("mosques/{id}")
    suspend fun updateMosque(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Mosque

    // ── Receipts ────────────────────────────────────────
    @GET("receipts/fund-payment/{id}")
    suspend fun getFundReceipt(@Path("id") id: String): Receipt

    /**
     * Receipts are looked up by the id of the source record, meaning a FundPayment id for
     * getFundReceipt and a LedgerEntry id here. Both return the same Receipt type.
     */
    @GET("receipts/ledger/{id}")
    suspend fun getLedgerReceipt(@Path("id") id: String): Receipt
}
