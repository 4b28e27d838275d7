/*
 * Implements many unrelated single-method interfaces in one class. The kind byte, fixed at
 * construction, picks the behavior where a method branches: client plugin installation, toString
 * labels and flag lookups. The other methods ignore kind; they decode a three-digit status code,
 * build a retry policy, map an auth challenge, copy bytes into a sink and choose a Signature
 * provider. Preset instances for kinds 2–7 and 27–29 are shared statically, and the SSLSession
 * constructor fixes kind 17.
 */
package unnamed;

import android.app.Application;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.List;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import kotlin.text.CharsKt;

import org.json.JSONObject;

public final class MultiRoleDispatcher implements ItemClassifier, ScaleStrategy, kotlin.coroutines.f, ChallengeMapper, IndexedSink, SettingsParser, ScreenProvider, ClientPlugin, ByteWriter, StatusCodec, CipherFactory, FlagSupplier {
    public static MultiRoleDispatcher lastInstance;
    public static final SessionLimits unlimitedLimiter = new SessionLimits(Integer.MAX_VALUE);
    public static final MultiRoleDispatcher KIND_2 = new MultiRoleDispatcher((byte)2);
    public static final MultiRoleDispatcher KIND_3 = new MultiRoleDispatcher((byte)3);
    public static final MultiRoleDispatcher KIND_4 = new MultiRoleDispatcher((byte)4);
    public static final MultiRoleDispatcher KIND_5 = new MultiRoleDispatcher((byte)5);
    public static final MultiRoleDispatcher KIND_6 = new MultiRoleDispatcher((byte)6);
    public static final MultiRoleDispatcher KIND_7 = new MultiRoleDispatcher((byte)7);
    public static final MultiRoleDispatcher KIND_27 = new MultiRoleDispatcher((byte)27);
    public static final MultiRoleDispatcher KIND_28 = new MultiRoleDispatcher((byte)28);
    public static final MultiRoleDispatcher KIND_29 = new MultiRoleDispatcher((byte)29);
    public final byte kind;

