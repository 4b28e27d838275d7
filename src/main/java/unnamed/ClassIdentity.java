package unnamed;

/**
 * Value type whose instances are all equal to one another. hashCode is the class hash, which
 * matches equals, and className holds the class's runtime name.
 */
public final class ClassIdentity {
    public final String className = ClassIdentity.class.getName();

    public final String getClassName() {
        return className;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ClassIdentity;
    }

    @Override
    public final int hashCode() {
        return ClassIdentity.class.hashCode();
    }
}
