/*
 * A branch rule for text events. matches reports whether a TextNode's text satisfies the group's
 * operator, match type and keywords, and any other event never matches. The keyword tests
 * lowercase both the text and each keyword with Locale.ROOT before passing them to StringsKt.F,
 * and StringsKt.N on the text gates them. The order number and goTo target are fixed at
 * construction, and equality, hashing and toString cover all three fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class TextBranchLogic extends BranchLogic {
    public final int orderNumber;
    public final long goTo;
    public final BranchRule group;

    public TextBranchLogic(int orderNumber, long goTo, BranchRule group) {
        this.orderNumber = orderNumber;
        this.goTo = goTo;
        this.group = group;
    }

    @Override
    public final long getGoTo() {
        return this.goTo;
    }

    @Override
    public final int getOrderNumber() {
        return this.orderNumber;
    }

    @Override
    public final boolean matches(Event event) {
        if (event instanceof TextNode) {
            String text = ((TextNode) event).text;
            BranchRule branchRule = this.group;
            TextMatchType textMatchType = branchRule.matchType;
            List keywords = branchRule.keywords;
            // Operator ordinal 0 runs the keyword tests as written and 1 runs their negations.
            // Ordinals 2 and 3 depend only on StringsKt.N of the text, and 4 matches any text
            // node.
            int ordinal = branchRule.operator.ordinal();
            if (ordinal == 0) {
                // Without a match type there is no keyword test to run, so ordinals 0 and 1 do not
                // match.
                if (textMatchType == null) {
                    return false;
                }
                // The mapping table turns the match type's ordinal into case 1 or case 2; any
                // other mapped value logs an unexpected branch and does not match.
                switch (WhenMappings.$EnumSwitchMapping$0[textMatchType.ordinal()]) {
                    // With an empty keyword list nothing can match, so this returns false.
                    case 1:
                        // true as soon as one keyword matches
                        if (!StringsKt.N(text) && !keywords.isEmpty()) {
                            Iterator it = keywords.iterator();
                            while (it.hasNext()) {
                                String lowerCase = text.toLowerCase(Locale.ROOT);
                                lowerCase.getClass();
                                String lowerCase2 = ((String) it.next()).toLowerCase(Locale.ROOT);
                                lowerCase2.getClass();
                                if (StringsKt.F(lowerCase, lowerCase2, false)) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    case 2:
                        // true only if every keyword matches
                        if (!StringsKt.N(text)) {
                            // An empty keyword list skips the loop, so this returns true whenever
                            // StringsKt.N of the text is false.
                            if (!keywords.isEmpty()) {
                                Iterator it2 = keywords.iterator();
                                while (it2.hasNext()) {
                                    String lowerCase3 = text.toLowerCase(Locale.ROOT);
                                    lowerCase3.getClass();
                                    String lowerCase4 = ((String) it2.next()).toLowerCase(Locale.ROOT);
                                    lowerCase4.getClass();
                                    if (!StringsKt.F(lowerCase3, lowerCase4, false)) {
                                        return false;
                                    }
                                }
                            }
                            return true;
                        }
                        return false;
                    default:
                        ErrorLog.unexpectedBranch();
                        return false;
                }
            } else if (ordinal == 1) {
                if (textMatchType == null) {
                    return false;
                }
                switch (WhenMappings.$EnumSwitchMapping$0[textMatchType.ordinal()]) {
                    // An empty keyword list returns false here, because no keyword exists to fail.
                    case 1:
                        // true as soon as one keyword does not match
                        if (!StringsKt.N(text) && !keywords.isEmpty()) {
                            Iterator it3 = keywords.iterator();
                            while (it3.hasNext()) {
                                String lowerCase5 = text.toLowerCase(Locale.ROOT);
                                lowerCase5.getClass();
                                String lowerCase6 = ((String) it3.next()).toLowerCase(Locale.ROOT);
                                lowerCase6.getClass();
                                if (!StringsKt.F(lowerCase5, lowerCase6, false)) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    case 2:
                        // true only if no keyword matches
                        if (!StringsKt.N(text)) {
                            // As in the all-match case, an empty keyword list returns true
                            // whenever StringsKt.N of the text is false.
                            if (!keywords.isEmpty()) {
                                Iterator it4 = keywords.iterator();
                                while (it4.hasNext()) {
                                    String lowerCase7 = text.toLowerCase(Locale.ROOT);
                                    lowerCase7.getClass();
                                    String lowerCase8 = ((String) it4.next()).toLowerCase(Locale.ROOT);
                                    lowerCase8.getClass();
                                    if (StringsKt.F(lowerCase7, lowerCase8, false)) {
                                        return false;
                                    }
                                }
                            }
                            return true;
                        }
                        return false;
                    default:
                        ErrorLog.unexpectedBranch();
                        return false;
                }
            } else if (ordinal == 2) {
                // Ordinals 2 and 3 are exact opposites for any text node.
                return !StringsKt.N(text);
            } else if (ordinal == 3) {
                return StringsKt.N(text);
            } else if (ordinal == 4) {
                return true;
            } else {
                // An operator ordinal above 4 logs an unexpected branch and does not match.
                ErrorLog.unexpectedBranch();
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TextBranchLogic) {
                TextBranchLogic textBranchLogic = (TextBranchLogic) other;
                // All three fields must be equal; group is compared with its own equals.
                return this.orderNumber == textBranchLogic.orderNumber && this.goTo == textBranchLogic.goTo && this.group.equals(textBranchLogic.group);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds orderNumber, goTo and group together through Hashing.combine, so instances that
        // are equal under equals hash alike.
        return this.group.hashCode() + Hashing.combine(this.goTo, Integer.hashCode(this.orderNumber) * 31, 31);
    }

    @Override
    public final String toString() {
        return "TextBranchLogic(orderNumber=" + this.orderNumber + ", goTo=" + this.goTo + ", group=" + this.group + ')';
    }
}
