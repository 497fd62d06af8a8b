// Stands for kotlin.Unit's instance as compiled code names it.
package intrinsics;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
