/*
 * Declares the Retrofit endpoints for account and schedule subscriptions, departments, groups,
 * shifts, staff search, coworkers, pages and support requests. Most calls return Response, so
 * callers can hand them to requestData to map status codes. postPage and postSupportRequest return
 * Unit directly, so on a non-2xx status Retrofit throws its HttpException and no Response is
 * returned.
 */
package com.pelrerel.amiondroid.sources.rest.api

import com.pelrerel.amiondroid.sources.models.account.AccountDetail
import com.pelrerel.amiondroid.sources.models.account.AccountResponse
import com.pelrerel.amiondroid.sources.models.account.GroupResponse
import com.pelrerel.amiondroid.sources.models.account.ScheduleResponse
import com.pelrerel.amiondroid.sources.models.account.ShiftsResponse
import com.pelrerel.amiondroid.sources.models.account.StaffsResponse
import com.pelrerel.amiondroid.sources.models.account.SupportRequestWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AmionApi {
    @GET("/accounts/{username}/departments")
    suspend fun getDepartments(@Path("username") username: String): Response<List<AccountDetail>>

    @GET("/account_subscriptions")
    suspend fun getAccountSubscriptions(): Response<List<AccountResponse>>

    /**
     * The field is sent in a form-encoded body. Retrofit omits a field whose value is null.
     */
    @FormUrlEncoded
    @POST("/account_subscriptions")
    suspend fun postAccountSubscription(
        @Field("account_username") username: String?,
    ): Response<AccountResponse>

    @GET("/schedule_subscriptions")
    suspend fun getScheduleSubscriptions(): Response<List<ScheduleResponse>>

    @DELETE("/account_subscriptions/{username}")
    suspend fun deleteAccountSubscription(@Path("username") username: String): Response<Unit>

    /**
     * Retrofit rejects a null path value with IllegalArgumentException before sending. Null
     * staff_id is not possible, and a null own field is left out of the form.
     */
    @FormUrlEncoded
    @POST("/account_subscriptions/{username}/schedule_subscriptions")
    suspend fun postScheduleSubscription(
        @Path("username") username: String?,
        @Field("staff_id") staffId: Long,
        @Field("own") own: Boolean?,
    ): Response<ScheduleResponse>

    @DELETE("/account_subscriptions/{username}/schedule_subscriptions/{staff_id}")
    suspend fun deleteScheduleSubscription(@Path("username") username: String, @Path("staff_id") staffId: Long): Response<Unit>

    @GET("/accounts/{username}/groups")
    suspend fun getGroups(@Path("username") username: String): Response<List<GroupResponse>>

    /**
     * The fixed order_by_date query stays in the template. Retrofit adds one group_id[] or
     * staff_id[] parameter per list element, and an empty list adds none.
     */
    @GET(
        "/accounts/{username}/shifts/{dateRange}?order_by_date=true",
    )
    suspend fun getShifts(
        @Path("username") username: String?,
        @Path("dateRange") dateRange: String?,
        @Query("group_id[]") groupId: List<Long>,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
        @Query("staff_id[]") shiftIds: List<Long>,
    ): Response<ShiftsResponse>

    /**
     * Same path as getShifts but with no group filter, and with five type[] values fixed in the
     * URL alongside order_by_date.
     */
    @GET(
        "/accounts/{username}/shifts/{dateRange}?order_by_date=true" +
            "&type[]=o&type[]=r&type[]=m&type[]=v&type[]=c",
    )
    suspend fun getFollowedShifts(
        @Path("username") username: String?,
        @Path("dateRange") dateRange: String?,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
        @Query("staff_id[]") shiftIds: List<Long>,
    ): Response<ShiftsResponse>

    @GET("/accounts/{username}/staff")
    suspend fun getStaff(
        @Path("username") username: String,
        @Query("per_page") perPage: Int?,
        @Query("page") page: Int?,
    ): Response<StaffsResponse>

    /**
     * This getStaff overload is chosen by its extra query argument and targets the search path. A
     * null per_page or page is left out of the URL.
     */
    @GET("/accounts/{username}/staff/search")
    suspend fun getStaff(
        @Path("username") username: String,
        @Query("query") query: String,
        @Query("per_page") perPage: Int?,
        @Query("page") page: Int?,
    ): Response<StaffsResponse>

    @GET("/coworkers")
    suspend fun getCoworkers(
        @Query("query") query: String?,
        @Query("per_page") perPage: Int?,
        @Query("page") page: Int?,
    ): Response<StaffsResponse>

    @FormUrlEncoded
    @POST("/staff/{staffId}/pages")
    suspend fun postPage(
        @Path("staffId") staffId: Long,
        @Field("message") message: String,
    ): Unit

    @POST("/support_requests")
    suspend fun postSupportRequest(
        @Body supportRequestWrapper: SupportRequestWrapper,
    ): Unit
}
