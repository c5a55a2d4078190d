package com.pelteno.insider;

/** The type a content optimiser value must have to replace the app's default. */
enum ContentOptimizerDataType {
    BOOLEAN(Boolean.class), INTEGER(Integer.class), STRING(String.class);

    private final Class<?> type;

    ContentOptimizerDataType(Class<?> type) {
        this.type = type;
    }

    boolean matches(Object value) {
        return type.isInstance(value);
    }
}
