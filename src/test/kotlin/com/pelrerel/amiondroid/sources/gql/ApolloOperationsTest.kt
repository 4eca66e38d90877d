/*
 * Runs three generated Apollo operations without a network. composeJsonRequest writes the request
 * into an okio Buffer, and org.json reads it back so the operation name and variables can be
 * checked by key. parseJsonResponse runs the generated adapters on inline response strings, and
 * dataAssertNoErrors throws if the response has errors or no data, so each test goes straight to
 * typed data. Polymorphic fields are read through their on-type accessors, which are filled only
 * when the element's __typename matches that type.
 */
package com.pelrerel.amiondroid.sources.gql

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.pelrerel.amiondroid.sources.gql.models.AmionInterstitialQuery
import com.pelrerel.amiondroid.sources.gql.models.ProfileQuery
import com.pelrerel.amiondroid.sources.gql.models.TopAmionAdsQuery
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_CardTemplate
import com.pelrerel.amiondroid.sources.gql.models.type.Ads_ChannelEnum
import java.time.Instant
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The operations written for the profile and the ads (ProfileQuery, TopAmionAdsQuery,
 * AmionInterstitialQuery): the request they send and the answer their adapters read.
 */
class ApolloOperationsTest {
    /**
     * One activity ad shared by two tests. It carries the fields the selections read, with
     * explicit nulls for the optional ones, and its preview's __typename selects the FullContent
     * branch.
     */
    private val activityAd = """
        {"__typename": "Activities_Activity", "id": "a1", "uuid": "u1", "refType": null, "refId": "r1",
         "template": "TEMPLATE_2", "enableLikes": true, "enableShares": false, "shareUrl": null,
         "content": {"id": "c1", "uuid": "cu1", "headline": "Night float", "refId": "cr1",
           "preview": {"__typename": "FullContent", "url": "https://ads.example/1"}, "likesCount": 4, "userLiked": false}}
    """.trimIndent()

    @Test
    fun theTopAdsQuerySendsItsChannelAndReadsEachAdByItsTypename() {
        val query = TopAmionAdsQuery(Ads_ChannelEnum.AMION_NATIVE_HEADLINE)
        // Serializes the request as it would be sent, then parses it back so fields can be looked
        // up by name.
        val request = JSONObject(Buffer().also { query.composeJsonRequest(BufferedSinkJsonWriter(it)) }.readUtf8())

        // The list mixes two typenames, so each element's accessor for the other type must stay
        // null.
        val data = query.parseJsonResponse(
            """{"data": {"topAds": [$activityAd, {"__typename": "Ads_HeadlineAd", "id": "h1", "uuid": "hu1",
              "contentUrl": "https://ads.example/h", "sponsoredDisclaimer": "Sponsored", "headline": "Read"}]}}""",
        ).dataAssertNoErrors

        assertEquals("TopAmionAds", request.getString("operationName"))
        assertEquals("AMION_NATIVE_HEADLINE", request.getJSONObject("variables").getString("channel"))
        // The first element's activity accessor is non-null only because its __typename matched.
        val activity = data.topAds!![0].onActivities_Activity!!
        // The template string comes back as the generated enum constant.
        assertEquals(Activities_CardTemplate.TEMPLATE_2, activity.template)
        assertEquals("https://ads.example/1", activity.content.preview?.onFullContent?.url)
        // The same element read as a headline ad gives null, because the typename does not match.
        assertNull(data.topAds!![0].onAds_HeadlineAd)
        assertEquals("Read", data.topAds!![1].onAds_HeadlineAd?.headline)
    }

    @Test
    fun theInterstitialQueryReadsTheAdUnderItsAlias() {
        // The ad sits under the key "ad", and the adapter finds it by that key, which the test
        // name calls the alias.
        val data = AmionInterstitialQuery("cu1").parseJsonResponse("""{"data": {"ad": $activityAd}}""").dataAssertNoErrors

        assertEquals("cu1", data.ad?.onActivities_Activity?.content?.uuid)
        assertEquals(4, data.ad?.onActivities_Activity?.content?.likesCount)
    }

    @Test
    fun theProfileQueryReadsTheProfileWithItsPhotoFragmentAndRegistrationDate() {
        // Optional.present makes profileUuid appear in the variables object; an absent Optional
        // would leave the variable out.
        val query = ProfileQuery(Optional.present("p-1"))
        val request = JSONObject(Buffer().also { query.composeJsonRequest(BufferedSinkJsonWriter(it)) }.readUtf8())

        // The photo connection is reached through profilePhotoFragment, the generated fragment,
        // and not as a field directly on the profile.
        val profile = query.parseJsonResponse(
            """{"data": {"profile": {"__typename": "Profile", "id": "9", "uuid": "p-1", "name": "Ada Lovelace",
              "firstName": "Ada", "lastName": "Lovelace", "middleName": null, "fullName": "Ada Lovelace, MD",
              "verified": true, "credential": {"displayName": "MD"}, "profilePhotoUrl": null,
              "profilePhotoConnection": {"edges": [{"node": {"uploaded": true, "image": {"url": "https://img.example/a"}}}]},
              "primaryLocation": {"address1": null, "address2": null, "city": {"name": "Boston", "state": {"name": "MA"},
                "country": null}, "zipCode": "02101"},
              "backOffice": null, "otherEmail": null, "specialty": {"name": "Emergency"},
              "registeredAt": "2024-03-05T12:30:00Z"}}}""",
        ).dataAssertNoErrors.profile!!

        assertEquals("p-1", request.getJSONObject("variables").getString("profileUuid"))
        assertEquals("MA", profile.primaryLocation?.city?.state?.name)
        assertEquals("https://img.example/a", profile.profilePhotoFragment.profilePhotoConnection.edges?.get(0)?.node?.image?.url)
        // Comparing epoch seconds through toInstant checks the moment the registeredAt adapter
        // parsed, independent of zone or sub-second detail.
        assertEquals(Instant.parse("2024-03-05T12:30:00Z").epochSecond, profile.registeredAt!!.toInstant().epochSecond)
    }
}
