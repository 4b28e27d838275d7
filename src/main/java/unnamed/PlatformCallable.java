/*
 * Callable with two shared instances selected by an id byte. Id 0 builds a new script object named
 * internal.platform that carries a getVersion builtin; any other id returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformCallable implements Callable {
    public static final PlatformCallable PLATFORM_OBJECT = new PlatformCallable((byte) 0);
    public static final PlatformCallable NULL_RESULT = new PlatformCallable((byte) 1);
    public final byte id;

    public PlatformCallable(byte b) {
        this.id = b;
    }

    @Override
    public final Object call() {
        if (this.id != 0) {
            return null;
        }
        // A fresh object is built on each call, so no two callers share its properties map.
        TagScriptObject scriptObject = new TagScriptBuiltin("internal.platform", (byte) 4);
        TagScriptBuiltin getVersion = new TagScriptBuiltin("getVersion", (byte) 3);
        scriptObject.properties.put("getVersion", getVersion);
        return scriptObject;
    }
}
