package unnamed;

public final class LocalizedText implements Provider2 {
    public final String name;
    public final String description;

    /**
     * A null name throws NullPointerException here. The description may be null, and the
     * one-argument constructor leaves it null.
     */
    public LocalizedText(String str, String str2) {
        str.getClass();
        this.name = str;
        this.description = str2;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public LocalizedText(String str) {
        this(str, null);
    }
}
