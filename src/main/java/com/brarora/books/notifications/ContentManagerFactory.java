package com.brarora.books.notifications;

import com.brarora.data.ContentManager;

import j.a0.d.k_2;
import j.a0.d.r;

/**
 * Resolves ContentManager from the scope on first read of the lazy. Qualifier and parameters pass
 * through unchanged, and RepeatWorker passes null for both.
 */
public final class ContentManagerFactory extends k_2 implements j.a0.c.a {

    final m.a.c.m.a scope;
    final m.a.c.k.a qualifier;
    final j.a0.c.a parameters;

    public ContentManagerFactory(m.a.c.m.a scope,
                                 m.a.c.k.a qualifier,
                                 j.a0.c.a parameters) {

        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object k() {
        return scope.a(r.a(ContentManager.class), qualifier, parameters);
    }
}
