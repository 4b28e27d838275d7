/*
 * Supplies the analytics dispatcher on demand. When invoked, it asks the given Koin scope for the
 * instance registered under AnalyticsDispatcher, using the stored qualifier and parameters.
 * NotificationWorker wraps it in a lazy, so the lookup waits until first use.
 */
package com.brarora.books;

import com.brarora.analytics.AnalyticsDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Looks up the analytics dispatcher in the given scope.
public final class AnalyticsResolver extends Lambda implements Function0 {
  public AnalyticsResolver(Scope scope, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.scope = scope;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }

  @Override
  public final Object invoke() {
    Scope scope = this.scope;
    Qualifier qualifier = this.qualifier;
    Function0 parameters = this.parameters;

    // A null qualifier or parameters, as passed by NotificationWorker, is handed to Koin
    // unchanged.
    return scope.get(Reflection.getOrCreateKotlinClass(AnalyticsDispatcher.class), qualifier, parameters);
  }

  final Scope scope;
  final Qualifier qualifier;
  final Function0 parameters;
}
