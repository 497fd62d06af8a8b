// Stands for androidx.customview AbsSavedState.EMPTY_STATE's class: the "no state" marker.
package app.state;

public final class EmptyState extends AbstractSavedState {
}
