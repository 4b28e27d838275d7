/*
 * Wraps one untyped delegate and exposes several unrelated operations over it: splitting text on a
 * pattern, starting analytics sessions, routing log calls by level, checking whether debug logging
 * is on, and building a cipher through preferred security providers. Each method casts the
 * delegate to the one type it needs, so an instance supports only the methods matching the object
 * it was built with; the others fail with ClassCastException. Session handling runs through shared
 * SessionPrefs: startSessionIfNeeded and onForegroundCheck decide whether a session is due and set
 * newSession, and beginSession sends the start events and clears it.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.NoSuchPaddingException;

public final class PatternSplitter implements SplitDelegate, SplitterContract {
   /**
    * Public and non-final, so it can be set after the no-argument constructor leaves it null.
    */
   public Object delegate;

   public PatternSplitter(Object delegate) {
      this.delegate = delegate;
   }

   /**
    * The empty-string check rejects patterns that match ""; the fixed pattern "[.-]" needs exactly
    * one character, so this always returns a splitter on '.' and '-'.
    */
   public static PatternSplitter onPattern() {
      Pattern pattern = Pattern.compile("[.-]");
      PatternHolder holder = new PatternHolder(pattern);
      Matcher matcher = pattern.matcher("");
      matcher.getClass();
      if (matcher.matches()) {
         ErrorHelper.throwIllegalArgumentMessage(MessageFormatter.format("The pattern may not match the empty string: %s", holder));
         return null;
      } else {
         // The SplitStrategy becomes the delegate, and splitToList relies on it being a
         // SplitDelegate.
         SplitStrategy strategy = new SplitStrategy();
         strategy.holder = holder;
         return new PatternSplitter(strategy);
      }
   }

   /**
    * A null sequence fails at getClass with NullPointerException before any splitting; the
    * returned list is unmodifiable.
    */
   public List splitToList(String sequence) {
      sequence.getClass();
      // The delegate produces the iterator and receives this splitter back as context.
      Iterator iterator = ((SplitDelegate)this.delegate).splitIterator(this, sequence);
      ArrayList result = new ArrayList();

      while(true) {
         // The iterator must be a SplitIterator; it is cast on each pass.
         SplitIterator splitIterator = (SplitIterator)iterator;
         if (!splitIterator.hasNext()) {
            return Collections.unmodifiableList(result);
         }

         result.add((String)splitIterator.next());
      }
   }

   @Override
   public Iterator splitIterator(PatternSplitter splitter, CharSequence sequence) {
      SplitConfig config = (SplitConfig)this.delegate;
      return new SplitIterator(splitter, sequence, config, (byte)1);
   }

   public void onForegroundCheck() {
      SessionHolder3 tracker = (SessionHolder3)this.delegate;
      tracker.checkInitialized();
      AnalyticsCore core = (AnalyticsCore)tracker.analytics;
      SessionPrefs prefs = core.sessionPrefs;
      AnalyticsCore.ensurePrefs(prefs);
      core.clock.getClass();
      // The due check uses wall-clock milliseconds, not elapsed realtime.
      if (prefs.shouldStartSession(System.currentTimeMillis())) {
         SessionPrefs currentPrefs = core.sessionPrefs;
         AnalyticsCore.ensurePrefs(currentPrefs);
         // newSession is set even when the app turns out not to be in the foreground, so a later
         // startSessionIfNeeded begins the session instead.
         currentPrefs.newSession.set(true);
         ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
         // Fills processInfo with the calling process's state.
         ActivityManager.getMyMemoryState(processInfo);
         // 100 is IMPORTANCE_FOREGROUND
         if (processInfo.importance == 100) {
            AnalyticsLogger logger = core.logger;
            AnalyticsCore.ensureLogger(logger);
            EventLogger infoLogger = logger.infoLogger;
            infoLogger.log("Detected application was in foreground");
            long now = System.currentTimeMillis();
            long elapsed;
            // With SESSION_TIMING off, the elapsed time passed on is 0 instead of a clock reading.
            if (core.config.isEnabled(null, FeatureFlags.SESSION_TIMING)) {
               elapsed = SystemClock.elapsedRealtime();
            } else {
               elapsed = 0L;
            }

            this.beginSession(now, elapsed);
         }
      }

   }

   /**
    * level 1 logs to the error logger, 2 to a warning logger, 4 to info, 5 to a debug logger, and
    * any other value, 3 included, to the default logger. For warning and debug, withCause picks
    * the with-cause logger first; otherwise plain picks the plain logger, and the without-cause
    * logger is used when both are false. Each call follows the arg count: 1 puts the argument
    * before message, 2 puts both before message, 3 puts message first, and 0 or more than 3 logs
    * message alone, dropping the arguments.
    */
   public void logEvent(int level, String message, List args, boolean withCause, boolean plain) {
      AnalyticsCore core = (AnalyticsCore)((AnalyticsHolder)this.delegate).analytics;
      int index = level - 1;
      switch (index) {
         case 0:
            AnalyticsLogger errorLogs = core.logger;
            AnalyticsCore.ensureLogger(errorLogs);
            EventLogger errorLogger = errorLogs.errorLogger;
            // level is reused to hold the argument count from here on.
            level = args.size();
            if (level != 1) {
               if (level != 2) {
                  if (level != 3) {
                     errorLogger.log(message);
                  } else {
                     errorLogger.log(message, args.get(0), args.get(1), args.get(2));
                  }
               } else {
                  // Example: args [a, b] call log(a, b, message), with message last.
                  errorLogger.log(args.get(0), args.get(1), message);
               }
            } else {
               errorLogger.log(args.get(0), message);
            }

            return;
         case 1:
            if (withCause) {
               AnalyticsLogger warningLogs = core.logger;
               AnalyticsCore.ensureLogger(warningLogs);
               EventLogger warningWithCause = warningLogs.warningWithCause;
               level = args.size();
               if (level != 1) {
                  if (level != 2) {
                     if (level != 3) {
                        warningWithCause.log(message);
                     } else {
                        warningWithCause.log(message, args.get(0), args.get(1), args.get(2));
                     }
                  } else {
                     warningWithCause.log(args.get(0), args.get(1), message);
                  }
               } else {
                  warningWithCause.log(args.get(0), message);
               }

               return;
            } else {
               if (!plain) {
                  AnalyticsLogger warningLogs = core.logger;
                  AnalyticsCore.ensureLogger(warningLogs);
                  EventLogger warningWithoutCause = warningLogs.warningWithoutCause;
                  level = args.size();
                  if (level != 1) {
                     if (level != 2) {
                        if (level != 3) {
                           warningWithoutCause.log(message);
                        } else {
                           warningWithoutCause.log(message, args.get(0), args.get(1), args.get(2));
                        }
                     } else {
                        warningWithoutCause.log(args.get(0), args.get(1), message);
                     }
                  } else {
                     warningWithoutCause.log(args.get(0), message);
                  }

                  return;
               }

               AnalyticsLogger warningLogs = core.logger;
               AnalyticsCore.ensureLogger(warningLogs);
               EventLogger warningPlain = warningLogs.warningPlain;
               level = args.size();
               if (level != 1) {
                  if (level != 2) {
                     if (level != 3) {
                        warningPlain.log(message);
                     } else {
                        warningPlain.log(message, args.get(0), args.get(1), args.get(2));
                     }
                  } else {
                     warningPlain.log(args.get(0), args.get(1), message);
                  }
               } else {
                  warningPlain.log(args.get(0), message);
               }

               return;
            }
         case 2:
         default:
            AnalyticsLogger defaultLogs = core.logger;
            AnalyticsCore.ensureLogger(defaultLogs);
            EventLogger defaultLogger = defaultLogs.defaultLogger;
            level = args.size();
            if (level != 1) {
               if (level != 2) {
                  if (level != 3) {
                     defaultLogger.log(message);
                  } else {
                     defaultLogger.log(message, args.get(0), args.get(1), args.get(2));
                  }
               } else {
                  defaultLogger.log(args.get(0), args.get(1), message);
               }
            } else {
               defaultLogger.log(args.get(0), message);
            }

            return;
         case 3:
            AnalyticsLogger infoLogs = core.logger;
            AnalyticsCore.ensureLogger(infoLogs);
            EventLogger infoLogger = infoLogs.infoLogger;
            int argCount = args.size();
            if (argCount != 1) {
               if (argCount != 2) {
                  if (argCount != 3) {
                     infoLogger.log(message);
                  } else {
                     infoLogger.log(message, args.get(0), args.get(1), args.get(2));
                  }
               } else {
                  infoLogger.log(args.get(0), args.get(1), message);
               }
            } else {
               infoLogger.log(args.get(0), message);
            }

            return;
         case 4:
            if (withCause) {
               AnalyticsLogger debugLogs = core.logger;
               AnalyticsCore.ensureLogger(debugLogs);
               EventLogger debugWithCause = debugLogs.debugWithCause;
               level = args.size();
               if (level != 1) {
                  if (level != 2) {
                     if (level != 3) {
                        debugWithCause.log(message);
                     } else {
                        debugWithCause.log(message, args.get(0), args.get(1), args.get(2));
                     }
                  } else {
                     debugWithCause.log(args.get(0), args.get(1), message);
                  }
               } else {
                  debugWithCause.log(args.get(0), message);
               }

               return;
            } else {
               if (!plain) {
                  AnalyticsLogger debugLogs = core.logger;
                  AnalyticsCore.ensureLogger(debugLogs);
                  EventLogger debugWithoutCause = debugLogs.debugWithoutCause;
                  level = args.size();
                  if (level != 1) {
                     if (level != 2) {
                        if (level != 3) {
                           debugWithoutCause.log(message);
                        } else {
                           debugWithoutCause.log(message, args.get(0), args.get(1), args.get(2));
                        }
                     } else {
                        debugWithoutCause.log(args.get(0), args.get(1), message);
                     }
                  } else {
                     debugWithoutCause.log(args.get(0), message);
                  }

                  return;
               }

               AnalyticsLogger debugLogs = core.logger;
               AnalyticsCore.ensureLogger(debugLogs);
               EventLogger debugPlain = debugLogs.debugPlain;
               level = args.size();
               if (level != 1) {
                  if (level != 2) {
                     if (level != 3) {
                        debugPlain.log(message);
                     } else {
                        debugPlain.log(message, args.get(0), args.get(1), args.get(2));
                     }
                  } else {
                     debugPlain.log(args.get(0), args.get(1), message);
                  }
               } else {
                  debugPlain.log(args.get(0), message);
               }

               return;
            }
      }
   }

   /**
    * Here the delegate must be an AnalyticsCore itself, not a holder; the result is true only when
    * the logger's tag is loggable at debug level.
    */
   public boolean isLoggable() {
      AnalyticsLogger logger = ((AnalyticsCore)this.delegate).logger;
      AnalyticsCore.ensureLogger(logger);
      // 3 is Log.DEBUG
      boolean loggable = Log.isLoggable(logger.tag(), 3);
      boolean result = true;
      if (!loggable) {
         result = false;
      }

      return result;
   }

   /**
    * shouldStartSession runs before lastEventTime is overwritten with timestamp. A pending
    * newSession, whether set just now or earlier by onForegroundCheck, then starts the session
    * with the given times.
    */
   public void startSessionIfNeeded(long timestamp, long elapsedRealtime) {
      SessionHolder3 tracker = (SessionHolder3)this.delegate;
      tracker.checkInitialized();
      tracker.ensureStarted();
      AnalyticsCore core = (AnalyticsCore)tracker.analytics;
      SessionPrefs prefs = core.sessionPrefs;
      AnalyticsCore.ensurePrefs(prefs);
      if (prefs.shouldStartSession(timestamp)) {
         AnalyticsCore.ensurePrefs(prefs);
         prefs.newSession.set(true);
         // When a session is due, the tracker is flushed before the new session begins.
         core.getTracker().flush();
      }

      AnalyticsCore.ensurePrefs(prefs);
      prefs.lastEventTime.set(timestamp);
      if (prefs.newSession.get()) {
         this.beginSession(timestamp, elapsedRealtime);
      }

   }

   /**
    * Does nothing unless core is active. The session id is timestamp in whole seconds, so 12345678
    * ms gives 12345; it is stored in sessionSeconds and newSession is cleared, so
    * startSessionIfNeeded does not begin it again until a new session is due.
    */
   public void beginSession(long timestamp, long elapsedRealtime) {
      SessionHolder3 tracker = (SessionHolder3)this.delegate;
      tracker.checkInitialized();
      AnalyticsCore core = (AnalyticsCore)tracker.analytics;
      if (core.isActive()) {
         SessionPrefs prefs = core.sessionPrefs;
         AnalyticsCore.ensurePrefs(prefs);
         prefs.lastEventTime.set(timestamp);
         core.clock.getClass();
         long sessionStart = SystemClock.elapsedRealtime();
         AnalyticsLogger logger = core.logger;
         AnalyticsCore.ensureLogger(logger);
         EventLogger infoLogger = logger.infoLogger;
         // The logged time is the elapsed realtime read just above, not the timestamp argument.
         infoLogger.log(sessionStart, "Session started, time");
         long sessionId = timestamp / 1000L;
         Long boxedSessionId = sessionId;
         EventSender sender = core.eventSender;
         AnalyticsCore.ensureEventSender(sender);
         // "_sid" goes out through sendSessionEvent before the "_s" event that carries the same
         // id.
         sender.sendSessionEvent(timestamp, boxedSessionId, "auto", "_sid");
         AnalyticsCore.ensurePrefs(prefs);
         prefs.sessionSeconds.set(sessionId);
         prefs.newSession.set(false);
         Bundle params = new Bundle();
         params.putLong("_sid", sessionId);
         AnalyticsCore.ensureEventSender(sender);
         sender.sendEvent(timestamp, elapsedRealtime, params, "auto", "_s");
         String referrer = prefs.referrer.get();
         // The "_ssr" event is sent only when a non-empty referrer is stored.
         if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerParams = new Bundle();
            referrerParams.putString("_ffr", referrer);
            AnalyticsCore.ensureEventSender(sender);
            sender.sendEvent(timestamp, elapsedRealtime, referrerParams, "auto", "_ssr");
         }
      }

   }

   @Override
   public Object createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
      CipherFactory factory = (CipherFactory)this.delegate;
      // Providers are tried in this order; names not installed are skipped.
      String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
      ArrayList providers = new ArrayList();

      for(int i = 0; i < 2; ++i) {
         Provider provider = Security.getProvider(providerNames[i]);
         if (provider != null) {
            providers.add(provider);
         }
      }

      Exception firstError = null;
      Iterator iterator = providers.iterator();

      // A provider whose create throws is passed over and the next one tried; the first that
      // succeeds wins.
      while(iterator.hasNext()) {
         Provider provider = (Provider)iterator.next();
         try {
            return factory.create(transformation, provider);
         } catch (Exception error) {
            if (firstError == null) {
               firstError = error;
            }
         }
      }

      // Falls back to the default provider.
      return factory.create(transformation, (Provider)null);
   }

   /**
    * Leaves delegate null; it must be assigned before any method that casts it.
    */
   public PatternSplitter() {
   }
}
