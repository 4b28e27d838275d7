/*
 * Resolves instances from a Koin scope and builds strings and hash steps by plain concatenation.
 * Every string helper appends its arguments in the order given, so a null argument prints as
 * "null" rather than throwing. The concat, format and join overloads all end in the same
 * String.valueOf chain, and the StringBuilder helpers return the builder they were given so a
 * caller can keep appending. The hash helpers fold one value into a running hash, and no helper
 * keeps any state between calls.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Looks up instances in the dependency container (Koin), and the string and hash building that
 * generated toString, hashCode and message code calls.
 */
public final class ArgumentValidator {
    /**
     * The private constructor leaves only the static helpers.
     */
    private ArgumentValidator() {
    }

    /** The instance of {@code type} that {@code scope} provides (Koin's Scope.get). */
    public static Object resolve(Class<?> type, Scope scope, Qualifier qualifier, Function0 parameters) {
        // getKotlinClass turns the Java class into the KClass that Koin's Scope.get takes; the
        // qualifier and parameters go through as given.
        return scope.get(JvmClassMappingKt.getKotlinClass(type), qualifier, parameters);
    }

    public static void checkNotNull(Object first, Object second, Object third) {
        // One null among the three throws a NullPointerException with no message; if all three are
        // set, the call does nothing.
        if (first == null || second == null || third == null) {
            throw new NullPointerException();
        }
    }

    public static StringBuilder append(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        // StringBuilder.append(Object) writes "null" for a null value and returns the same
        // builder, so the result is the caller's builder, not a copy.
        return builder.append(first).append(second).append(third).append(fourth);
    }

    public static String appendAll(StringBuilder builder, Object first, Object second, Object third) {
        // This overload ends the chain with toString, while the four-value overload below leaves
        // the builder open.
        return builder.append(first).append(second).append(third).toString();
    }

    public static StringBuilder appendAll(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        return append(builder, first, second, third, fourth);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, Object suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** A screen key with its argument appended. */
    public static String appendKey(String key, Object argument) {
        return key + argument;
    }

    public static String combine(String key, Object argument) {
        return key + argument;
    }

    /** One step of a generated hashCode: (hash + value) * multiplier. */
    public static int combine(int value, int hash, int multiplier) {
        // For example, combine(3, 10, 31) gives (10 + 3) * 31 = 403; a result past the int range
        // wraps.
        return (hash + value) * multiplier;
    }

    public static int mixHash(int value, int hash, int multiplier) {
        // Integer.hashCode(int) returns the value itself, so mixHash(3, 10, 31) also gives 403.
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String concat(Object first, Object second) {
        // String.valueOf lets a null first argument print as "null"; concat(null, null) gives
        // "nullnull".
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String concat(Object first, Object second, Object third, Object fourth) {
        return String.valueOf(first) + second + third + fourth;
    }

    public static String concat(Object first, Object second, Object third, Object fourth, Object fifth) {
        return String.valueOf(first) + second + third + fourth + fifth;
    }

    public static String concatWithInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(Object first, Object second) {
        return concat(first, second);
    }

    public static String format(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String format(Object first, Object second, Object third, Object fourth) {
        return concat(first, second, third, fourth);
    }

    public static String join(Object first, Object second) {
        return concat(first, second);
    }

    public static String join(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String surround(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String describe(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
