// Stands for kotlin.Unit's instance as compiled code names it.
package core;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
