/*
 * Represents one fixed UI list item whose id is always "account_hold". Equality, hashing and
 * toString all derive from that id, so any two instances are equal and share one hash code.
 */
package unnamed;

public final class AccountHoldUiState implements IdentifiedItem {
    public final String id;

    public AccountHoldUiState() {
        this.id = "account_hold";
    }

    @Override
    public final boolean equals(Object o) {
        // Besides the identity shortcut, another instance matches through its id, which the
        // constructor sets to the same constant.
        if (this != o) {
            if (o instanceof AccountHoldUiState) {
                AccountHoldUiState item = (AccountHoldUiState) o;
                if (this.id.equals(item.id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    public final int hashCode() {
        return this.id.hashCode();
    }

    public final String toString() {
        return StringUtils.join("AccountHoldUiState(id=", this.id, ")");
    }
}
