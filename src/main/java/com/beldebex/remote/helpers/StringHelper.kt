/*
 * Resolves data fields into display text through Android string resources, and provides small text
 * helpers for capitalisation and Wi-Fi SSID comparison. getDataFromKeyAndArgsOrFlatData turns a
 * "loc-key-" entry into a resource name, looks it up via getLocalisedString and
 * getResourceIdByString, then fills the text with arguments from the matching "loc-args-" entry.
 */
package com.beldebex.remote.helpers

import com.beldebex.api.helpers.logging.LogHelper
import com.beldebex.remote.RemoteApplication
import org.json.JSONArray
import java.util.Locale

object StringHelper {

    @JvmStatic
    fun getDataFromKeyAndArgsOrFlatData(data: HashMap<String, Any?>, key: String): String? {
        // The result is chosen in this order: the localized resource with arguments, the localized
        // resource alone, the plain key's value, and finally the raw resource name.
        val localizedString = getLocalisedString(data["loc-key-$key"] as String?)
        if (localizedString != null) {
            val argsString = data["loc-args-$key"] as String? ?: return localizedString

            LogHelper.d("loc key: $localizedString")

            try {
                // The args must be a JSON array, and each element is read as a string, so ["Ann",
                // 3] turns "%1$s has %2$s" into "Ann has 3".
                val argsJsonArray = JSONArray(argsString)
                val argsArray = Array(argsJsonArray.length()) {
                    argsJsonArray.getString(it)
                }

                return String.format(localizedString, *argsArray)
            }
            catch (exception: Exception) {
                LogHelper.e("Can't format key = $key: $exception")
                exception.printStackTrace()
            }

            return localizedString
        }

        return (data[key] as String?) ?: data["loc-key-$key"] as String?
    }

    fun getLocalisedString(stringForLocalization: String?): String? {
        if (stringForLocalization == null) {
            return null
        }
        val resourceId = getResourceIdByString(stringForLocalization)
        // getIdentifier yields 0 when no string resource has that name, and that case maps to null
        // here.
        return if (resourceId != 0) RemoteApplication.getContext().resources.getString(resourceId) else null
    }

    @JvmStatic
    fun getCapFirstLetter(inString: String?): String? {
        return if (inString == null) {
            ""
        }
        else inString.substring(0, 1).toUpperCase(Locale.getDefault()) + inString.substring(1).toLowerCase(Locale.getDefault())
    }

    private fun getResourceIdByString(aString: String): Int {
        val packageName = RemoteApplication.getContext().packageName
        return RemoteApplication.getContext().resources.getIdentifier(aString, "string", packageName)
    }

    @JvmStatic
    fun isSameSsid(firstSsid: String?, secondSsid: String?): Boolean {
        if (firstSsid == null || secondSsid == null) {
            return false
        }

        // A quoted SSID counts as equal to its unquoted form, so "\"home\"" matches "home"; the
        // length check keeps a bare pair of quotes from being stripped to an empty name.
        return firstSsid == secondSsid
            || (firstSsid.length > 2
                && firstSsid[0] == '"'
                && firstSsid[firstSsid.length - 1] == '"'
                && firstSsid.subSequence(1, firstSsid.length - 1) == secondSsid
            )
            || (secondSsid.length > 2
                && secondSsid[0] == '"'
                && secondSsid[secondSsid.length - 1] == '"'
                && secondSsid.subSequence(1, secondSsid.length - 1) == firstSsid
            )
    }
}
