package support.reflect;

import java.lang.reflect.Field;

/** Reflection access to fields a class does not expose (used to reconfigure the analytics SDK). */
public final class ReflectionHelper {

    private ReflectionHelper() {
    }

    /**
     * The field {@code name} declared by the target's class or one of its super classes, made
     * accessible. Throws NoSuchFieldException when no class in the chain declares it.
     */
    public static Field findField(Object target, String name) throws NoSuchFieldException {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                return field;
            } catch (NoSuchFieldException e) {
                // look in the super class
            }
        }
        throw new NoSuchFieldException("Field " + name + " not found in " + target.getClass());
    }
}
