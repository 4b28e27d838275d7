/*
 * Lists the text-selection actions. Each pairs an action key with an Android framework title
 * string and a drawable attribute.
 */
package unnamed;

public enum TextSelectionAction {
    Cut(OfferScreens.cut, android.R.string.cut, android.R.attr.actionModeCutDrawable),
    Copy(OfferScreens.copy, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
    Paste(OfferScreens.paste, android.R.string.paste, android.R.attr.actionModePasteDrawable),
    SelectAll(OfferScreens.selectAll, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
    /**
     * Autofill passes 0 as its icon attribute, so it has no framework drawable.
     */
    Autofill(OfferScreens.autofill, android.R.string.autofill, 0);

    public final Object actionKey;

    /**
     * Only actionKey is kept, and the title and icon arguments are not stored.
     */
    TextSelectionAction(Object actionKey, int titleRes, int iconAttr) {
        this.actionKey = actionKey;
    }
}
