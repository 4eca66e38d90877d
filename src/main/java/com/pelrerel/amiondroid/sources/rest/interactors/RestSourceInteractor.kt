/*
 * Converts REST response models, whose fields are all nullable, into the app's domain data models.
 * Every public method takes one response or a list of them and builds domain objects directly.
 * Shared private helpers build the account and staff parts, so those rules match everywhere they
 * are reused. Required fields go through checkNotNull, which throws IllegalStateException with the
 * given message, so one bad field aborts the whole conversion. Optional fields get fixed defaults
 * instead: 0, false or an empty string.
 */
package com.pelrerel.amiondroid.sources.rest.interactors

import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.BaseShiftsDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.FollowedShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironmentDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryPreferenceDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.SubscriptionDataModel
import com.pelrerel.amiondroid.sources.models.DynamicEnvironmentResponse
import com.pelrerel.amiondroid.sources.models.account.AccountDetail
import com.pelrerel.amiondroid.sources.models.account.AccountResponse
import com.pelrerel.amiondroid.sources.models.account.GroupResponse
import com.pelrerel.amiondroid.sources.models.account.ScheduleResponse
import com.pelrerel.amiondroid.sources.models.account.ShiftsResponse
import com.pelrerel.amiondroid.sources.models.account.StaffsResponse
import com.pelrerel.amiondroid.sources.models.pushnotifications.SubscriptionCategoriesResponse
import com.pelrerel.amiondroid.sources.models.pushnotifications.SubscriptionResponse
import org.koin.core.annotation.Single
import java.util.Locale

/**
 * The class has no fields, so the single Koin-provided instance keeps no state between calls, and
 * methods can be called in any order.
 */
@Single
class RestSourceInteractor {

    /**
     * Shared by getLoginAccountSubscription, getDepartments and getScheduleSubscription, so
     * changing a required or defaulted field here changes all three.
     */
    private fun toAccountDataModel(accountDetail: AccountDetail) = accountDetail.run {
        // Required fields throw in argument order, so the first missing one (username before name,
        // and so on) names the error. departmentsCount and groupsCount become 0 and
        // hasAcademicYear becomes false when absent. contactInfo and lastSyncFinishedAt pass
        // through even when null. The type string is upper-cased with Locale.ROOT so locale case
        // rules cannot change letters. For example, "xy" becomes "XY", which must then match an
        // AccountType constant name exactly, or valueOf throws IllegalArgumentException.
        AccountDataModel(
            username = checkNotNull(username) { "Required username property is null" },
            name = checkNotNull(name) { "Required name property is null" },
            departmentsCount = departmentsCount ?: 0,
            timezone = checkNotNull(timezone) { "Required timezone property is null" },
            lastValidScheduleDate = checkNotNull(lastValidScheduleDate) { "Required missing last valid schedule date property is null" },
            firstValidScheduleDate = checkNotNull(firstValidScheduleDate) { "Required missing first valid schedule date property is null" },
            contactInfo = contactInfo,
            groupsCount = groupsCount ?: 0,
            lastSyncFinishedAt = lastSyncFinishedAt,
            type = checkNotNull(type) { "Required login account type property is null" }
                .uppercase(Locale.ROOT)
                .let { AccountDataModel.AccountType.valueOf(it) },
            hasAcademicYear = hasAcademicYear ?: false
        )
    }

    /**
     * Reused by getCoworkers, getStaff, both shift mappers and getScheduleSubscription. Only id,
     * name and messagingEnabled are required. Other text fields default to "" and accountId
     * defaults to 0L. messagingEnabled is exposed as canMessage.
     */
    private fun toStaffDataModel(staff: StaffsResponse.StaffResponse) = staff.run {
        StaffDataModel(
            id = checkNotNull(id) { "Required id property is null" }.toLong(),
            name = checkNotNull(name) { "Required name property is null" },
            userUuid = userUuid ?: "",
            accountId = accountId ?: 0L,
            accountUserName = accountUserName ?: "",
            email = email ?: "",
            pager = pager ?: "",
            phone = phone ?: "",
            canMessage = checkNotNull(messagingEnabled) { "Required message enabled property is null" },
            pictureUrl = pictureUrl ?: "",
            profileUrl = profileUrl ?: "",
            profilePhoto = profilePhoto ?: "",
            staffType = staffType ?: "",
            userName = userName ?: ""
        )
    }

    /**
     * Only id and name are copied; segment keys are dropped here and are read only by
     * getEnvironment.
     */
    fun getEnvironments(environments: List<DynamicEnvironmentResponse>) = environments.map {
        DynamicEnvironment(it.id, it.name)
    }

    /**
     * segmentKey is "" both when segmentKeys is absent and when its androidAmion entry is null, so
     * callers cannot tell those cases apart.
     */
    fun getEnvironment(response: DynamicEnvironmentResponse) = response.run {
        DynamicEnvironmentDataModel(
            id = id,
            name = name,
            segmentKey = segmentKeys?.androidAmion ?: ""
        )
    }

