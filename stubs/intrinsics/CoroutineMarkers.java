// Stands for kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED.
package intrinsics;

public final class CoroutineMarkers {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
