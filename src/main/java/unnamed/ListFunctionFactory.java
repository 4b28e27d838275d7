/*
 * Builds a FunctionExpression from an argument list that holds exactly one Function1. The byte
 * type picks the expression kind: types 0, 1 and 2 give codes 22, 23 and 24, and any other type
 * gives 25. A list of any other size goes to xw1.o with its size in the message, and no expression
 * is returned.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListFunctionFactory implements Function1 {
    public final byte type;

    public ListFunctionFactory(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                // getClass() throws NullPointerException for a null list before its size is read.
                list.getClass();
                // Any other size is reported through the %d placeholder: a two-function list
                // reports 2, an empty list reports 0.
                if (list.size() == 1) {
                    // The element is cast unchecked, so a non-Function1 element throws
                    // ClassCastException here rather than in the size check.
                    Function1 function = (Function1) list.get(0);
                    return new FunctionExpression(function, (byte) 22);
                }
                xw1.o("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            case 1: {
                List list = (List) obj;
                list.getClass();
                if (list.size() == 1) {
                    Function1 function = (Function1) list.get(0);
                    return new FunctionExpression(function, (byte) 23);
                }
                xw1.o("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            case 2: {
                List list = (List) obj;
                list.getClass();
                if (list.size() == 1) {
                    Function1 function = (Function1) list.get(0);
                    return new FunctionExpression(function, (byte) 24);
                }
                xw1.o("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
            default: {
                List list = (List) obj;
                list.getClass();
                if (list.size() == 1) {
                    Function1 function = (Function1) list.get(0);
                    return new FunctionExpression(function, (byte) 25);
                }
                xw1.o("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            }
        }
    }
}