    /**
     * map stops at the first account without accountDetail, so the caller gets an exception and no
     * partial list.
     */
    fun getLoginAccountSubscriptions(accountResponses: List<AccountResponse>): List<AccountDataModel> =
        accountResponses.map(::getLoginAccountSubscription)

    /**
     * Throws the same IllegalStateException type that checkNotNull would, so callers handle a
     * missing detail like any other missing field.
     */
    fun getLoginAccountSubscription(accountResponse: AccountResponse): AccountDataModel =
        accountResponse.accountDetail?.let(::toAccountDataModel)
            ?: throw IllegalStateException("Required accountDetail property is null")

    /**
     * run passes each AccountDetail as the argument, so every department follows the account rules
     * in toAccountDataModel.
     */
    fun getDepartments(accountDetails: List<AccountDetail>) = accountDetails.map { accountDetail ->
        accountDetail
            .run(::toAccountDataModel)
    }

    /**
     * staffList?.map gives null when the list is absent, and that null reaches the checkNotNull
     * inside let. Every staff entry is converted before any paging field is checked, so a bad
     * entry throws before a missing totalPages would.
     */
    fun getCoworkers(staff: StaffsResponse) = staff
        .staffList
        ?.map(::toStaffDataModel)
        .let {
            // totalPages and currentPage are checked in that order and narrowed with toInt().
            Page(
                items = checkNotNull(it) { "Required staffList property is null" },
                totalPages = checkNotNull(staff.totalPages) { "Required totalPages property is null" }.toInt(),
                currentPage = checkNotNull(staff.currentPage) { "Required currentPage property is null" }.toInt(),
            )
        }

    /**
     * Builds the same Page as getCoworkers, with the same checks and error order. It differs only
     * in declaring its return type.
     */
    fun getStaff(staff: StaffsResponse): Page<StaffDataModel> = staff
        .staffList
        ?.map(::toStaffDataModel)
        .let {
            // An empty staffList gives a Page with no items, not an error. Only a null staffList
            // throws.
            Page(
                items = checkNotNull(it) { "Required staffList property is null" },
                totalPages = checkNotNull(staff.totalPages) { "Required totalPages property is null" }.toInt(),
                currentPage = checkNotNull(staff.currentPage) { "Required currentPage property is null" }.toInt(),
            )
        }

    /**
     * Groups do not use toAccountDataModel. Only the nested username and timezone are read, so a
     * group whose account detail lacks other fields still converts.
     */
    fun getGroups(groups: List<GroupResponse>) = groups.map {
        GroupDataModel(
            id = checkNotNull(it.id) { "Required id property is null" }.toLong(),
            name = it.name ?: "",
            type = it.type ?: "",
            accountUsername = it.accountDetail?.username ?: "",
            hasShifts = it.hasShifts ?: false,
            timezone = checkNotNull(it.accountDetail?.timezone) { "Required timezone property is null" }
        )
    }

    /**
     * loginUsername comes from the caller, not the response, and is stamped onto every shift.
     * currentPage and totalPages are checked before items, so a response missing both fails on
     * currentPage.
     */
    fun getShifts(
        loginUsername: String,
        shiftsResponse: ShiftsResponse,
    ): BaseShiftsDataModel<ShiftDataModel> = BaseShiftsDataModel(
        currentPage = checkNotNull(shiftsResponse.currentPage) { "Required currentPage property is null" }.toInt(),
        totalPages = checkNotNull(shiftsResponse.totalPages) { "Required totalPages property is null" }.toInt(),
        shifts =
            checkNotNull(shiftsResponse.items) { "Required items property is null" }.map { shift ->
                val group = checkNotNull(shift.group) { "Required group property is null" }
                // Any shift missing a required field aborts the whole page. For example, with
                // three items where the second lacks position, no BaseShiftsDataModel is returned.
                // When accountDetail is present but timezone is null, the error message names
                // accountDetail. separatorColor and separatorText stay nullable.
                ShiftDataModel(
                    loginUsername = loginUsername,
                    departmentUsername = checkNotNull(
                        checkNotNull(group.accountDetail) { "Required accountDetail property is null" }.username
                    ) { "Required username property is null" },
                    shiftId = checkNotNull(shift.id) { "Required shiftId property is null" }.toLong(),
                    groupId = checkNotNull(group.id) { "Required groupId property is null" }.toLong(),
                    timezone = checkNotNull(group.accountDetail?.timezone) { "Required accountDetail property is null" },
                    date = checkNotNull(shift.date) { "Required date property is null" },
                    startAt = checkNotNull(shift.startDate) { "Required startAt property is null" },
                    endAt = checkNotNull(shift.endDate) { "Required endAt property is null" },
                    canPage = shift.canPage ?: false,
                    staff = checkNotNull(shift.staff) { "Required staff property is null" }.let(::toStaffDataModel),
                    shiftName = shift.name ?: "",
                    notes = shift.notes ?: "",
                    separatorColor = shift.separatorColor,
                    separatorText = shift.separatorText,
                    position = checkNotNull(shift.position) { "Required position property is null" }.toLong(),
                    groupName = checkNotNull(group.name) { "Required groupName property is null" },
                    groupType = checkNotNull(group.type) { "Required groupType property is null" },
                    departmentName = checkNotNull(
                        checkNotNull(group.accountDetail) { "Required accountDetail property is null" }.name
                    ) { "Required name property is null" }
                )
            }
    )

