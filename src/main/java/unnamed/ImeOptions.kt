package unnamed

/**
 * IME configuration options for a text input session.
 *
 * @param singleLine When `true` the input is single-line.
 * @param capitalization Options for auto-capitalizing characters.
 * @param autoCorrect Options for auto-correct and auto-complete.
 * @param keyboardType Describes the keyboard-type that will be used.
 * @param imeAction Describes the action that will be shown by the keyboard.
 * @param hintLocales A list of hint locales.
 */
class ImeOptions(
    val singleLine: Boolean,
    val capitalization: KeyboardCapitalization,
    val autoCorrect: Boolean,
    val keyboardType: KeyboardType,
    val imeAction: ImeAction,
    val hintLocales: LocaleList
) {

    /**
     * This is one shared instance. Options equal to it but built elsewhere are different objects,
     * so compare with equals rather than identity.
     */
    companion object {
        /** Default ImeOptions where all values are default. */
        val DEFAULT = ImeOptions(
            singleLine = false,
            capitalization = KeyboardCapitalization.None,
            autoCorrect = true,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Default,
            hintLocales = LocaleList.Empty
        )
    }

    /**
     * Compares all six properties. Any property added here must also be hashed in hashCode so that
     * equal options keep equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ImeOptions) return false
        if (singleLine != other.singleLine) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrect != other.autoCorrect) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        if (hintLocales != other.hintLocales) return false

        return true
    }

    override fun hashCode(): Int {
        // A Boolean hashes to 1231 or 1237, so with singleLine false the next step starts from 31
        // * 1237 = 38347.
        var result = singleLine.hashCode()
        result = 31 * result + capitalization.hashCode()
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // platformImeOptions is always null and contributes 0
        result = 31 * result
        result = 31 * result + hintLocales.localeList.hashCode()
        return result
    }

    /**
     * The constant platformImeOptions entry mirrors the zero slot hashed in hashCode.
     */
    override fun toString(): String {
        return "ImeOptions(" +
                "singleLine=$singleLine, " +
                "capitalization=$capitalization, " +
                "autoCorrect=$autoCorrect, " +
                "keyboardType=$keyboardType, " +
                "imeAction=$imeAction, " +
                "platformImeOptions=null, " +
                "hintLocales=$hintLocales" +
                ")"
    }
}
