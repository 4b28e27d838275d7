/*
 * Turns an input into a ParsedUri, picking the conversion by the sourceType byte set at
 * construction. Kind 0 takes an Android Uri, 1 a File, 2 a FileSource path and 3 an integer
 * resource id, and any other kind treats the input as a string.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

public final class UriMapper {
    public final byte sourceType;

    public final ParsedUri resolve(Object input, ResolveContext resolveContext) {
        switch(this.sourceType) {
            case 0: {
                return AppUtils2.toParsedUri(((Uri)input));
            }
            case 1: {
                return ImageComposable.fromFilePath(((File)input).getPath());
            }
            case 2: {
                return ImageComposable.fromFilePath(((FileSource)input).path.toPathString());
            }
            case 3: {
                int id = ((Number)input).intValue();
                Context context = resolveContext.context;
                try {
                    // Looking up the entry name only checks that the id exists; a missing id
                    // returns null instead of an android.resource URI.
                    CharSequence resourceEntryName = context.getResources().getResourceEntryName(id);
                    if(resourceEntryName == null) {
                        return null;
                    }
                }
                catch(Resources.NotFoundException e) {
                    return null;
                }

                // The URI ends with the numeric id, not the entry name, after the package name.
                return ImageComposable.fromUriString("android.resource://" + context.getPackageName() + '/' + id);
            }
        }

        // For any sourceType other than 0 to 3 the input must be a String, and any other object
        // throws ClassCastException.
        return ImageComposable.fromUriString(((String)input));
    }

    public UriMapper(byte sourceType) {
        super();
        this.sourceType = sourceType;
    }
}