    /**
     * Uses the same paging checks and stamping of loginUsername as getShifts, but the result
     * carries no position or separator fields.
     */
    fun getFollowedShifts(
        loginUsername: String,
        shiftsResponse: ShiftsResponse,
    ): BaseShiftsDataModel<FollowedShiftDataModel> = BaseShiftsDataModel(
        currentPage = checkNotNull(shiftsResponse.currentPage) { "Required currentPage property is null" }.toInt(),
        totalPages = checkNotNull(shiftsResponse.totalPages) { "Required totalPages property is null" }.toInt(),
        shifts =
            checkNotNull(shiftsResponse.items) { "Required items property is null" }.map { shift ->
                val group = checkNotNull(shift.group) { "Required group property is null" }
                // Here a null accountDetail is reported through the username message, because the
                // safe call turns it into a null username.
                FollowedShiftDataModel(
                    loginUsername = loginUsername,
                    departmentUsername = checkNotNull(group.accountDetail?.username) { "Required username property is null" },
                    departmentName = checkNotNull(group.accountDetail?.name) { "Required name property is null" },
                    shiftId = checkNotNull(shift.id) { "Required shiftId property is null" }.toLong(),
                    groupId = checkNotNull(group.id) { "Required groupId property is null" }.toLong(),
                    date = checkNotNull(shift.date) { "Required date property is null" },
                    startAt = checkNotNull(shift.startDate) { "Required startAt property is null" },
                    endAt = checkNotNull(shift.endDate) { "Required endAt property is null" },
                    canPage = shift.canPage ?: false,
                    staff = checkNotNull(shift.staff) { "Required staff property is null" }.let(::toStaffDataModel),
                    shiftName = shift.name ?: "",
                    notes = shift.notes ?: "",
                    timezone = checkNotNull(group.accountDetail?.timezone) { "Required accountDetail property is null" },
                    groupName = checkNotNull(group.name) { "Required groupName property is null" },
                    groupType = checkNotNull(group.type) { "Required groupType property is null" }
                )
            }
    )

    /**
     * An absent categoryPreferences, or an absent categories list within one group, becomes an
     * empty list. Each category that is present must carry all six fields, or the call throws.
     */
    fun getPNACategories(response: SubscriptionCategoriesResponse) =
        response.categoryPreferences?.map {
            // group is the only required field on a preference. Its categories are optional as a
            // whole but strict per entry.
            NotificationCategoryPreferenceDataModel(
                group = checkNotNull(it.group) { "Required group property is null" },
                categories = it.categories?.map { category ->
                    NotificationCategoryDataModel(
                        id = checkNotNull(category.id) { "Required id property is null" },
                        name = checkNotNull(category.name) { "Required name property is null" },
                        enabled = checkNotNull(category.enabled) { "Required enabled property is null" },
                        sound = checkNotNull(category.sound) { "Required sound property is null" },
                        title = checkNotNull(category.title) { "Required title property is null" },
                        description = checkNotNull(category.description) { "Required description property is null" },
                    )
                } ?: listOf()
            )
        } ?: listOf()

    /**
     * All five fields are required, and id is narrowed with toLong().
     */
    fun pnaSubscribe(subscription: SubscriptionResponse) = SubscriptionDataModel(
        id = checkNotNull(subscription.id) { "Required id property is null" }.toLong(),
        application = checkNotNull(subscription.application) { "Required application property is null" },
        userAgent = checkNotNull(subscription.userAgent) { "Required userAgent property is null" },
        token = checkNotNull(subscription.token) { "Required token property is null" },
        aliasId = checkNotNull(subscription.aliasId) { "Required aliasId property is null" },
    )

    /**
     * Converts in order, and the first invalid schedule aborts the whole list.
     */
    fun getScheduleSubscriptions(scheduleSubscriptions: List<ScheduleResponse>): List<ScheduleDataModel> =
        scheduleSubscriptions.map(::getScheduleSubscription)

    /**
     * Both accountResponse and its nested accountDetail are required. The account then follows the
     * toAccountDataModel rules. owner defaults to false when absent.
     */
    fun getScheduleSubscription(scheduleSubscription: ScheduleResponse): ScheduleDataModel =
        ScheduleDataModel(
            account = checkNotNull(scheduleSubscription.accountResponse) { "Required accountResponse property is null" }
                .let { toAccountDataModel(checkNotNull(it.accountDetail) { "Required accountDetail property is null" }) },
            staff = checkNotNull(scheduleSubscription.staff) { "Required staff property is null" }.let(::toStaffDataModel),
            owner = scheduleSubscription.owner ?: false
        )
}
