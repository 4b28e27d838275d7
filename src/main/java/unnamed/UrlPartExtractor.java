/*
 * Function0 that returns one piece of the url held by a TaskQueue, chosen by mode, so each piece
 * is computed only on demand. Modes 0, 1 and the default cut the url at values K gives for the
 * '?', '/' and '#' characters, and return an empty string when the call for the first character
 * gives -1. Modes 2 and 3 return null when the queue's host or userInfo is null, and an empty
 * string when it is empty. Otherwise they return a slice of the url starting after the scheme.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class UrlPartExtractor implements Function0 {
    public final byte mode;
    public final TaskQueue queue;

    public UrlPartExtractor(TaskQueue queue, byte type) {
        this.mode = type;
        this.queue = queue;
    }

    @Override
    public final Object invoke() {
        String substring;
        switch (this.mode) {
            case 0: {
                TaskQueue taskQueue = this.queue;
                String url = taskQueue.url;
                // Adding 1 turns a result of -1 into 0, which the next line treats as absent;
                // otherwise queryStart is the reported value plus one.
                int queryStart = StringsKt.K(url, '?', 0, 6) + 1;
                if (queryStart != 0) {
                    int fragmentStart = StringsKt.K(url, '#', queryStart, 4);
                    // With -1 for '#', the slice runs to the end of the url; otherwise it stops
                    // before that value.
                    if (fragmentStart == -1) {
                        substring = url.substring(queryStart);
                    } else {
                        substring = url.substring(queryStart, fragmentStart);
                    }
                    return substring;
                }
                return "";
            }
            case 1: {
                TaskQueue taskQueue = this.queue;
                String url = taskQueue.url;
                // The search starts at the scheme name's length plus 3, so a scheme name of length
                // 5 gives index 8.
                int pathStart = StringsKt.K(url, '/', taskQueue.scheme.name.length() + 3, 4);
                // Unlike mode 0, -1 is checked directly here because no 1 is added, and the slice
                // keeps the character at pathStart.
                if (pathStart != -1) {
                    int fragmentStart = StringsKt.K(url, '#', pathStart, 4);
                    if (fragmentStart == -1) {
                        substring = url.substring(pathStart);
                    } else {
                        substring = url.substring(pathStart, fragmentStart);
                    }
                    return substring;
                }
                return "";
            }
            case 2: {
                TaskQueue taskQueue = this.queue;
                String url = taskQueue.url;
                String host = taskQueue.host;
                if (host != null) {
                    if (host.length() == 0) {
                        substring = "";
                    } else {
                        int length = taskQueue.scheme.name.length() + 3;
                        // The slice starts at the scheme offset and ends at the value M returns
                        // for ':' and '@' from that offset.
                        substring = url.substring(length, StringsKt.M(url, new char[]{':', '@'}, length));
                    }
                    return substring;
                }
                return null;
            }
            case 3: {
                TaskQueue taskQueue = this.queue;
                String url = taskQueue.url;
                String userInfo = taskQueue.userInfo;
                if (userInfo != null) {
                    if (userInfo.length() == 0) {
                        substring = "";
                    } else {
                        // The slice starts one past the value K gives for ':' from the scheme
                        // offset, and ends at the value K gives for '@' from index 0.
                        substring = url.substring(StringsKt.K(url, ':', taskQueue.scheme.name.length() + 3, 4) + 1, StringsKt.K(url, '@', 0, 6));
                    }
                    return substring;
                }
                return null;
            }
            default: {
                String url = this.queue.url;
                // As in mode 0, a result of -1 becomes 0 after adding 1 and yields the empty
                // string; otherwise everything after that value is returned.
                int fragmentStart = StringsKt.K(url, '#', 0, 6) + 1;
                return fragmentStart != 0 ? url.substring(fragmentStart) : "";
            }
        }
    }
}
