/*
 * A ParameterizedType value whose constructor checks the owner and arguments and stores a copy of
 * the argument array, and whose getter hands out copies. Because equals accepts any
 * ParameterizedType and delegates to TypeUtil, instances can equal other implementations.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/**
 * The implementation of ParameterizedType interface.
 *
 */
public final class ParameterizedTypeImpl2 implements ParameterizedType
{

    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;


    /**
     * Constructs parameterized type.
     *
     * @param ownerType owner type
     * @param rawType raw type
     * @param typeArguments type arguments
     */
    public ParameterizedTypeImpl2(Type ownerType, Type rawType, Type... typeArguments)
    {
        // check Type parameters
        if (rawType instanceof Class<?>)
        {
            Class<?> rawClass = (Class<?>)rawType;
            // Owner must be given exactly when the raw class has an enclosing class, so Map.Entry
            // with a null owner, or String with an owner, is rejected.
            if (ownerType == null != (rawClass.getEnclosingClass() == null))
            {
                FilterContext.throwInvalidOwner();
                // Ends this branch; if the helper ever returned, throwing null raises
                // NullPointerException.
                throw null;
            }
        }

        for (Type typeArgument : typeArguments)
        {
            Objects.requireNonNull(typeArgument, "typeArgument == null");
            TypeUtil.validateType(typeArgument);
        }

        this.ownerType = ownerType;
        this.rawType = rawType;
        // Cloned so later writes to the caller's array cannot change this type.
        this.typeArguments = typeArguments.clone();
    }

    /*
     * @see java.lang.reflect.ParameterizedType#getOwnerType()
     */
    @Override
    public Type getOwnerType()
    {
        return ownerType;
    }

    /*
     * @see java.lang.reflect.ParameterizedType#getRawType()
     */
    @Override
    public Type getRawType()
    {
        return rawType;
    }

    /*
     * @see java.lang.reflect.ParameterizedType#getActualTypeArguments()
     */
    @Override
    public Type[] getActualTypeArguments()
    {
        // A copy, so callers cannot mutate the stored arguments.
        return typeArguments.clone();
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof ParameterizedType
                && TypeUtil.equalsParameterizedType(this, (ParameterizedType)o);
    }

    @Override
    public int hashCode()
    {
        // A null owner contributes 0 to the XOR.
        return Arrays.hashCode(typeArguments) ^ rawType.hashCode()
                ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    @Override
    public String toString()
    {
        // With no arguments only the raw type prints, with no angle brackets.
        if (typeArguments.length == 0)
        {
            return TypeUtil.typeToString(rawType);
        }
        // Guesses thirty characters per name, so two arguments reserve 90.
        StringBuilder stringBuilder = new StringBuilder(30 * (typeArguments.length + 1));
        stringBuilder.append(TypeUtil.typeToString(rawType)).append("<").append(
                TypeUtil.typeToString(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++)
        {
            stringBuilder.append(", ").append(TypeUtil.typeToString(typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
