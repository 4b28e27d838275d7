package com.brarora.books.notifications;

import j.a0.d.k_2;
import j.a0.d.r;

/**
 * Resolves NotificationPrefStore from the scope on first lazy read. Qualifier and parameters pass
 * through unchanged; RepeatWorker passes null.
 */
public final class PrefStoreFactory extends k_2 implements j.a0.c.a {

    final m.a.c.m.a scope;
    final m.a.c.k.a qualifier;
    final j.a0.c.a parameters;

    public PrefStoreFactory(m.a.c.m.a scope,
                            m.a.c.k.a qualifier,
                            j.a0.c.a parameters) {

        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object k() {
        return scope.a(r.a(NotificationPrefStore.class), qualifier, parameters);
    }
}
