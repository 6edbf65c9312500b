package com.ironsource.adqualitysdk.sdk.info;

final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final FieldReader fieldReader = new FieldReader();

    private ServiceLocator() {
    }

    static ServiceLocator getInstance() {
        return INSTANCE;
    }

    FieldReader getFieldReader() {
        return fieldReader;
    }

    static final class FieldReader {
        // The value of the class's public static field of that name; an absent field throws.
        String readField(Class<?> type, String name) throws ReflectiveOperationException {
            return String.valueOf(type.getField(name).get(null));
        }
    }
}
