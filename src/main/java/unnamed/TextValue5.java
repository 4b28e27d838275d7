package unnamed;

public final class TextValue5 implements Provider2 {
    public final String text;

    public TextValue5(String str) {
        str.getClass();
        this.text = str;
    }

    public final String getText() {
        return this.text;
    }
}
