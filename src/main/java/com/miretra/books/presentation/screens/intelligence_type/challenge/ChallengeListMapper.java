/*
 * Converts a list of challenges into display items through ChallengeItems.toItems; the single
 * shared INSTANCE serves as the mapping step in the challenge view model's reactive stream.
 */
package com.miretra.books.presentation.screens.intelligence_type.challenge;

import java.util.List;

import unnamed.ChallengeItems;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ChallengeListMapper extends Lambda implements Function1 {
    public static final ChallengeListMapper INSTANCE = new ChallengeListMapper();

    public ChallengeListMapper() {
        // The 1 passed to Lambda is the function's arity, matching the single argument taken by
        // invoke.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List challenges = (List) o;
        return ChallengeItems.toItems(challenges);
    }
}