    /**
     * Kind is 17. An unverified peer raises SSLPeerUnverifiedException, which is logged at FINE
     * with the peer host instead of propagating out of the constructor.
     */
    public MultiRoleDispatcher(SSLSession session) {
        super();
        this.kind = 17;
        session.getCipherSuite();
        Certificate[] localCertificates = session.getLocalCertificates();
        if (localCertificates != null) {
            Certificate localCertificate = localCertificates[0];
        }
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                Certificate peerCertificate = peerCertificates[0];
            }
        } catch (SSLPeerUnverifiedException e) {
            TlsLogging.logger.log(Level.FINE, "Peer cert not available for peerHost=" + session.getPeerHost(), e);
        }
    }

    /**
     * The deadline is System.currentTimeMillis() plus 3600000 ms, which is one hour. For example,
     * a current time of 1000 gives 3601000. Session limit 8, flags (true, false, false) and the
     * values 10.0, 1.2 and 60 are passed unchanged.
     */
    public static CrashSettings createRetryPolicy(Clock clock) {
        SessionLimits sessionLimits = new SessionLimits(8);
        FeatureFlags featureFlags = new FeatureFlags(true, false, false);
        final long currentTimeMillis = System.currentTimeMillis();
        CrashSettings rp = new CrashSettings(currentTimeMillis + 3600000L, sessionLimits, featureFlags, 10.0, 1.2, 60);
        return rp;
    }

    /**
     * Only str is null-checked, and the logging lock is taken and released with nothing done
     * inside.
     */
    public static final void logMessage(LogTarget logger, String str, String detailMessage, Object... args) {
        str.getClass();
        synchronized (Logging.LOCK) {
        }
    }

    /**
     * Accepts every non-null reason; a null one throws NullPointerException from getClass().
     */
    @Override
    public boolean accepts(Object rephrasingReason) {
        ((RephrasingReason) rephrasingReason).getClass();
        return true;
    }

    /**
     * Every call ends in UnsupportedOperationException, or in ClassCastException first if number
     * is not an Integer.
     */
    @Override
    public byte[] encode(Object number) {
        Integer value = (Integer) number;
        throw new UnsupportedOperationException();
    }

    /**
     * The same float scale fills both halves of the long as raw IEEE bits. For example, 0.5f has
     * bits 0x3F000000 and packs as 0x3F0000003F000000.
     */
    @Override
    public long computeScale(long srcSize, long dstSize) {
        float scale = DensityUtils.fitScale(srcSize, dstSize);
        long packed = (long) Float.floatToRawIntBits(scale) << 32 | (long) Float.floatToRawIntBits(scale) & 4294967295L;
        int baseValue = ScaleFactors.baseValue;
        return packed;
    }

    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider lookup, otherwise the given provider is used.
        // Either path throws NoSuchAlgorithmException for an unknown algorithm.
        if (provider == null) {
            return Signature.getInstance(str);
        }
        return Signature.getInstance(str, provider);
    }

    /**
     * Every non-null reason gets priority 5.
     */
    @Override
    public int priority(Object rephrasingReason) {
        ((RephrasingReason) rephrasingReason).getClass();
        return 5;
    }

    /**
     * Maps the token string to the "ACCESS_TOKEN_REMOVED" marker in the shared TokenStore. The
     * inner lock on this is reentrant, so taking it again does not block.
     */
    public void markAccessTokenRemoved(String str) {
        synchronized (this) {
            str.getClass();
            synchronized (Logging.LOCK) {
            }
            synchronized (this) {
                str.getClass();
                TokenStore.tokens.put(str, "ACCESS_TOKEN_REMOVED");
            }
        }
    }

    /**
     * Copies scheme, realm and parameters into a new ChallengeInfo; a null challenge throws
     * NullPointerException.
     */
    @Override
    public Object map(Object challenge) {
        Challenge challenge2 = (Challenge) challenge;
        challenge2.getClass();
        return new ChallengeInfo(challenge2.scheme, challenge2.realm, challenge2.parameters);
    }

    /**
     * Every item is ignored.
     */
    @Override
    public void onItem(int i, Object item) {
    }

    @Override
    public void install(HttpClient httpClient, SuspendLambdaBase suspendLambdaBase) {
        try {
            // Kind 6 attaches an interceptor to the send plugin, and kind 5 intercepts a
            // BeforeReceive phase. Any other kind intercepts the receive pipeline's AFTER phase
            // with a response handler.
            switch (this.kind) {
                case 6: {
                    ReceiveHandler handler = (ReceiveHandler) suspendLambdaBase;
                    PluginKey pluginKey = SendPlugin.KEY;
                    AttributeKey pluginsKey = ClientPlugins.INSTALLED;
                    PluginAttributes installedPlugins = (PluginAttributes) httpClient.attributes.getOrNull(ClientPlugins.INSTALLED);
                    Object plugin;
                    if (installedPlugins != null) {
                        plugin = installedPlugins.getOrNull(SendPlugin.COMPANION);
                    } else {
                        plugin = null;
                    }

                    // Kind 6 needs the send plugin installed in the client first, otherwise it
                    // fails with an IllegalStateException naming the plugin.
                    if (plugin == null) {
                        throw new IllegalStateException("Plugin " + pluginKey + " is not installed. Consider using `install(" + SendPlugin.COMPANION + ")` in client config first.");
                    }

                    SendPlugin sendPlugin = (SendPlugin) plugin;
                    SendInterceptor interceptor = new SendInterceptor(handler, httpClient, null);
                    sendPlugin.interceptors.add(interceptor);
                    break;
                }
                case 5: {
                    ReceiveHandler handler = (ReceiveHandler) suspendLambdaBase;
                    PipelinePhase beforeReceive = new PipelinePhase("BeforeReceive", (byte)8);
                    Pipeline pipeline = httpClient.receivePipeline;
                    PipelinePhase receivePhase = ClientPhases.RECEIVE;
                    pipeline.getClass();
                    receivePhase.getClass();
                    // The phase is inserted at the receive phase's index, placing it directly
                    // before that phase, and only when hasPhase reports it absent. If the receive
                    // phase is not registered, a PipelineException is thrown.
                    if (!pipeline.hasPhase(beforeReceive)) {
                        int index = pipeline.indexOfPhase(receivePhase);
                        if (index == -1) {
                            throw new PipelineException("Phase " + receivePhase + " was not registered for this pipeline", (byte)2);
                        }

                        pipeline.phases.add(index, new PhaseContent(beforeReceive, new PhaseRelation()));
                    }

                    pipeline.intercept(beforeReceive, new ReceiveInterceptor((byte)0, null, handler));
                    break;
                }
                default: {
                    ResponseHandler responseHandler = (ResponseHandler) suspendLambdaBase;
                    httpClient.receivePipeline.intercept(ClientPhases.AFTER, new InterceptorLambda(responseHandler, null, (byte)4));
                }
            }
        } catch (Throwable throwable) {
            // Any throwable from the branches propagates unchanged, not wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public Object decode(byte[] bArr) {
        // Needs at least three bytes, and bytes after the third are ignored. Each of the first
        // three is taken as an ASCII digit: "404" gives (52-48)*100 + (48-48)*10 + (52-48) = 404.
        if (bArr.length < 3) {
            throw new NumberFormatException("Malformed status code " + new String(bArr, TextEncoding.CHARSET));
        }

        return
                (bArr[0] - 48) * 100
                +
                (bArr[1] - 48) * 10
                +
                (bArr[2] - 48);
    }

    /**
     * The JSON is ignored; the result is the fixed policy from createRetryPolicy.
     */
    @Override
    public CrashSettings parse(Clock queue, JSONObject json) {
        return createRetryPolicy(queue);
    }

    @Override
    public ScreenHolder getScreen() {
        return new BasicScreenHolder();
    }

    /**
     * Writes byteCount bytes of src starting at offset and returns the offset just past them;
     * offset 10 with 5 bytes returns 15.
     */
    @Override
    public int copyInto(ByteSink sink, int byteCount, Object src, int offset) {
        sink.write((byte[]) src, offset, byteCount);
        return offset + byteCount;
    }

    @Override
    public String toString() {
        // Kinds 21 and 24 render as a creation-extras key with the hash code in base 16 (255
        // becomes "ff") and the owner class name. Kind 22 is a fixed name, and every other kind
        // uses the inherited toString.
        switch (this.kind) {
            case 21: {
                String hash = Integer.toString(this.hashCode(), CharsKt.checkRadix(16));
                hash.getClass();
                return StringConcat.join("CreationExtras.Key@", hash, "<", ClassRefs.kotlinClass(ExtrasOwner.class).displayName(), ">");
            }
            case 22: {
                return "ReusedSlotId";
            }
            case 24: {
                String hash = Integer.toString(this.hashCode(), CharsKt.checkRadix(16));
                hash.getClass();
                return StringConcat.join("CreationExtras.Key@", hash, "<", ClassRefs.kotlinClass(Application.class).displayName(), ">");
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public Object get() {
        // Kind 27 returns the current flag defaults. Kind 28 and every other kind first touch the
        // sgtm supplier, then read a long flag with default 600000; the two differ only in flag
        // name and index.
        switch (this.kind) {
            case 27: {
                List flags = MeasurementFlags.ALL;
                return FlagDefaults.current();
            }
            case 28: {
                List flags = MeasurementFlags.ALL;
                SgtmFlagHolder.SUPPLIER.get();
                return (Long) SgtmFlagFactory.INSTANCE.longFlag(600000L, "measurement.sgtm.upload.retry_interval", 51).get();
            }
            default: {
                List flags = MeasurementFlags.ALL;
                SgtmFlagHolder.SUPPLIER.get();
                return (Long) SgtmFlagFactory.INSTANCE.longFlag(600000L, "measurement.sgtm.upload.min_delay_after_background", 48).get();
            }
        }
    }

    /**
     * Used by the static presets and by any caller that needs a specific kind; no other state is
     * set.
     */
    public MultiRoleDispatcher(byte kind) {
        super();
        this.kind = kind;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
