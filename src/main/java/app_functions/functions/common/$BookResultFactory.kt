/*
 * Converts BookResult to and from AppFunctionData under the spec name
 * "app_functions.functions.common.BookResult". Both directions use the keys id, title and author,
 * so a value written by toAppFunctionData reads back through fromAppFunctionData.
 */
package app_functions.functions.common

import unnamed.AppFunctionData
import unnamed.AppFunctionDataSpec
import unnamed.AppFunctionSerializableFactory
import unnamed.CoroutineErrors

class `$BookResultFactory` : AppFunctionSerializableFactory<BookResult> {
    override fun fromAppFunctionData(appFunctionData: AppFunctionData): BookResult? {
        val builder = getAppFunctionDataWithSpec(
            appFunctionData,
            "app_functions.functions.common.BookResult"
        )
        // All three fields are required. If any one is missing, reading fails with
        // IllegalStateException("Required value was null.") rather than giving a partial BookResult.
        return BookResult(
            id = builder.getString("id") ?: run {
                // On a missing id, title and author are never read; CoroutineErrors.reportError
                // runs and, if it returns, the whole call gives null.
                CoroutineErrors.reportError("Required value was null.")
                return null
            },
            title = builder.getString("title") ?: run {
                CoroutineErrors.reportError("Required value was null.")
                return null
            },
            author = builder.getString("author") ?: run {
                CoroutineErrors.reportError("Required value was null.")
                return null
            },
        )
    }

    override fun toAppFunctionData(
        spec: AppFunctionDataSpec,
        appFunctionSerializable: BookResult
    ): AppFunctionData {
        return getAppFunctionDataBuilder(
            spec,
            "app_functions.functions.common.BookResult"
        ).apply {
            // These keys must match the ones read in fromAppFunctionData, or a written BookResult
            // would not read back.
            put("id", appFunctionSerializable.id)
            put("title", appFunctionSerializable.title)
            put("author", appFunctionSerializable.author)
        }.build()
    }
}
