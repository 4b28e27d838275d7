/*
 * Supplies fallback values for a log site's line, file, class and method, and renders any site as
 * a one-line LogSite description built from those getters. Subclasses override the getters they
 * know, but the final toString cannot be changed. UNKNOWN holds one shared EmptyLogSite instance.
 */
package unnamed;

public abstract class AbstractLogSite implements SiteKey {
    public static final EmptyLogSite UNKNOWN = new EmptyLogSite();

    public int getLineNumber() {
        return 0;
    }

    public String getFileName() {
        return null;
    }

    public String getFilePath() {
        return null;
    }

    public String getClassName() {
        return "<unknown class>";
    }

    public String getMethodName() {
        return "<unknown method>";
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogSite{ class=");
        sb.append(getClassName());
        sb.append(", method=");
        sb.append(getMethodName());
        sb.append(", line=");
        sb.append(getLineNumber());
        // File name and path are appended only when non-null, so the defaults give LogSite{
        // class=<unknown class>, method=<unknown method>, line=0 }.
        if (getFileName() != null) {
            sb.append(", file=");
            sb.append(getFileName());
        }
        if (getFilePath() != null) {
            sb.append(", filePath=");
            sb.append(getFilePath());
        }
        sb.append(" }");
        return sb.toString();
    }
}
