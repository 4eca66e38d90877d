/*
 * Implements the account, shift, dynamic-environment and push-notification source interfaces over
 * three API clients. Most reads follow one path: the API call runs inside requestData, and its
 * result is passed to the matching RestSourceInteractor method, which returns the domain model the
 * interface declares. Writes and tracking calls build request bodies from domain values, call the
 * API directly and return nothing. The class keeps no state beyond the injected clients and
 * interactor, so its methods need no particular call order.
 */
package com.pelrerel.amiondroid.sources.rest

import com.pelrerel.amiondroid.domain.Page
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.BaseShiftsDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.FollowedShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.SupportRequestPost
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSource
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironmentDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.AppNotificationsUpdateDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryPreferenceDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationChannelUpdateDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.OpenWithAction
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.SubscriptionDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.SubscriptionPost
import com.pelrerel.amiondroid.domain.features.pushnotifications.sources.PushNotificationApiSource
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftSource
import com.pelrerel.amiondroid.sources.models.account.SupportRequestWrapper
import com.pelrerel.amiondroid.sources.models.pushnotifications.CategoryPreferenceEnabled
import com.pelrerel.amiondroid.sources.models.pushnotifications.CategoryPreferencesPost
import com.pelrerel.amiondroid.sources.models.pushnotifications.ClientState
import com.pelrerel.amiondroid.sources.models.pushnotifications.OpenWithPost
import com.pelrerel.amiondroid.sources.models.pushnotifications.PushNotificationsClientState
import com.pelrerel.amiondroid.sources.models.pushnotifications.SubscriptionClientStatePost
import com.pelrerel.amiondroid.sources.models.pushnotifications.SubscriptionWrapper
import com.pelrerel.amiondroid.sources.rest.api.AmionApi
import com.pelrerel.amiondroid.sources.rest.api.DynamicEnvironmentsApi
import com.pelrerel.amiondroid.sources.rest.api.PushNotificationsApi
import com.pelrerel.amiondroid.sources.rest.interactors.RestSourceInteractor
import org.koin.core.annotation.Single

