// Stands for a Kotlin enum's values() array as the WhenMappings class reads it (only its length).
package enums;

public final class EnumOrdinals {
    public static Object[] forCount(int count) {
        return new Object[count];
    }
}
