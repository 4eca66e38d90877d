/*
 * Gathers what a user-actions screen needs: a navigator, a snackbar host, the owned and followed
 * id sets, a flattened staff record, an optional shift and the login username. The companion
 * factories copy domain models into the two nested Parcelable records. The staff-only factory
 * leaves shift null, while the followed-shift factory fills both from one model. The nested staff
 * record works out its display fields when it is constructed.
 */
package com.pelrerel.amiondroid.presentation.features.useractions

import android.os.Parcelable
import com.pelrerel.amiondroid.domain.features.account.entities.BaseShift
import com.pelrerel.amiondroid.domain.features.account.entities.FollowedShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.getFirstName
import com.pelrerel.amiondroid.domain.features.account.entities.getNameInitials
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Only the nested records are Parcelable; the outer class holds the navigator and snackbar state
 * as plain references.
 */
data class UserActionsParams(
  val navigator: DestinationsNavigator,
  val appSnackbarHostState: AppSnackbarHostState,
  val ownedIds: Set<Long>,
  val followedIds: Set<Long>,
  val staff: UserActionStaff,
  val canCompare: Boolean,
  val shift: UserActionShift? = null,
  val loginUsername: String? = null
) {
  companion object {
    fun create(
      navigator: DestinationsNavigator,
      appSnackbarHostState: AppSnackbarHostState,
      staff: StaffDataModel,
      ownedIds: Set<Long>,
      followedIds: Set<Long>,
      loginUsername: String,
      canCompare: Boolean
    ) = UserActionsParams(
      navigator = navigator,
      appSnackbarHostState = appSnackbarHostState,
      ownedIds = ownedIds,
      followedIds = followedIds,
      staff = createUserActionStaff(staff),
      canCompare = canCompare,
      loginUsername = loginUsername
    )

    /**
     * Staff is read from shift.staff, so the staff and shift here always come from the same
     * followed-shift model.
     */
    fun create(
      navigator: DestinationsNavigator,
      appSnackbarHostState: AppSnackbarHostState,
      shift: FollowedShiftDataModel,
      ownedIds: Set<Long>,
      followedIds: Set<Long>,
      loginUsername: String,
      canCompare: Boolean
    ) = UserActionsParams(
      navigator = navigator,
      appSnackbarHostState = appSnackbarHostState,
      ownedIds = ownedIds,
      followedIds = followedIds,
      staff = createUserActionStaff(shift.staff),
      shift = createUserActionShift(shift),
      canCompare = canCompare,
      loginUsername = loginUsername
    )

    fun createUserActionStaff(staff: StaffDataModel) = UserActionStaff(
      id = staff.id,
      name = staff.name,
      email = staff.email,
      pager = staff.pager,
      phone = staff.phone,
      staffType = staff.staffType,
      pictureUrl = staff.pictureUrl,
      profilePhoto = staff.profilePhoto,
      userUuid = staff.userUuid,
      canMessage = staff.canMessage
    )

    /**
     * The three createUserActionShift overloads copy the same eight fields without any conversion,
     * so a change to UserActionShift must be repeated in each of them.
     */
    fun createUserActionShift(shift: FollowedShiftDataModel) = UserActionShift(
      shiftId = shift.shiftId,
      shiftName = shift.shiftName,
      canPage = shift.canPage,
      date = shift.date,
      endAt = shift.endAt,
      startAt = shift.startAt,
      notes = shift.notes,
      timezone = shift.timezone
    )

    fun createUserActionShift(shift: ShiftDataModel) = UserActionShift(
      shiftId = shift.shiftId,
      shiftName = shift.shiftName,
      canPage = shift.canPage,
      date = shift.date,
      endAt = shift.endAt,
      startAt = shift.startAt,
      notes = shift.notes,
      timezone = shift.timezone
    )

    fun createUserActionShift(shift: BaseShift) = UserActionShift(
      shiftId = shift.shiftId,
      shiftName = shift.shiftName,
      canPage = shift.canPage,
      date = shift.date,
      endAt = shift.endAt,
      startAt = shift.startAt,
      notes = shift.notes,
      timezone = shift.timezone
    )
  }

  /**
   * The last three parameters default to values derived from name and userUuid. For example,
   * initials are cut to two characters if getNameInitials returns more. Because they are
   * constructor properties, Parcelize stores them and restores them as saved rather than
   * recomputing them. createUserActionStaff never passes them, so its results always use the
   * derived values.
   */
  @Parcelize
  data class UserActionStaff(
    val id: Long,
    val name: String,
    val email: String,
    val pager: String,
    val phone: String,
    val staffType: String,
    val pictureUrl: String = "",
    val profilePhoto: String = "",
    val userUuid: String,
    val canMessage: Boolean,
    val initials: String = name.getNameInitials().take(2),
    val firstName: String = name.getFirstName(),
    val isDeletedAccount: Boolean = userUuid.isEmpty()
  ) : Parcelable

  /**
   * The date, the offset start and end times and the timezone string are kept as four separate
   * fields, copied exactly as the domain model gives them.
   */
  @Parcelize
  data class UserActionShift(
    val shiftName: String,
    val shiftId: Long,
    val timezone: String,
    val date: LocalDate,
    val startAt: OffsetDateTime,
    val endAt: OffsetDateTime,
    val canPage: Boolean,
    val notes: String
  ) : Parcelable
}