@Single
class RestSource(
  private val pushNotificationsApi: PushNotificationsApi,
  private val amionApi: AmionApi,
  private val dynamicEnvironmentsApi: DynamicEnvironmentsApi,
  private val interactor: RestSourceInteractor,
) : AccountSource,
  ShiftSource,
  DynamicEnvironmentsSource,
  PushNotificationApiSource {

  /**
   * Lists one account's staff page by page. perPage and page are nullable and passed through
   * unchanged, so the API client decides what a null means.
   */
  override suspend fun getStaff(accountUsername: String, perPage: Int?, page: Int?): Page<StaffDataModel> {
    return requestData { amionApi.getStaff(accountUsername, perPage, page) }
      .let { interactor.getStaff(it) }
  }

  /**
   * Overload that adds a search query; otherwise it matches the unfiltered version.
   */
  override suspend fun getStaff(
    accountUsername: String,
    query: String,
    perPage: Int?,
    page: Int?
  ): Page<StaffDataModel> {
    // Uses the same interactor conversion as the unfiltered overload, so both return the same Page
    // type.
    return requestData { amionApi.getStaff(accountUsername, query, perPage, page) }
      .let { interactor.getStaff(it) }
  }

  /**
   * Removes the login account subscription for this username. Unlike the reads, it calls the API
   * without requestData or the interactor, because there is no result to map.
   */
  override suspend fun deleteLoginAccount(accountUsername: String) {
    amionApi.deleteAccountSubscription(accountUsername)
  }

  override suspend fun deleteScheduleSubscription(accountUsername: String, staffId: Long) {
    amionApi.deleteScheduleSubscription(accountUsername, staffId)
  }

  /**
   * Here the query itself is nullable, as are the paging values, and all three go to the API as
   * given.
   */
  override suspend fun getCoworkers(query: String?, perPage: Int?, page: Int?): Page<StaffDataModel> {
    return requestData { amionApi.getCoworkers(query, perPage, page) }
      .let { interactor.getCoworkers(it) }
  }

  override suspend fun getDepartments(accountUsername: String): List<AccountDataModel> {
    return requestData { amionApi.getDepartments(accountUsername) }
      .let { interactor.getDepartments(it) }
  }

  /**
   * The API takes the environment id as text, so the Int is converted with toString; for example,
   * 42 becomes "42".
   */
  override suspend fun getEnvironment(id: Int): DynamicEnvironmentDataModel {
    return requestData { dynamicEnvironmentsApi.getEnvironment(id.toString()) }
      .let { interactor.getEnvironment(it) }
  }

  override suspend fun getEnvironments(): List<DynamicEnvironment> {
    return requestData { dynamicEnvironmentsApi.getEnvironments() }
      .let { interactor.getEnvironments(it) }
  }

  override suspend fun getFollowedShifts(
    loginUsername: String,
    dateRange: String,
    perPage: Int,
    page: Int,
    staffIds: List<Long>,
  ): BaseShiftsDataModel<FollowedShiftDataModel> {
    // loginUsername goes both to the API call and to the interactor, which receives it together
    // with the raw response.
    return requestData { amionApi.getFollowedShifts(loginUsername, dateRange, perPage, page, staffIds) }
      .let { interactor.getFollowedShifts(loginUsername, it) }
  }

  override suspend fun getGroups(accountUsername: String): List<GroupDataModel> {
    return requestData { amionApi.getGroups(accountUsername) }
      .let { interactor.getGroups(it) }
  }

  override suspend fun getLoginAccounts(): List<AccountDataModel> {
    return requestData { amionApi.getAccountSubscriptions() }
      .let { interactor.getLoginAccountSubscriptions(it) }
  }

  override suspend fun getPushNotificationCategories(token: String): List<NotificationCategoryPreferenceDataModel> {
    return requestData { pushNotificationsApi.getCategories(token) }
      .let { interactor.getPNACategories(it) }
  }

  override suspend fun getScheduleSubscriptions(): List<ScheduleDataModel> {
    return requestData { amionApi.getScheduleSubscriptions() }
      .let { interactor.getScheduleSubscriptions(it) }
  }

  override suspend fun getShifts(
    loginUsername: String,
    departmentUsername: String,
    dateRange: String,
    groupId: List<Long>,
    perPage: Int,
    page: Int,
    staffIds: List<Long>,
  ): BaseShiftsDataModel<ShiftDataModel> {
    // Only departmentUsername reaches the API. loginUsername is used only by the interactor when
    // it maps the response. groupId and staffIds are lists sent as given.
    return requestData { amionApi.getShifts(departmentUsername, dateRange, groupId, perPage, page, staffIds) }
      .let { interactor.getShifts(loginUsername, it) }
  }

  override suspend fun pnaSubscribe(subscription: SubscriptionPost): SubscriptionDataModel {
    return requestData {
      // Copies the domain post into the wire wrapper. The post's newToken is sent in the token
      // field, with oldToken beside it, so the request carries both the current and the previous
      // token.
      pushNotificationsApi.subscribe(
        SubscriptionWrapper(
          SubscriptionWrapper.Subscription(
            application = subscription.application,
            userAgent = subscription.userAgent,
            token = subscription.newToken,
            oldToken = subscription.oldToken,
            enabled = subscription.enabled,
          )
        )
      )
    }.let { interactor.pnaSubscribe(it) }
  }

  /**
   * Unsubscribes by token alone, and no response is mapped.
   */
  override suspend fun pnaUnsubscribe(token: String) {
    pushNotificationsApi.unsubscribe(token)
  }

  override suspend fun postLoginAccount(name: String): AccountDataModel {
    // The response is mapped with the singular getLoginAccountSubscription, not the list
    // conversion used by getLoginAccounts.
    return requestData { amionApi.postAccountSubscription(name) }
      .let { interactor.getLoginAccountSubscription(it) }
  }

  /**
   * own is nullable and is passed through unchanged, so a null reaches the API client as null.
   */
  override suspend fun postScheduleSubscription(accountUsername: String, staffId: Long, own: Boolean?): ScheduleDataModel {
    return requestData { amionApi.postScheduleSubscription(accountUsername, staffId, own) }
      .let { interactor.getScheduleSubscription(it) }
  }

  override suspend fun postSupportRequest(supportRequestPost: SupportRequestPost) {
    // Reshapes the flat SupportRequestPost into a nested wrapper. Most fields go into
    // customFields, body becomes the comment, requesterName becomes the requester, and subject
    // stays at the top level. issueType is sent as its value, not as the enum itself.
    amionApi.postSupportRequest(
      SupportRequestWrapper(
        supportRequest = SupportRequestWrapper.SupportRequest(
          customFields = SupportRequestWrapper.SupportCustomFields(
            groupName = supportRequestPost.groupName,
            amionPassword = supportRequestPost.amionPassword,
            issueType = supportRequestPost.issueType.value,
            operatingSystemVersion = supportRequestPost.operatingSystemVersion,
            deviceType = supportRequestPost.deviceType,
            applicationVersion = supportRequestPost.applicationVersion,
            pelrerelUserUuid = supportRequestPost.pelrerelUserUuid,
            date = supportRequestPost.date,
            shift = supportRequestPost.shift,
            operatingSystemName = supportRequestPost.operatingSystemName,
          ),
          comment = SupportRequestWrapper.SupportComment(supportRequestPost.body),
          requester = SupportRequestWrapper.SupportRequester(name = supportRequestPost.requesterName),
          subject = supportRequestPost.subject,
        )
      )
    )
  }

  override suspend fun sendPage(staffId: Long, body: String) {
    // Sends the page text to one staff member exactly as given, with no conversion of the body.
    amionApi.postPage(staffId, body)
  }

  override suspend fun trackPushNotificationOpenWith(uuid: String, openWith: OpenWithAction) {
    // The OpenWithAction enum is sent as its value, wrapped in OpenWithPost, together with the
    // notification uuid.
    pushNotificationsApi.trackOpenWith(uuid, OpenWithPost(openWith.value))
  }

  /**
   * Reports receipt of the notification identified by uuid; there is no response to map.
   */
  override suspend fun trackPushNotificationReceived(uuid: String) {
    pushNotificationsApi.trackNotificationReceived(uuid)
  }

  override suspend fun updateAppNotifications(
    token: String,
    appNotificationsUpdate: AppNotificationsUpdateDataModel
  ) {
    // Turns the boolean flag into one of two client states: true gives ENABLED and false gives
    // DISABLED. The result is then nested inside ClientState and SubscriptionClientStatePost.
    val clientState = if (appNotificationsUpdate.enabled) {
      PushNotificationsClientState.ENABLED
    } else {
      PushNotificationsClientState.DISABLED
    }
    pushNotificationsApi.updateAppNotifications(token, SubscriptionClientStatePost(ClientState(clientState)))
  }

  override suspend fun updateNotificationChannels(
    token: String,
    notificationChannelUpdates: List<NotificationChannelUpdateDataModel>
  ) {
    // Builds a map from channel id to its enabled flag. toMap keeps the last pair when an id
    // repeats, so two updates for the same id send only the later one. An empty list sends an
    // empty map.
    val updatesMap = notificationChannelUpdates.map { it.id to CategoryPreferenceEnabled(it.enabled) }
      .toMap()
    // All channel changes go out in a single request keyed by the push token, rather than one call
    // per channel.
    pushNotificationsApi.updateNotificationChannels(token, CategoryPreferencesPost(updatesMap))
  }
}
