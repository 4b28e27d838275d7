/*
 * A Kotlin function object with no arguments that resolves a NotificationPrefStore from the stored
 * Koin scope by Kotlin class, with the stored qualifier and parameters. RepeatWorker wraps it in a
 * Lazy and reads it only on the notification path.
 */
package com.brarora.books.notifications;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class PrefStoreFactory extends Lambda implements Function0 {

    final Scope scope;
    final Qualifier qualifier;
    final Function0 parameters;

    public PrefStoreFactory(Scope scope,
                            Qualifier qualifier,
                            Function0 parameters) {

        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return scope.get(Reflection.getOrCreateKotlinClass(NotificationPrefStore.class), qualifier, parameters);
    }
}
