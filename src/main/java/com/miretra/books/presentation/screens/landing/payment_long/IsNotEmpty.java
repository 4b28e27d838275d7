package com.miretra.books.presentation.screens.landing.payment_long;

import java.util.List;

import unnamed.Checks;
import unnamed.FunctionBase;
import unnamed.UnaryFunction;

/**
 * Gate for the purchase stream: only a non-empty list may reach FirstSku, which reads the first
 * element.
 */
public final class IsNotEmpty extends FunctionBase implements UnaryFunction {

    public static final IsNotEmpty INSTANCE = new IsNotEmpty();

    /**
     * Constructs a new single-argument function.
     */
    public IsNotEmpty() {
        super(1);
    }

    @Override
    public Object apply(Object value) {
        List it = (List) value;

        Checks.checkParameter(it, "it");
        return !it.isEmpty();
    }
}
