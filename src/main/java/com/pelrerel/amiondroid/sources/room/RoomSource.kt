/*
 * Keeps the app's local cache in a Room database and converts between Room entities and the domain
 * data models in both directions. Each write turns domain models into entities and hands them to
 * one or more DAOs. Each read maps rows back, either once or as a Flow that re-emits when the
 * table changes. Shifts and followed shifts are stored together with a per-day marker row, and
 * those markers are what the cached-date queries read. The clear and delete methods therefore
 * remove shift rows and their day markers as a pair. Account-related data is written and cleared
 * across the account, department and group tables together.
 */
package com.pelrerel.amiondroid.sources.room

import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.AccountSelectionDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.AccountSyncDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.FollowedShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.sources.AccountRoom
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSyncRoom
import com.pelrerel.amiondroid.domain.features.account.sources.StaffRoom
import com.pelrerel.amiondroid.domain.features.configuration.sources.ConfigurationRoom
import com.pelrerel.amiondroid.domain.features.settings.colors.entities.ColorDataModel
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorRoom
import com.pelrerel.amiondroid.domain.features.whoison.sources.FollowedShiftRoom
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftRoom
import com.pelrerel.amiondroid.sources.room.entity.AccountEntity
import com.pelrerel.amiondroid.sources.room.entity.AccountSelectionsEntity
import com.pelrerel.amiondroid.sources.room.entity.AccountSyncEntity
import com.pelrerel.amiondroid.sources.room.entity.ColorEntity
import com.pelrerel.amiondroid.sources.room.entity.DepartmentEntity
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftDayEntity
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftEntity
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftWithStaffAndColor
import com.pelrerel.amiondroid.sources.room.entity.GroupEntity
import com.pelrerel.amiondroid.sources.room.entity.ShiftAndStaff
import com.pelrerel.amiondroid.sources.room.entity.ShiftDayEntity
import com.pelrerel.amiondroid.sources.room.entity.ShiftEntity
import com.pelrerel.amiondroid.sources.room.entity.StaffEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single
import java.time.LocalDate

