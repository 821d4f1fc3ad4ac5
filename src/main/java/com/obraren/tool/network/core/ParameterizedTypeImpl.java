/*
 * Describes a generic type such as a response wrapper with its type arguments, built at runtime
 * from a raw class and an argument array.
 */
package com.obraren.tool.network.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * 解析响应时使用的泛型类型,如 ResponseBean&lt;T&gt;
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> rawType;
    private final Type[] arguments;

    public ParameterizedTypeImpl(Class<?> rawType, Type[] arguments) {
        this.rawType = rawType;
        this.arguments = arguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return arguments;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        // With no owner type, equals accepts any parameterized type whose raw type and arguments
        // match and whose owner is also null.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParameterizedType && rawType.equals(((ParameterizedType) o).getRawType())
                && ((ParameterizedType) o).getOwnerType() == null
                && Arrays.equals(arguments, ((ParameterizedType) o).getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        // Combines the argument and raw-type hashes, so equal objects hash alike.
        return Arrays.hashCode(arguments) ^ rawType.hashCode();
    }
}
