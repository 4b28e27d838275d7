package com.miretra.books.presentation.screens.intelligence_type.challenge;

import java.util.List;

import unnamed.ChallengeItems;
import unnamed.LambdaBase;
import unnamed.UnaryFunction;

/**
 * Turns each emitted challenge list into items with ChallengeItems.toItems before
 * ChallengeListObserver filters them.
 */
public final class ChallengeListMapper extends LambdaBase implements UnaryFunction {
    public static final ChallengeListMapper INSTANCE = new ChallengeListMapper();

    public ChallengeListMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List challenges = (List) o;
        return ChallengeItems.toItems(challenges);
    }
}
