/*
 * Holds keyboard settings in which -1 for capitalization and imeAction, 0 for keyboardType, and
 * null for the nullable fields mean the value is unset. toImeOptions turns them into an ImeOptions
 * for a given line mode, replacing each unset value with a default: capitalization 0, auto-correct
 * true, keyboard type 1, action 1 and an empty LocaleSet. equals, hashCode and toString work on
 * the raw fields, not the resolved ones. As a result, an imeAction of -1 and an explicit 1 resolve
 * to the same action but still compare unequal.
 */
package unnamed

class KeyboardOptions(val capitalization: Int = -1,
                      val autoCorrectEnabled: Boolean? = null,
                      val keyboardType: Int = 0,
                      val imeAction: Int = -1,
                      val showKeyboardOnFocus: Boolean? = null,
                      val hintLocales: LocaleSet? = null) {
    val resolvedImeAction: Int
        get() {
            // The value is wrapped first and then dropped when it is the -1 marker, so -1 resolves
            // to 1 and any other code resolves to the wrapper's value.
            var action: ImeActionValue? = ImeActionValue(imeAction)
            if (imeAction == -1) {
                action = null
            }
            return action?.value ?: 1
        }

    fun toImeOptions(singleLine: Boolean): ImeOptions {
        var capitalizationValue: CapitalizationValue? = CapitalizationValue(this.capitalization)
        if (this.capitalization == -1) {
            capitalizationValue = null
        }
        val resolvedCapitalization: Int = capitalizationValue?.value ?: 0
        val autoCorrect: Boolean = this.autoCorrectEnabled ?: true
        var keyboardTypeValue: KeyboardTypeValue? = null
        val candidateType = KeyboardTypeValue(this.keyboardType)
        // 0 is the unset marker for keyboard type and falls back to 1; any other code keeps its
        // wrapper.
        if (this.keyboardType != 0) {
            keyboardTypeValue = candidateType
        }
        val resolvedKeyboardType: Int = keyboardTypeValue?.value ?: 1
        val resolvedAction: Int = this.resolvedImeAction
        val locales: LocaleSet = this.hintLocales ?: LocaleSet.empty
        return ImeOptions(singleLine, resolvedCapitalization, autoCorrect, resolvedKeyboardType, resolvedAction, locales)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is KeyboardOptions) {
            return false
        }
        // Every field must match, and the nesting returns false at the first mismatch; hintLocales
        // are compared with their own equals.
        if (this.capitalization == other.capitalization) {
            if (this.autoCorrectEnabled != other.autoCorrectEnabled) {
                return false
            }
            if (this.keyboardType == other.keyboardType && this.imeAction == other.imeAction) {
                if (this.showKeyboardOnFocus != other.showKeyboardOnFocus) {
                    return false
                }
                return this.hintLocales == other.hintLocales
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order equals checks them, multiplying by 31 between steps
        // and counting a null Boolean or null locales as 0. This keeps the hash consistent with
        // equals.
        val capitalizationHash: Int = this.capitalization.hashCode() * 31
        val autoCorrectHash: Int = (capitalizationHash + (this.autoCorrectEnabled?.hashCode() ?: 0)) * 31
        val keyboardTypeHash: Int = ObjectHelpers.hashInt(this.keyboardType, autoCorrectHash, 31)
        val imeActionHash: Int = ObjectHelpers.hashInt(this.imeAction, keyboardTypeHash, 961)
        val focusHash: Int = (imeActionHash + (this.showKeyboardOnFocus?.hashCode() ?: 0)) * 31
        return focusHash + (this.hintLocales?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val capitalizationText = CapitalizationValue.asString(this.capitalization)
        val keyboardTypeText = KeyboardTypeValue.asString(this.keyboardType)
        val imeActionText = ImeActionValue.asString(this.imeAction)
        return "KeyboardOptions(capitalization=" + capitalizationText + ", autoCorrectEnabled=" + this.autoCorrectEnabled + ", keyboardType=" + keyboardTypeText + ", imeAction=" + imeActionText + ", platformImeOptions=nullshowKeyboardOnFocus=" + this.showKeyboardOnFocus + ", hintLocales=" + this.hintLocales + ")"
    }
}
