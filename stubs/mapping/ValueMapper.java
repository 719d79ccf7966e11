package mapping;

/**
 * Stand-in for the Firebase Realtime Database: converts a stored value to the requested type.
 */
public final class ValueMapper {
    private ValueMapper() {
    }

    public static Object map(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (type == Integer.class && value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (type == String.class && !(value instanceof java.util.Map)) {
            return String.valueOf(value);
        }
        throw new IllegalArgumentException("Failed to convert value of type "
                + value.getClass().getName() + " to " + type.getName());
    }
}
