/*
 * A Kotlin function object with no arguments that asks the given Koin scope for an
 * AnalyticsDispatcher by its Kotlin class and passes along the stored qualifier and parameters.
 * RepeatWorker wraps it in a Lazy, so this lookup runs once, on first use.
 */
package com.brarora.books.notifications;

import com.brarora.analytics.AnalyticsDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class AnalyticsDispatcherFactory extends Lambda implements Function0 {

    final Scope scope;
    final Qualifier qualifier;
    final Function0 parameters;

    public AnalyticsDispatcherFactory(Scope scope,
                                      Qualifier qualifier,
                                      Function0 parameters) {

        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return scope.get(Reflection.getOrCreateKotlinClass(AnalyticsDispatcher.class), qualifier, parameters);
    }
}
