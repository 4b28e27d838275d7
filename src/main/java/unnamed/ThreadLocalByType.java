/*
 * Supplies per-thread values whose kind is chosen by the type byte given at construction.
 * initialValue builds the value for each thread the first time that thread reads it. Types 0 to 5
 * give, in order: a value built from a frame dispatcher for the thread's Looper, a date format
 * fixed to UTC, a counter holder starting at 0, a Long 0, an AES-GCM cipher, and a SecureRandom.
 * Any other type creates a ThreadState and records it for the current thread in a shared weak map.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.WeakHashMap;

import javax.crypto.Cipher;

public final class ThreadLocalByType extends ThreadLocal {
    public final byte type;

    public ThreadLocalByType(byte type) {
        super();

        this.type = type;
    }

    @Override
    public final Object initialValue() {
        byte type = this.type;
        Object object = null;
        switch(type) {
            case 0: {
                Object marker = FrameDispatcher.MARKER;
                Choreographer instance = Choreographer.getInstance();
                // Type 0 requires the calling thread to have a Looper. Without one, Checks.fail is
                // called and no dispatcher is built.
                Looper looper = Looper.myLooper();

                if(looper != null) {
                    // The asynchronous handler's messages are not held back by synchronization
                    // barriers in the Looper's queue.
                    Handler handler = Handler.createAsync(looper);
                    FrameDispatcher dispatcher = new FrameDispatcher(instance, handler);

                    object = kotlin.coroutines.e.c(dispatcher, dispatcher.contextElement);
                }

                else {
                    Checks.fail("no Looper on this thread");
                }
                break;
            }

            case 1: {
                // SimpleDateFormat is not thread-safe, so each thread gets its own instance. UTC
                // keeps formatting independent of the device time zone.
                DateFormat format = new SimpleDateFormat("", Locale.ROOT);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));

                object = format;
                break;
            }

            case 2: {
                // Each thread gets its own holder, so counting on it needs no locking.
                CounterHolder holder = new CounterHolder();
                holder.value = 0;

                object = holder;
                break;
            }

            case 3: {
                object = 0L;
                break;
            }
            case 4: {
                // Cipher objects keep per-operation state and are not thread-safe, so each thread
                // gets its own instance. A GeneralSecurityException is handed to ThrowHelper.
                try {
                    // fetch a thread-local AEAD content cipher instance
                    object = (Cipher) CryptoEngines.CIPHER.policy.getInstance("AES/GCM/NoPadding");
                } catch(GeneralSecurityException e) {
                    ThrowHelper.throwIllegalStateCause(e);
                }
                break;
            }

            case 5: {
                // Try the preferred provider, then Conscrypt, then fall back to the default SecureRandom.
                Provider preferred = SecurityProviders.getPreferredProvider();
                // Stays null unless the reflective provider lookup below succeeds.
                Provider provider = null;
                Random random;
                found: {
                    if(preferred != null) {
                        try {
                            // A failure with the preferred provider is ignored, and the search
                            // moves on to the next option.
                            random = SecureRandom.getInstance("", preferred);
                            break found;
                        } catch(GeneralSecurityException e) {}
                    }
                    try {
                        // Any Throwable here, including the class being absent, leaves object
                        // null, so the next step is skipped.
                        provider = (Provider) Class.forName("org.conscrypt.Conscrypt")
                                .getMethod("newProvider", null).invoke(null, null);
                        object = provider;
                    } catch(Throwable e) {}
                    // object is non-null only if the reflective call returned a provider.
                    if(object != null) {
                        try {
                            random = SecureRandom.getInstance("", provider);
                            break found;
                        } catch(GeneralSecurityException e) {}
                    }
                    // Used when neither provider produced a generator.
                    random = new SecureRandom();
                }
                // Drawing one long makes the generator seed itself now, when it is created, rather
                // than on its first real use.
                random.nextLong();
                object = random;
                break;
            }

            default: {
                Thread thread = Thread.currentThread();
                ThreadGuards.check(thread);

                ThreadState state  = new ThreadState();
                state.active = false;
                state.value = null;

                Thread currentThread = Thread.currentThread();
                WeakHashMap registry = ThreadStates.BY_THREAD;

                // The registry is shared across threads, so put is done under its lock. Its weak
                // keys let entries for threads that are no longer referenced be removed.
                synchronized(registry) {
                    registry.put(currentThread, state);

                    object = state;

                }
            }
        }

        return object;
    }

}
