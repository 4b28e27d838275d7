/*
 * Lets callers read and replace the TextClassifier of an m20 host, delegating both to static
 * methods on m20.
 */
package unnamed;

import android.view.textclassifier.TextClassifier;

public final class TextClassifierWrapper {
    public final m20 host;

    public TextClassifierWrapper(m20 host) {
        this.host = host;
    }

    public final TextClassifier getTextClassifier() {
        return m20.a(host);
    }

    public final void setTextClassifier(TextClassifier classifier) {
        m20.b(host, classifier);
    }
}
