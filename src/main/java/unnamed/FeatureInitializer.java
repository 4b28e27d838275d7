/*
 * Implements three callback interfaces in one class, with the kind byte fixed at construction
 * choosing the behavior. As a boolean result handler, it turns on one feature object for kinds 6
 * and 8 through 23, and any other kind queues a background init task. Most branches skip the work
 * when CrashShield lists the feature as disabled. They send any Throwable to
 * CrashShield.handleThrowable instead of letting it escape. Several branches load app settings
 * from SettingsStore for SdkConfig's app id and derive the feature's static enabled flag from
 * them. As an int function it computes a direction-dependent offset; as an instance factory it
 * delegates to AbtRegistrar.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;

import java.util.ConcurrentModificationException;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;

public final class FeatureInitializer implements ResultHandler2, InstanceFactory, IntBiFunction {
    /**
     * The shared instances have kinds 0, 1 and 2. In onResult they all take the final
     * background-init branch, and in compute they all take the centered branch.
     */
    public static final FeatureInitializer primaryInstance = new FeatureInitializer((byte) 0);
    public static final FeatureInitializer secondaryInstance = new FeatureInitializer((byte) 1);
    public static final FeatureInitializer tertiaryInstance = new FeatureInitializer((byte) 2);
    public final byte kind;

    public FeatureInitializer(byte initKind) {
        this.kind = initKind;
    }

    /**
     * Throws FailFastError unconditionally, so callers can use it where control must not continue.
     */
    public static void fail() {
        throw new FailFastError();
    }

    /**
     * Appends the index to the caller's prefix and throws with the result; a builder holding
     * "index " plus 5 gives the message "index 5".
     */
    public static void throwIllegalArgumentWithIndex(int index, StringBuilder stringBuilder) {
        stringBuilder.append(index);
        String builtStr = stringBuilder.toString();
        throw new IllegalArgumentException(builtStr);
    }

    /**
     * The message comes from value.toString(), so a null value throws NullPointerException
     * instead.
     */
    public static void throwIllegalState(Object value) {
        throw new IllegalStateException(value.toString());
    }

    public static void throwIndexOutOfBounds(String paramName) {
        throw new IndexOutOfBoundsException(paramName);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * Prefers the explicit message; only when it is null does it fall back to the origin's string
     * form.
     */
    public String describeError(ErrorDescriptor error) {
        return error.message == null ? error.origin.toString() : error.message;
    }

    @Override
    public void onResult(boolean featureEnabled) {
        byte kind = this.kind;
        // Kind 6 mirrors featureEnabled into FlagFeature.enabled, setting TRUE or FALSE, and both
        // paths return immediately.
        if (kind == 6) {
            if (!featureEnabled) {
                // reading INSTANCE makes sure the feature object is initialized
                FlagFeature instance = FlagFeature.INSTANCE;
                // When CrashShield has disabled FlagFeature, the flag is left as it was rather
                // than being updated.
                if (!CrashShield.disabledTargets.contains(FlagFeature.class)) {
                    try {
                        FlagFeature.enabled.set(Boolean.FALSE);
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(FlagFeature.class, e);
                    }
                }

                return;
            }

            FlagFeature instance = FlagFeature.INSTANCE;
            if (!CrashShield.disabledTargets.contains(FlagFeature.class)) {
                try {
                    FlagFeature.enabled.set(Boolean.TRUE);
                } catch (Throwable e) {
                    CrashShield.handleThrowable(FlagFeature.class, e);
                }
            }

            return;
        }
        // Kinds 20 and 21 call their start hooks directly, with no CrashShield guard around them.
        if (kind == 20) {
            if (featureEnabled) {
                StartupHookFeature.start();
            }

        } else if (kind == 8) {
            // Kind 8 queues QueuedTask kind 6 on the SDK executor. An Exception from execute, such
            // as a rejection, is swallowed, and only other Throwables reach CrashShield.
            if (featureEnabled) {
                DeferredTaskFeature instance = DeferredTaskFeature.INSTANCE;
                if (!CrashShield.disabledTargets.contains(DeferredTaskFeature.class)) {
                    try {
                        try {
                            SdkConfig.getExecutor().execute(new QueuedTask((byte) 6));
                        } catch (Exception e) {
                            // a rejected task is ignored
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(DeferredTaskFeature.class, e);
                    }
                }
            }

        } else if (kind == 9) {
            // Kinds 9, 13 and 23 set the feature's enabled flag before calling start, so the flag
            // stays true even if start throws.
            if (featureEnabled) {
                SyncFeature instance = SyncFeature.INSTANCE;
                if (!CrashShield.disabledTargets.contains(SyncFeature.class)) {
                    try {
                        SyncFeature.enabled = true;
                        SyncFeature.INSTANCE.start();
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(SyncFeature.class, e);
                    }
                }

                return;
            }
        } else if (kind == 10) {
            // Kind 10 loads the blocked-entry set only once. After enabled is true, later results
            // skip reloading.
            if (featureEnabled) {
                BlockedEntriesFeature instance = BlockedEntriesFeature.INSTANCE;
                if (!CrashShield.disabledTargets.contains(BlockedEntriesFeature.class)) {
                    try {
                        if (!BlockedEntriesFeature.enabled) {
                            BlockedEntriesFeature feature = BlockedEntriesFeature.INSTANCE;
                            if (!CrashShield.disabledTargets.contains(feature)) {
                                try {
                                    // A null settings object leaves BlockedEntriesFeature.entries
                                    // unchanged; the enabled decision below then uses the previous
                                    // set.
                                    AppSettings rawSettings = SettingsStore.getSettings(SdkConfig.getAppId(), false);
                                    if (rawSettings != null) {
                                        JSONArray rawPatterns = rawSettings.blockedEntries;
                                        HashSet blockedApps = null;
                                        if (!CrashShield.disabledTargets.contains(feature)) {
                                            try {
                                                HashSet parsedEntries;
                                                try {
                                                    // Parsing falls back to an empty set both when
                                                    // toStringSet returns null and when it throws, so a
                                                    // bad JSON array yields no entries rather than an
                                                    // error.
                                                    parsedEntries = CoroutineLauncher.toStringSet(rawPatterns);
                                                    if (parsedEntries == null) {
                                                        parsedEntries = new HashSet<>();
                                                    }
                                                } catch (Exception e) {
                                                    parsedEntries = new HashSet<>();
                                                }

                                                blockedApps = parsedEntries;
                                            } catch (Throwable e) {
                                                CrashShield.handleThrowable(feature, e);
                                            }
                                        }

                                        BlockedEntriesFeature.entries = blockedApps;
                                    }
                                } catch (Throwable e) {
                                    CrashShield.handleThrowable(feature, e);
                                }
                            }

                            // enabled becomes true exactly when the set is non-empty; for example,
                            // two parsed entries give true and zero give false.
                            BlockedEntriesFeature.enabled = BlockedEntriesFeature.entries.isEmpty() ^ true;
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(BlockedEntriesFeature.class, e);
                    }
                }

            }
        } else if (kind == 11) {
            // Kind 11 starts scheduling only when PlatformSupport reports support. Otherwise it
            // runs FeatureFallback, and started is not set.
            if (featureEnabled) {
                ScheduledFeature instance = ScheduledFeature.INSTANCE;
                if (!CrashShield.disabledTargets.contains(ScheduledFeature.class)) {
                    try {
                        if (!PlatformSupport.isSupported()) {
                            FeatureFallback.run();
                        } else {
                            ScheduledFeature.started.set(Boolean.TRUE);
                            ScheduledFeature.schedule();
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(ScheduledFeature.class, e);
                    }
                }

            }
        } else if (kind == 12) {
            // Kind 12 loads rules from settings once. After it has been enabled, later results do
            // nothing.
            if (featureEnabled) {
                RuleSetFeature instance = RuleSetFeature.INSTANCE;
                if (!CrashShield.disabledTargets.contains(RuleSetFeature.class)) {
                    try {
                        if (!RuleSetFeature.enabled) {
                            RuleSetFeature feature = RuleSetFeature.INSTANCE;
                            if (!CrashShield.disabledTargets.contains(feature)) {
                                try {
                                    AppSettings settings = SettingsStore.getSettings(SdkConfig.getAppId(), false);
                                    if (settings != null) {
                                        feature.loadRules(settings.ruleConfig);
                                    }
                                } catch (Throwable e) {
                                    CrashShield.handleThrowable(feature, e);
                                }
                            }

                            // The feature is enabled if either rule list has content; for example,
                            // an empty primary list with one secondary rule gives true.
                            boolean noPrimaryRules = RuleSetFeature.primaryRules.isEmpty();
                            boolean hasRules = false;
                            if (!noPrimaryRules || !RuleSetFeature.secondaryRules.isEmpty()) {
                                hasRules = true;
                            }

                            RuleSetFeature.enabled = hasRules;
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(RuleSetFeature.class, e);
                    }
                }

            }
        } else if (kind == 21) {
            if (featureEnabled) {
                RegistrationHookFeature.start();
            }

            return;
        } else if (kind == 13) {
            // Kind 13 follows the same set-flag-then-start pattern as kinds 9 and 23.
            if (featureEnabled) {
                WatchFeature instance = WatchFeature.INSTANCE;
                if (!CrashShield.disabledTargets.contains(WatchFeature.class)) {
                    try {
                        WatchFeature.enabled = true;
                        WatchFeature.INSTANCE.start();
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(WatchFeature.class, e);
                    }
                }

                return;
            }
        } else if (kind == 14) {
            // Kind 14 copies the settings' config value when settings exist. It enables the
            // feature whenever any config value is present, including one from an earlier load.
            // This path never sets the flag back to false.
            if (featureEnabled) {
                if (!CrashShield.disabledTargets.contains(ConfigValueFeature.class)) {
                    try {
                        ConfigValueFeature feature = ConfigValueFeature.INSTANCE;
                        if (!CrashShield.disabledTargets.contains(feature)) {
                            try {
                                AppSettings settings = SettingsStore.getSettings(SdkConfig.getAppId(), false);

                                if (settings != null) {
                                    ConfigValueFeature.configValue = settings.configValue;
                                }
                            } catch (Throwable e) {
                                CrashShield.handleThrowable(feature, e);
                            }
                        }

                        if (ConfigValueFeature.configValue != null) {
                            ConfigValueFeature.enabled = true;
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(ConfigValueFeature.class, e);
                    }
                }

            }
        } else if (kind == 15) {
            // Kind 15 replaces the allowed entries only when parsing returns a non-null set. This
            // keeps any earlier set when parsing yields nothing.
            if (featureEnabled) {
                AllowedEntriesFeature instance = AllowedEntriesFeature.INSTANCE;
                if (!CrashShield.disabledTargets.contains(AllowedEntriesFeature.class)) {
                    try {
                        AllowedEntriesFeature feature = AllowedEntriesFeature.INSTANCE;
                        if (!CrashShield.disabledTargets.contains(feature)) {
                            try {
                                AppSettings settings = SettingsStore.getSettings(SdkConfig.getAppId(), false);
                                if (settings != null) {
                                    HashSet parsedEntries = CoroutineLauncher.toStringSet(settings.allowedEntries);
                                    if (parsedEntries != null) {
                                        AllowedEntriesFeature.entries = parsedEntries;
                                    }
                                }
                            } catch (Throwable e) {
                                CrashShield.handleThrowable(feature, e);
                            }
                        }

                        HashSet currentEntries = AllowedEntriesFeature.entries;
                        // A null or empty set leaves enabled untouched rather than setting it
                        // false.
                        if (currentEntries != null && !currentEntries.isEmpty()) {
                            AllowedEntriesFeature.enabled = true;
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(AllowedEntriesFeature.class, e);
                    }
                }

            }
        } else if (kind == 16) {
            // Kind 16 calls load each time it is enabled, then turns the feature on if any
            // collected rule exists.
            if (featureEnabled) {
                CollectedRulesFeature instance = CollectedRulesFeature.INSTANCE;
                if (!CrashShield.disabledTargets.contains(CollectedRulesFeature.class)) {
                    try {
                        CollectedRulesFeature.INSTANCE.load();
                        if (!CollectedRulesFeature.rules.isEmpty()) {
                            CollectedRulesFeature.enabled = true;
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(CollectedRulesFeature.class, e);
                    }
                }

            }
        } else if (kind == 17) {
            // Kind 17 reloads on every call and assigns enabled directly, so it can also become
            // false when both rule lists end up empty.
            if (featureEnabled) {
                DualRulesFeature instance = DualRulesFeature.INSTANCE;
                if (!CrashShield.disabledTargets.contains(DualRulesFeature.class)) {
                    try {
                        DualRulesFeature feature = DualRulesFeature.INSTANCE;
                        boolean hasRules = false;
                        feature.load();
                        if (!DualRulesFeature.primaryRules.isEmpty() || !DualRulesFeature.secondaryRules.isEmpty()) {
                            hasRules = true;
                        }

                        DualRulesFeature.enabled = hasRules;
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(DualRulesFeature.class, e);
                    }
                }
            }
        } else if (kind == 18) {
            // Kind 18 builds a GET request for the app id followed by the settings path, with
            // SettingsResponseCallback kind 0 handling the reply, and sends it. A JSONException is
            // passed to ErrorLogger and not rethrown.
            if (featureEnabled) {
                boolean unusedFlag = i40.a;

                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    SettingsResponseCallback callback = new SettingsResponseCallback((byte) 0);
                    ApiRequest request = new ApiRequest(null, SdkConfig.getAppId().concat("/cloudbridge_settings"), null, RequestMethod.GET, callback);
                    MultiRoleDispatcher dispatcher = DispatcherHolder.dispatcher;
                    synchronized (SdkConfig.lock) {
                    }
                    request.send();
                } catch (JSONException e) {
                    MultiRoleDispatcher dispatcher = DispatcherHolder.dispatcher;
                    ErrorLogger.log(e);
                    synchronized (SdkConfig.lock) {
                    }
                }

            }
        } else if (kind == 19) {
            // Kind 19 returns early when CrashShield disables the feature. Otherwise it sets
            // enabled first, then creates the registration client from the SDK context.
            if (featureEnabled) {
                TriggerRegistrationFeature instance = TriggerRegistrationFeature.INSTANCE;
                if (CrashShield.disabledTargets.contains(TriggerRegistrationFeature.class)) {
                    return;
                }

                try {
                    TriggerRegistrationFeature.enabled = true;
                    TriggerRegistrationFeature.client = new RegistrationClient(SdkConfig.getContext());
                    // The endpoint host is built from SdkConfig.domain, so it follows whatever
                    // domain the SDK is configured with.
                    TriggerRegistrationFeature.endpointUrl = "https://www." + SdkConfig.domain + "/privacy_sandbox/mobile/register/trigger";
                } catch (Throwable e) {
                    CrashShield.handleThrowable(TriggerRegistrationFeature.class, e);
                }
            }
        } else if (kind == 22) {
            // Kind 22 marks the feature enabled before loading, so the flag is true even when no
            // setting can be parsed.
            if (featureEnabled) {
                ParsedSettingFeature instance = ParsedSettingFeature.INSTANCE;
                if (!CrashShield.disabledTargets.contains(ParsedSettingFeature.class)) {
                    try {
                        ParsedSettingFeature.enabled = true;
                        ParsedSettingFeature feature = ParsedSettingFeature.INSTANCE;
                        if (!CrashShield.disabledTargets.contains(feature)) {
                            try {
                                AppSettings settingsx = SettingsStore.getSettings(SdkConfig.getAppId(), false);
                                String rawSetting;
                                if (settingsx != null) {
                                    rawSetting = settingsx.rawSetting;
                                } else {
                                    rawSetting = null;
                                }

                                ParsedSetting parsed;
                                // A missing or empty raw setting stores null, so parse is never
                                // called with an empty string.
                                if (rawSetting != null && rawSetting.length() != 0) {
                                    parsed = feature.parse(rawSetting);
                                } else {
                                    parsed = null;
                                }

                                ParsedSettingFeature.parsed = parsed;
                            } catch (Throwable e) {
                                CrashShield.handleThrowable(feature, e);
                            }
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(ParsedSettingFeature.class, e);
                    }
                }

            }
        } else if (kind == 23) {
            // Kind 23 starts reporting in the same way as kinds 9 and 13.
            if (featureEnabled) {
                ReportingFeature instance = ReportingFeature.INSTANCE;
                if (!CrashShield.disabledTargets.contains(ReportingFeature.class)) {
                    try {
                        ReportingFeature.enabled = true;
                        ReportingFeature.INSTANCE.start();
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(ReportingFeature.class, e);
                    }
                }

                return;
            }
        } else {
            // every kind without its own branch starts the background initializer
            if (featureEnabled) {
                BackgroundInitFeature instance = BackgroundInitFeature.INSTANCE;
                if (!CrashShield.disabledTargets.contains(BackgroundInitFeature.class)) {
                    try {
                        // QueuedTask kind 7 runs on the SDK executor. As with kind 8, an Exception
                        // from execute is dropped, and only other Throwables go to CrashShield.
                        QueuedTask task = new QueuedTask((byte) 7);

                        try {
                            SdkConfig.getExecutor().execute(task);
                        } catch (Exception e) {
                            // a rejected task is ignored
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(BackgroundInitFeature.class, e);
                    }
                }
            }
        }
    }

    @Override
    public int compute(int size, HorizontalDirection layoutDirection) {
        byte kind = this.kind;
        byte direction = 1;
        // Kind 25 cancels out to 0 for Ltr and to the full size otherwise; size 100 gives 0 for
        // left-to-right and 100 for right-to-left.
        if (kind == 25) {
            int sign = -1;
            if (layoutDirection != HorizontalDirection.Ltr) {
                sign = 1;
            }

            return Math.round(0.5F * (float) size * (float) direction + 0.5F * (float) size * (float) sign);
        } else {
            // Other kinds return half the size whatever the direction; size 101 gives 50.5 plus a
            // zero term, which rounds to 51.
            return Math.round(0.5F * (float) (size + 0) * (float) direction + 0.5F * (float) (size + 0) * 0.0F * -1.0F);
        }
    }

    @Override
    public Object create(j20 container) {
        return AbtRegistrar.a(container);
    }
}