@Single
/** Room-backed implementation of the shift, color, staff, account and configuration sources. */
class RoomSource(
    private val database: AmionRoomDatabase
) : ShiftRoom, FollowedShiftRoom, ColorRoom, StaffRoom, AccountSyncRoom, ConfigurationRoom, AccountRoom {
    /**
     * Returns the dates that already have a day marker written by putShifts for this group within
     * the range, not the dates that merely have shift rows.
     */
    override suspend fun getCachedShiftDates(groupId: Long, startDate: String, endDate: String): List<LocalDate> {
        return database.shiftDayDao().getCachedShiftDays(groupId, startDate, endDate)
    }

    override fun getShifts(
        groupId: Long,
        date: LocalDate,
    ): List<ShiftDataModel> {
        // The date is passed to the DAO as LocalDate.toString(), its ISO "yyyy-MM-dd" form, so
        // stored dates must use the same text form to match.
        return database.shiftDao().getShiftsForDate(groupId, date.toString()).toShiftDataModelListFlow()
    }

    /**
     * Caches one day of shifts for a group: staff rows first, then the shifts, then the day marker
     * that makes the date count as cached.
     */
    override suspend fun putShifts(
        date: LocalDate,
        loginUsername: String,
        departmentUsername: String,
        groupId: Long,
        shifts: List<ShiftDataModel>,
    ) {
        // Building the list has a side effect: each shift inserts its own staff row, one
        // single-element insertAll call per shift. A staff member on several shifts is therefore
        // inserted several times, and what happens on a repeated id is left to the DAO. All staff
        // rows exist before any ShiftEntity is written.
        val shiftEntities = shifts.map { shift ->
            database.staffDao().insertAll(
                listOf(
                    StaffEntity(
                        shift.staff.id,
                        shift.staff.name,
                        shift.staff.email,
                        shift.staff.pager,
                        shift.staff.phone,
                        shift.staff.staffType,
                        shift.staff.userUuid,
                        shift.staff.userName,
                        shift.staff.profileUrl,
                        shift.staff.profilePhoto,
                        shift.staff.canMessage,
                    )
                )
            )
            // The shift stores only the staff id, not the whole staff member. Reads join the staff
            // row back through ShiftAndStaff. The login, department and group come from the
            // parameters, not from the shift model.
            ShiftEntity(
                shift.shiftId,
                shift.shiftName,
                loginUsername,
                departmentUsername,
                groupId,
                shift.timezone,
                date,
                shift.startAt,
                shift.endAt,
                shift.canPage,
                shift.notes,
                shift.staff.id,
                shift.separatorText,
                shift.separatorColor,
                shift.position,
                shift.departmentName,
                shift.groupName,
                shift.groupType,
            )
        }
        // The shifts are written before the day marker. If this insert throws, no marker is
        // recorded, so the date is not reported as cached even though some staff rows were already
        // written.
        database.shiftDao().insertAll(shiftEntities)
        // Exactly one marker row is written per call, even when shifts is empty. An empty day is
        // then still treated as cached.
        database.shiftDayDao().insert(ShiftDayEntity(date = date, loginUsername = loginUsername, departmentUsername = departmentUsername, groupId = groupId))
    }

    /**
     * Clears the shift rows and the day markers together so the cached-date queries do not report
     * days whose shifts are gone.
     */
    override suspend fun clearShifts() {
        database.shiftDao().clear()
        database.shiftDayDao().clear()
    }

    /**
     * Removes this login's shifts and day markers. Shared staff rows are left in place.
     */
    override suspend fun deleteAllShiftsForLogin(loginUsername: String) {
        database.shiftDao().deleteAllForLoginUsername(loginUsername)
        database.shiftDayDao().deleteAllForLoginUsername(loginUsername)
    }

    /**
     * Same pairing as deleteAllShiftsForLogin, but keyed by department username.
     */
    override suspend fun deleteAllShiftsForDepartment(departmentUsername: String) {
        database.shiftDao().deleteAllForDepartmentUsername(departmentUsername)
        database.shiftDayDao().deleteAllForDepartmentUsername(departmentUsername)
    }

    /**
     * Reads the day markers written by putFollowedShifts, which are keyed only by login and date,
     * not by group.
     */
    override suspend fun getCachedFollowedDatesForRange(
        loginUsername: String,
        startDate: String,
        endDate: String
    ): List<LocalDate> {
        return database.followedShiftDayDao().getCachedShiftDays(loginUsername, startDate, endDate)
    }

    /**
     * Caches followed shifts grouped by date. It writes the staff rows, then one day marker per
     * map key, then the shift rows. A key with an empty list still gets a marker, so that date
     * counts as cached with no shifts.
     */
    override suspend fun putFollowedShifts(loginUsername: String, shifts: Map<LocalDate, List<FollowedShiftDataModel>>) {
        // distinctBy removes duplicates only within each date's list. A staff member who is
        // followed on three dates still appears three times in this list.
        val staff = shifts.flatMap { (_, shifts) ->
            shifts.map { it.staff }.distinctBy { it.id }.map {
                StaffEntity(
                    it.id,
                    it.name,
                    it.email,
                    it.pager,
                    it.phone,
                    it.staffType,
                    it.userUuid,
                    it.userName,
                    it.profileUrl,
                    it.profilePhoto,
                    it.canMessage,
                )
            }
        }
        // The markers come from the map keys, while each FollowedShiftEntity below takes its own
        // date field. The two are not checked against each other.
        val followedShiftDays = shifts.keys.map { FollowedShiftDayEntity(date = it, loginUsername = loginUsername) }
        val followedShifts = shifts.flatMap { (_, shifts) ->
            shifts.map {
                // Unlike putShifts, the department and group come from each shift model rather
                // than from the parameters. Only the login username is forced to the caller's
                // value.
                FollowedShiftEntity(
                    it.shiftId,
                    it.shiftName,
                    loginUsername,
                    it.departmentUsername,
                    it.departmentName,
                    it.groupId,
                    it.date,
                    it.startAt,
                    it.endAt,
                    it.canPage,
                    it.notes,
                    it.staff.id,
                    it.groupName,
                    it.timezone,
                    it.groupType,
                )
            }
        }

        // Staff are inserted before the shifts that reference them. Unlike putShifts, the day
        // markers here are written before the shift rows.
        database.staffDao().insertAll(staff)
        database.followedShiftDayDao().insertAll(followedShiftDays)
        database.followedShiftDao().insertAll(followedShifts)
    }

    /**
     * Clears the followed shift rows together with their day markers, as clearShifts does for
     * ordinary shifts.
     */
    override suspend fun clearFollowedShifts() {
        database.followedShiftDao().clear()
        database.followedShiftDayDao().clear()
    }

    /**
     * A color is scoped to a staff id and an account username, so the same staff member can have a
     * different color per account.
     */
    override suspend fun putColor(staffId: Long, value: Int, accountUsername: String) {
        database.colorDao().insert(ColorEntity(followedStaffId = staffId, value = value, accountUsername = accountUsername))
    }

    override suspend fun deleteColorForStaffIdAndAccount(staffId: Long, accountUsername: String) {
        database.colorDao().deleteColorForStaffIdAndAccount(staffId, accountUsername)
    }

    /**
     * Returns null when no color row exists for this staff and account pair. Otherwise only the
     * staff id and the value are exposed.
     */
    override suspend fun getColor(staffId: Long, accountUsername: String): ColorDataModel? {
        return database.colorDao().getColor(staffId, accountUsername)?.let {
            ColorDataModel(staffId = it.followedStaffId, value = it.value)
        }
    }

    /**
     * A null DAO result becomes an empty list through orEmpty, so callers never see null here.
     */
    override suspend fun getAllColorsByAccount(accountUsername: String): List<ColorDataModel> {
        return database.colorDao().getAllColorsByAccount(accountUsername)?.map {
            ColorDataModel(staffId = it.followedStaffId, value = it.value)
        }.orEmpty()
    }

    /**
     * Re-maps every emission from the DAO stream, so each table change produces a freshly built
     * list of ColorDataModel.
     */
    override fun observeAllColorsByAccount(accountUsername: String): Flow<List<ColorDataModel>> {
        return database.colorDao().streamAllColorsByAccount(accountUsername).map { list ->
            list.map {
                ColorDataModel(staffId = it.followedStaffId, value = it.value)
            }
        }
    }

    /**
     * Like observeAllColorsByAccount, but with no account filter. If the same staff id has colors
     * under several accounts, it can appear more than once.
     */
    override fun observeAllColors(): Flow<List<ColorDataModel>> {
        return database.colorDao().streamAllColors().map { list ->
            list.map {
                ColorDataModel(staffId = it.followedStaffId, value = it.value)
            }
        }
    }

    override suspend fun clearColors() {
        database.colorDao().clear()
    }

    override suspend fun deleteColorsForAccount(accountUsername: String) {
        database.colorDao().deleteColorsForAccount(accountUsername)
    }

    /**
     * Deletes every staff row, including those referenced by cached shifts or followed shifts that
     * are still stored.
     */
    override suspend fun clearStaff() {
        database.staffDao().clear()
    }

    override suspend fun getAccountSync(username: String): AccountSyncDataModel? {
        return database.accountSyncDao().getAccount(username)?.let {
            AccountSyncDataModel(username = it.username, lastSynchedAt = it.lastSynchedAt)
        }
    }

    /**
     * Unlike getAllColorsByAccount, a null from the DAO is passed through as null rather than
     * turned into an empty list.
     */
    override suspend fun getAllAccountsSyncs(): List<AccountSyncDataModel>? {
        return database.accountSyncDao().getAllAccounts()?.map {
            AccountSyncDataModel(it.username, it.lastSynchedAt)
        }
    }

    override suspend fun putAccountSync(
        username: String,
        lastSynchedAt: String
    ) {
        database.accountSyncDao().insert(AccountSyncEntity(username, lastSynchedAt))
    }

    /**
     * A null lastSynchedAt is stored as an empty string, because the entity field takes a non-null
     * value.
     */
    override suspend fun putAccountSyncs(models: List<AccountSyncDataModel>) {
        database.accountSyncDao().insertAll(models.map { AccountSyncEntity(it.username, it.lastSynchedAt ?: "") })
    }

    override suspend fun clearAccountSyncs() {
        database.accountSyncDao().clear()
    }

    override suspend fun deleteAccountSync(username: String) {
        database.accountSyncDao().deleteAccount(username)
    }

    /**
     * Empty department usernames are turned back into null. This undoes putConfigurationSelection,
     * which stores a null department as "". An actual empty username therefore cannot be told
     * apart from "no department".
     */
    override suspend fun getConfigurationSelections(): List<AccountSelectionDataModel>? {
        return database.accountSelectionsDao().getAccountSelections()?.map {
            AccountSelectionDataModel(
                accountUsername = it.loginUsername,
                departmentUsername = it.departmentUsername.takeIf { username -> username.isNotEmpty() },
                groupId = it.groupId
            )
        }
    }

    /**
     * Same mapping as getConfigurationSelections, applied to each emission of the DAO stream.
     */
    override suspend fun observeConfigurationSelections(): Flow<List<AccountSelectionDataModel>> {
        return database.accountSelectionsDao().streamAccountSelections().map { list ->
            list.map {
                AccountSelectionDataModel(
                    accountUsername = it.loginUsername,
                    departmentUsername = it.departmentUsername.takeIf { username -> username.isNotEmpty() },
                    groupId = it.groupId
                )
            }
        }
    }

    override suspend fun deleteAllConfigurationSelections(accountUsername: String) {
        database.accountSelectionsDao().deleteAccountSelections(accountUsername)
    }

    override suspend fun clearAllConfigurationSelections() {
        database.accountSelectionsDao().clear()
    }

    /**
     * A null departmentUsername is stored as "". The read methods above map it back to null.
     */
    override suspend fun putConfigurationSelection(configuration: AccountSelectionDataModel) {
        database.accountSelectionsDao().insert(
            AccountSelectionsEntity(
                loginUsername = configuration.accountUsername,
                departmentUsername = configuration.departmentUsername ?: "",
                groupId = configuration.groupId
            )
        )
    }

    /**
     * Empties the account, department and group tables together, so no department or group rows
     * outlive their login accounts.
     */
    override fun clearAllAccounts() {
        database.accountDao().clear()
        database.departmentDao().clear()
        database.groupDao().clear()
    }

    /**
     * Removes one login's account, departments and groups. The shift, color, sync and selection
     * data for that login are not touched here.
     */
    override fun clearAccount(loginUsername: String) {
        database.accountDao().deleteAccount(loginUsername)
        database.departmentDao().deleteDepartments(loginUsername)
        database.groupDao().deleteGroup(loginUsername)
    }

    /**
     * An empty table gives null rather than an empty list. AccountType.valueOf throws
     * IllegalArgumentException if a stored type string is not an exact constant name.
     * putLoginAccount stores type.name, which keeps that round trip valid.
     */
    override fun getLoginAccounts(): List<AccountDataModel>? {
        return database.accountDao().getAccounts()?.takeIf { it.isNotEmpty() }
            ?.map {
                AccountDataModel(
                    username = it.username,
                    name = it.name,
                    departmentsCount = it.departmentsCount,
                    lastSyncFinishedAt = it.lastSyncFinishedAt,
                    type = AccountDataModel.AccountType.valueOf(it.type),
                    timezone = it.timezone,
                    firstValidScheduleDate = it.firstValidScheduleDate,
                    contactInfo = it.contactInfo,
                    groupsCount = it.groupsCount,
                    lastValidScheduleDate = it.lastValidScheduleDate,
                    hasAcademicYear = it.hasAcademicYear,
                )
            }
    }

    /**
     * Departments are stored in the same shape as accounts and read back as AccountDataModel. Both
     * a null and an empty DAO result give null.
     */
    override fun getDepartments(loginUsername: String): List<AccountDataModel>? {
        return database.departmentDao().getDepartments(loginUsername).takeIf { !it.isNullOrEmpty() }
            ?.map {
                AccountDataModel(
                    username = it.username,
                    name = it.name,
                    departmentsCount = it.departmentsCount,
                    lastSyncFinishedAt = it.lastSyncFinishedAt,
                    type = AccountDataModel.AccountType.valueOf(it.type),
                    timezone = it.timezone,
                    firstValidScheduleDate = it.firstValidScheduleDate,
                    contactInfo = it.contactInfo,
                    groupsCount = it.groupsCount,
                    lastValidScheduleDate = it.lastValidScheduleDate,
                    hasAcademicYear = it.hasAcademicYear,
                )
            }
    }

    /**
     * Both a null and an empty DAO result give null, as in getDepartments.
     */
    override fun getGroups(loginUsername: String): List<GroupDataModel>? {
        return database.groupDao().getGroups(loginUsername).takeIf { !it.isNullOrEmpty() }
            ?.map {
                GroupDataModel(
                    id = it.id,
                    name = it.name,
                    type = it.type,
                    accountUsername = it.accountUsername,
                    hasShifts = it.hasShifts,
                    timezone = it.timezone,
                )
            }
    }

    /**
     * The account type enum is stored by its name, which getLoginAccounts turns back into the enum
     * with valueOf.
     */
    override fun putLoginAccount(dataModel: AccountDataModel) {
        database.accountDao().insert(
            AccountEntity(
                username = dataModel.username,
                name = dataModel.name,
                departmentsCount = dataModel.departmentsCount,
                lastSyncFinishedAt = dataModel.lastSyncFinishedAt,
                type = dataModel.type.name,
                timezone = dataModel.timezone,
                firstValidScheduleDate = dataModel.firstValidScheduleDate,
                contactInfo = dataModel.contactInfo,
                groupsCount = dataModel.groupsCount,
                lastValidScheduleDate = dataModel.lastValidScheduleDate,
                hasAcademicYear = dataModel.hasAcademicYear,
            )
        )
    }

    /**
     * A null list does nothing. Departments are inserted one row at a time, each tied to the given
     * login username.
     */
    override fun putDepartments(loginUsername: String, list: List<AccountDataModel>?) {
        list?.forEach { entity ->
            database.departmentDao().insert(
                department = DepartmentEntity(
                    loginUsername = loginUsername,
                    username = entity.username,
                    name = entity.name,
                    departmentsCount = entity.departmentsCount,
                    lastSyncFinishedAt = entity.lastSyncFinishedAt,
                    type = entity.type.name,
                    timezone = entity.timezone,
                    firstValidScheduleDate = entity.firstValidScheduleDate,
                    contactInfo = entity.contactInfo,
                    groupsCount = entity.groupsCount,
                    lastValidScheduleDate = entity.lastValidScheduleDate,
                    hasAcademicYear = entity.hasAcademicYear,
                )
            )
        }
    }

    /**
     * A null list does nothing. Each group row is tied to the given login username, alongside the
     * accountUsername carried by the group model.
     */
    override fun putGroups(loginUsername: String, list: List<GroupDataModel>?) {
        list?.forEach { entity ->
            database.groupDao().insert(
                GroupEntity(
                    id = entity.id,
                    loginUsername = loginUsername,
                    name = entity.name,
                    type = entity.type,
                    accountUsername = entity.accountUsername,
                    hasShifts = entity.hasShifts,
                    timezone = entity.timezone,
                )
            )
        }
    }

    /**
     * Applies the list mapping below to each list emitted by the flow.
     */
    private fun Flow<List<ShiftAndStaff>>.toShiftDataModelListFlow(): Flow<List<ShiftDataModel>> {
        return map {
            it.toShiftDataModelListFlow()
        }
    }

    /**
     * Maps each joined shift-and-staff row into a ShiftDataModel. The shift columns are copied
     * across and the joined staff row is converted by toStaffDataModel.
     */
    private fun List<ShiftAndStaff>.toShiftDataModelListFlow(): List<ShiftDataModel> {
        return this.map { shiftAndStaff ->
            ShiftDataModel(
                loginUsername = shiftAndStaff.shift.loginUsername,
                departmentUsername = shiftAndStaff.shift.departmentUsername,
                shiftName = shiftAndStaff.shift.shiftName,
                shiftId = shiftAndStaff.shift.shiftId,
                groupId = shiftAndStaff.shift.groupId,
                timezone = shiftAndStaff.shift.timezone,
                date = shiftAndStaff.shift.date,
                startAt = shiftAndStaff.shift.startAt,
                endAt = shiftAndStaff.shift.endAt,
                canPage = shiftAndStaff.shift.canPage,
                staff = shiftAndStaff.staff.toStaffDataModel(),
                notes = shiftAndStaff.shift.notes,
                departmentName = shiftAndStaff.shift.departmentName,
                groupName = shiftAndStaff.shift.groupName,
                groupType = shiftAndStaff.shift.groupType,
                position = shiftAndStaff.shift.position,
                separatorColor = shiftAndStaff.shift.separatorColor,
                separatorText = shiftAndStaff.shift.separatorText,
            )
        }
    }

    /**
     * Streams the day markers for a group and range. Callers are told again whenever putShifts or
     * the clear methods change the marker rows.
     */
    override fun observeCachedShiftDates(
        groupId: Long,
        startDate: String,
        endDate: String
    ): Flow<List<LocalDate>> {
        return database.shiftDayDao().streamShiftDays(groupId, startDate, endDate)
    }

    /**
     * Streams followed shifts grouped by their day marker, covering every login, because no login
     * username is passed to the DAO query.
     */
    override fun observeFollowedShiftsByDate(startDate: String,
        endDate: String): Flow<Map<LocalDate, List<FollowedShiftDataModel>>> {
        return database
            .followedShiftDayDao()
            .streamShiftDays(startDate, endDate)
            .map {
                // associate keeps the last entry when two marker rows share a date, for example
                // the same date cached under two logins. Earlier entries for that date are dropped
                // from the map.
                it.associate { entities ->
                    val date = entities.date.date
                    val shifts = entities.shifts.toFollowedShiftDataModelList()
                    date to shifts
                }
            }
    }

    /**
     * Flattens each followed shift with its joined staff row and optional color row into one
     * FollowedShiftDataModel.
     */
    private fun List<FollowedShiftWithStaffAndColor>.toFollowedShiftDataModelList(): List<FollowedShiftDataModel> {
        return map { entity ->
            with(entity.followedShift) {
                FollowedShiftDataModel(
                    loginUsername = loginUsername,
                    departmentUsername = departmentUsername,
                    shiftName = shiftName,
                    shiftId = shiftId,
                    groupId = groupId,
                    timezone = timezone,
                    date = date,
                    startAt = startAt,
                    endAt = endAt,
                    canPage = canPage,
                    staff = entity.staff.toStaffDataModel(),
                    notes = notes,
                    departmentName = departmentName,
                    groupName = groupName,
                    groupType = groupType,
                    color = entity.color?.value ?: -1,
                )
            }
        }
    }

    /**
     * Maps the stored staff columns to StaffDataModel. The entity's staffId and type columns
     * become the model's id and staffType.
     */
    private fun StaffEntity.toStaffDataModel(): StaffDataModel {
        return StaffDataModel(
            id = staffId,
            name = name,
            email = email,
            pager = pager,
            phone = phone,
            staffType = type,
            userUuid = userUuid,
            userName = userName,
            canMessage = canMessage,
        )
    }

}
