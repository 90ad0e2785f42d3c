/*
 * Holds a single non-null reflective Field, rejecting null at construction, and uses the field's
 * own text for toString.
 */
package app.syderex;

import java.lang.reflect.Field;
import java.util.Objects;

public final class ReflectedField {

    private final Field field;

    public ReflectedField(Field field) {
        Objects.requireNonNull(field);
        this.field = field;
    }

    @Override
    public String toString() {
        return field.toString();
    }


}
