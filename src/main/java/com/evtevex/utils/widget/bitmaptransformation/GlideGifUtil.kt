/*
 * Gives callers reflective read access to a named field of any object.
 */
package com.evtevex.utils.widget.bitmaptransformation

object GlideGifUtil {

    /** Reads a (private) field by name, searching the target's class and its superclasses; null when absent. */
    fun getValue(target: Any, fieldName: String): Any? {
        var c: Class<*>? = target.javaClass
        while (c != null) {
            try {
                // getDeclaredField sees only fields declared on that exact class, so a miss moves
                // on to the superclass. When names repeat, the first match, nearest the runtime
                // class, wins.
                return c.getDeclaredField(fieldName).apply { isAccessible = true }.get(target)
            } catch (e: NoSuchFieldException) {
                c = c.superclass
            }
        }
        return null
    }
}
