/*
 * Builds an object of a type named in a subclass's generic superclass. For example, class A
 * extends Base<ArrayList<String>> with index 0 gives a new ArrayList. Every failure, including an
 * index out of range, becomes null instead of an exception.
 */
package com.evtevex.utils.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TFactory {

    /**
     * A new instance of the index-th type argument of owner's generic superclass (its no-arg
     * constructor), or null when that type is unknown or cannot be built.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getNewInstance(Object owner, int index) {
        if (owner == null) {
            return null;
        }
        try {
            Type type = owner.getClass().getGenericSuperclass();
            // Only the direct superclass is read, so a subclass of A, whose superclass A is not
            // parameterized, gets null.
            if (!(type instanceof ParameterizedType)) {
                return null;
            }
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
            if (arg instanceof ParameterizedType) {
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (!(arg instanceof Class)) {
                return null;
            }
            return (T) ((Class<?>) arg).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
