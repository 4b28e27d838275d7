/*
 * A Kotlin function object with no arguments that resolves a ContentManager from the stored Koin
 * scope by its Kotlin class, with the stored qualifier and parameters. RepeatWorker builds it with
 * the root scope and nulls, and calls it lazily.
 */
package com.brarora.books.notifications;

import com.brarora.data.ContentManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ContentManagerFactory extends Lambda implements Function0 {

    final Scope scope;
    final Qualifier qualifier;
    final Function0 parameters;

    public ContentManagerFactory(Scope scope,
                                 Qualifier qualifier,
                                 Function0 parameters) {

        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return scope.get(Reflection.getOrCreateKotlinClass(ContentManager.class), qualifier, parameters);
    }
}
