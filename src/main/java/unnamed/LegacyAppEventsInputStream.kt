/*
 * Deserializes object streams that were written with two Facebook app-events serialization proxy
 * classes by swapping their class descriptors for those of SerializableKey and
 * SerializableAppEvent; every other descriptor passes through unchanged.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

class LegacyAppEventsInputStream(stream: InputStream) : ObjectInputStream(stream) {
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readClassDescriptor(): ObjectStreamClass {
        var resultClassDescriptor = super.readClassDescriptor()
        if (resultClassDescriptor.name ==
            "com.facebook.appevents.AppEventsLogger\$AccessTokenAppIdPair\$SerializationProxyV1"
        ) {
            // The local class's descriptor is returned, so the stream's fields are read into
            // SerializableKey instead of the named proxy class.
            resultClassDescriptor = ObjectStreamClass.lookup(SerializableKey::class.java)
        } else if (resultClassDescriptor.name ==
            "com.facebook.appevents.AppEventsLogger\$AppEvent\$SerializationProxyV2"
        ) {
            resultClassDescriptor = ObjectStreamClass.lookup(SerializableAppEvent::class.java)
        }
        return resultClassDescriptor
    }
}
