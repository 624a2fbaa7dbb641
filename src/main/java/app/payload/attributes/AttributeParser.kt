/*
 * Builds one EventProperties from up to three JSON object strings: plain attributes, geo points
 * with latitude and longitude, and ISO-8601 dates stored as long times. Each string is skipped
 * when null, blank or rejected by JsonUtils.isValidJson. The three are applied in that order, so
 * later sections can add to what earlier ones wrote. build() runs only when shouldBuild is true.
 */
package app.payload.attributes

import android.text.TextUtils
import app.payload.attributes.JsonUtils
import app.log.queue.Logger
import app.push.config.EventProperties
import app.sdk.core.internal.utils.DateUtils
import com.moe.pushlibrary.models.GeoLocation
import org.json.JSONException
import org.json.JSONObject

class AttributeParser {

    /**
     * JSON errors outside the date section's try, such as a missing latitude, reach the caller.
     */
    @Throws(JSONException::class)
    fun parseAttributes(
        attributesJsonString: String?,
        geoLocationAttributesJsonString: String?,
        isoDateAttributeJsonString: String?,
        shouldBuild: Boolean
    ): EventProperties {

        val eventProperties = EventProperties()

        if (!attributesJsonString.isNullOrBlank() && JsonUtils.isValidJson(attributesJsonString)) {
            val attributeJson = JSONObject(attributesJsonString)
            attributeJson.keys().forEach { key ->
                if (!key.isNullOrBlank()) {
                    // Values go in as JSONObject.get returns them, so nested objects or arrays are
                    // passed unchanged.
                    eventProperties.addAttribute(key, attributeJson.get(key))
                }
            }
        }

        if (!geoLocationAttributesJsonString.isNullOrBlank() && JsonUtils.isValidJson(geoLocationAttributesJsonString)) {
            val geoAttributeJson = JSONObject(geoLocationAttributesJsonString)
            geoAttributeJson.keys().forEach { key ->
                val locationJson = geoAttributeJson[key] as JSONObject
                if (!key.isNullOrBlank()) {
                    eventProperties.addAttribute(
                        key,
                        GeoLocation(
                            locationJson.getDouble("latitude"),
                            locationJson.getDouble("longitude")
                        )
                    )
                }
            }
        }

        if (!isoDateAttributeJsonString.isNullOrBlank() && JsonUtils.isValidJson(
                isoDateAttributeJsonString
            )
        ) {
            val dateAttributeJson = JSONObject(isoDateAttributeJsonString)
            dateAttributeJson.keys().forEach { key ->
                if (!key.isNullOrBlank()) {
                    val value: String = dateAttributeJson.getString(key)
                    val attrEditor = eventProperties.attributeEditor
                    try {
                        // Because the key is removed first, a value that fails to parse leaves the
                        // key absent rather than keeping an earlier value.
                        attrEditor.remove(key)
                        if (TextUtils.isEmpty(value)) {
                            Logger.warn(
                                "Core_PayloadBuilder putAttrISO8601Date() : Attribute value cannot be empty"
                            )
                        } else {
                            val lAttr = DateUtils.parse(value)
                            // The parsed value's time is stored as a long under the same key.
                            attrEditor.putLong(key, lAttr.time)
                        }
                    } catch (e: Exception) {
                        // Parse failures are only logged, and the loop goes on with the next key.
                        Logger.error("Core_PayloadBuilder putAttrISO8601Date() : Not an ISO Date: $value")
                    }
                }
            }
        }

        if (shouldBuild) {
            eventProperties.build()
        }

        return eventProperties
    }
}
