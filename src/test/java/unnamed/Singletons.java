package unnamed;

import java.lang.reflect.Field;

/** Test helper: clears a class's static singleton, which outlives the application of one test. */
public final class Singletons {

    public static void clear(Class<?> type, String field) {
        try {
            // Only fields declared on this exact class are found; a wrong name fails the test.
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            // Static fields only: set(null, ...) on an instance field throws NullPointerException.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
