/*
 * Holds a language group, CONTROL by default; only group A shows language preferences.
 */
package project.entity.system

import androidx.annotation.Keep

import unnamed.LanguageGroup

@Keep
data class LanguagePrefs(
    val group: LanguageGroup = LanguageGroup.CONTROL
) {
    fun showLanguagePrefs(): Boolean {
        return group == LanguageGroup.A
    }
}
