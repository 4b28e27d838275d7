/*
 * Runs one of two deferred actions, chosen by kind, which the constructor used fixes. Kind 0
 * builds an array of count object descriptors, each named after target plus one element name of
 * the payload descriptor. Kind 1 calls T.A(count, errorCode) on the HTTP/2 connection and hands
 * any IOException to the connection's a method. Both modes are called through invoke: mode 0
 * returns the array, and mode 1 returns Unit.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class DeferredDescriptorsOrClose implements Function0 {
    /**
     * 0 for descriptor building and 1 for the connection action. Only the constructors set it, and
     * invoke treats any value other than 0 as 1.
     */
    public final byte kind;
    /**
     * In mode 0 this is the array length and the number of element names read. In mode 1 it is
     * passed as the first argument to T.A.
     */
    public final int count;
    public final Object target;
    public final Object payload;

    public DeferredDescriptorsOrClose(int i, String str, SerialDescriptorImpl serialDescriptorImpl) {
        this.kind = 0;
        this.count = i;
        this.target = str;
        this.payload = serialDescriptorImpl;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Object obj = this.payload;
        int count = this.count;
        Object target = this.target;
        switch (b) {
            case 0:
                String str = (String) target;
                PluginGeneratedSerialDescriptor serialDescriptorImpl = (SerialDescriptorImpl) obj;
                SerialDescriptor[] descriptorArr = new SerialDescriptor[count];
                for (int i = 0; i < count; i++) {
                    // For example, target "Foo" with element name "a" gives the name "Foo.a", with
                    // OBJECT kind and no child descriptors. The loop reads e[0] through
                    // e[count-1], so e must hold at least count names.
                    descriptorArr[i] = BuiltinSerializers.buildDescriptor(str + '.' + serialDescriptorImpl.e[i], SerialKinds.OBJECT, new SerialDescriptor[0]);
                }
                return descriptorArr;

            default:
                Http2Connection http2Connection = (Http2Connection) target;
                ErrorCode errorCode = (ErrorCode) obj;
                Settings settings = Http2Connection.W;
                try {
                    // Lets the IOException catch compile.
                    if (false) {
                        throw (IOException) null;
                    }
                    http2Connection.T.A(count, errorCode);
                } catch (IOException e) {
                    // An I/O failure is passed to a with PROTOCOL_ERROR as both codes together
                    // with the exception, and invoke still returns Unit.
                    ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.a(errorCode2, errorCode2, e);
                }
                return Unit.INSTANCE;
        }
    }

    public DeferredDescriptorsOrClose(Http2Connection http2Connection, int i, ErrorCode errorCode) {
        this.kind = 1;
        this.target = http2Connection;
        this.count = i;
        this.payload = errorCode;
    }
}
