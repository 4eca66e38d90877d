/*
 * Checks a JSON string against a Draft 7 schema read from a raw resource, doing the work on the IO
 * dispatcher.
 */
package com.pelrerel.amiondroid.tracker.analytics

import android.content.Context
import com.pelrerel.amiondroid.tracker.R
import com.networknt.schema.JsonSchema
import com.networknt.schema.JsonSchemaFactory
import com.networknt.schema.SpecVersion
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AnalyticsValidator {

    // Loaded from the raw resource on the first verification and reused afterwards
    private lateinit var jsonSchema: JsonSchema
    suspend fun verify(jsonData: String, context: Context): Boolean =
        withContext(Dispatchers.IO) {
            if (!::jsonSchema.isInitialized) jsonSchema = JsonSchemaFactory
                .getInstance(SpecVersion.VersionFlag.V7)
                .getSchema(context.resources.openRawResource(R.raw.merged_schema))

            // Returns true only when validation reports no messages; malformed JSON makes readTree
            // throw instead of returning false.
            jsonSchema.validate(ObjectMapper().readTree(jsonData)).isEmpty()
        }
}
