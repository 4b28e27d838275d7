/*
 * Adapts a JourneysMapper to a one-argument Kotlin function: invoke casts its argument to a List,
 * rejects null with Kotlin's parameter null check, and returns whatever mapper.map gives for that
 * list.
 */
package com.miretra.books.presentation.screens.challenge.growth_plan.info;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JourneysMapper;
import kotlin.jvm.internal.Lambda;

public final class ClipJourneysMapper extends Lambda implements Function1 {

    public final JourneysMapper mapper;


    public ClipJourneysMapper(JourneysMapper journeysMapper) {
        super(1);
        this.mapper = journeysMapper;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return this.mapper.map(list);
    }
}
