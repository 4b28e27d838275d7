/*
 * Comparable version value. The only constructor sets the same fixed code, so every instance
 * compares and tests equal to every other and shares one hash. toString returns a fixed string
 * that does not depend on versionCode.
 */
package unnamed;

public final class VersionNumber implements Comparable {
    public static final VersionCompanion Companion = new VersionCompanion(null);
    public static final VersionNumber CURRENT = new VersionNumber();
    public final int versionCode;

    public VersionNumber() {
        this.versionCode = 132116;
    }

    @Override
    public final int compareTo(Object other) {
        VersionNumber version = (VersionNumber) other;
        version.getClass();
        // The sign of the difference gives the ordering: negative when this code is lower, and 0
        // when the codes are equal.
        return this.versionCode - version.versionCode;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            same = true;
        } else {
            VersionNumber version;
            if (obj instanceof VersionNumber) {
                version = (VersionNumber) obj;
            } else {
                // Anything that is not a VersionNumber, including null, compares unequal.
                version = null;
            }

            if (version == null) {
                same = false;
            } else if (this.versionCode == version.versionCode) {
                same = true;
            } else {
                same = false;
            }
        }

        return same;
    }

    @Override
    public final int hashCode() {
        return this.versionCode;
    }

    @Override
    public final String toString() {
        return "2.4.20";
    }
}
