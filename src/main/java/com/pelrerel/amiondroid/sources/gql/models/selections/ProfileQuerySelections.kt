package com.pelrerel.amiondroid.sources.gql.models.selections

import com.pelrerel.amiondroid.sources.gql.models.fragment.selections.ProfilePhotoFragmentSelections
import com.pelrerel.amiondroid.sources.gql.models.type.City
import com.pelrerel.amiondroid.sources.gql.models.type.Country
import com.pelrerel.amiondroid.sources.gql.models.type.Credential
import com.pelrerel.amiondroid.sources.gql.models.type.DateTime
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Location
import com.pelrerel.amiondroid.sources.gql.models.type.Profile
import com.pelrerel.amiondroid.sources.gql.models.type.Specialty
import com.pelrerel.amiondroid.sources.gql.models.type.State
import common.GraphQlArgument
import app.core.GraphQlField
import common.InlineFragment
import common.Variable
import common.notNull

/**
 * Selections for the profile query. profileUuid is passed as the uuid argument, and __root is the
 * only public entry point.
 */
object ProfileQuerySelections {
  private val __credential = listOf(
    GraphQlField(
      responseName = "displayName",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    )
  )

  private val __state = listOf(
    GraphQlField(
      responseName = "name",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * Country name is nullable here while state name is not, so a country object may arrive with no
   * name.
   */
  private val __country = listOf(
    GraphQlField(
      responseName = "name",
      type = GraphQLString.type,
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * A city always has a non-null name, but state and country are nullable. A city can therefore
   * arrive without either.
   */
  private val __city = listOf(
    GraphQlField(
      responseName = "name",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "state",
      type = State.type,
      directives = emptyList(),
      args = emptyList(),
      selections = __state
    ),
    GraphQlField(
      responseName = "country",
      type = Country.type,
      directives = emptyList(),
      args = emptyList(),
      selections = __country
    )
  )

  /**
   * Every location field is nullable, including city. Readers must handle a location that carries
   * only some of its address parts, or none.
   */
  private val __primaryLocation = listOf(
    GraphQlField(
      responseName = "address1",
      type = GraphQLString.type,
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "address2",
      type = GraphQLString.type,
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "city",
      type = City.type,
      directives = emptyList(),
      args = emptyList(),
      selections = __city
    ),
    GraphQlField(
      responseName = "zipCode",
      type = GraphQLString.type,
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    )
  )

  private val __specialty = listOf(
    GraphQlField(
      responseName = "name",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * __typename is selected so the inline Profile fragment can be matched against the returned
   * type. id, uuid, name, firstName, lastName, fullName, verified and credential are non-null, and
   * parsing expects them present. middleName, profilePhotoUrl, primaryLocation, backOffice,
   * otherEmail, specialty and registeredAt may each be null.
   */
  private val __profile = listOf(
    GraphQlField(
      responseName = "__typename",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "id",
      type = GraphQLID.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "uuid",
      type = GraphQLID.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "name",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "firstName",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "lastName",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "middleName",
      type = GraphQLString.type,
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "fullName",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "verified",
      type = GraphQLBoolean.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "credential",
      type = Credential.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = __credential
    ),
    GraphQlField(
      responseName = "profilePhotoUrl",
      type = GraphQLString.type,
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    InlineFragment(
      type = "Profile",
      possibleTypes = listOf("Profile"),
      directives = emptyList(),
      selections = ProfilePhotoFragmentSelections.__root
    ),
    GraphQlField(
      responseName = "primaryLocation",
      type = Location.type,
      directives = emptyList(),
      args = emptyList(),
      selections = __primaryLocation
    ),
    GraphQlField(
      responseName = "backOffice",
      type = GraphQLString.type,
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "otherEmail",
      type = GraphQLString.type,
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "specialty",
      type = Specialty.type,
      directives = emptyList(),
      args = emptyList(),
      selections = __specialty
    ),
    GraphQlField(
      responseName = "registeredAt",
      type = DateTime.type,
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * The profile field type is nullable, so the result can hold no profile at all. Nested non-null
   * rules apply only when a profile is returned.
   */
  val __root = listOf(
    GraphQlField(
      responseName = "profile",
      type = Profile.type,
      directives = emptyList(),
      args = listOf(
        GraphQlArgument(
          name = "uuid",
          value = Variable("profileUuid"),
          false,
          false
        )
      ),
      selections = __profile
    )
  )
}
