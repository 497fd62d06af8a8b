/*
 * Base for saved view state that wraps a parent state, with EMPTY_STATE standing in for having no
 * parent. The Parcelable constructor rejects null and stores EMPTY_STATE as null, and
 * writeToParcel writes that null. The Parcel constructor turns a null read back into EMPTY_STATE,
 * so a round trip converts between the two forms.
 */
package app.state;

import creator.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractSavedState implements Parcelable {
    /** The empty (default) state. */
    public static final EmptyState EMPTY_STATE = new EmptyState();

    /** Saved view state. */
    public final Parcelable superState;

    /**
     * Creator for {@link AbstractSavedState}.
     */
    public static final Parcelable.Creator<AbstractSavedState> CREATOR = new SavedStateCreator(3);

    public AbstractSavedState() {
        superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }

    public AbstractSavedState(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }

        // The comparison is by reference, so only the shared EMPTY_STATE instance is turned into
        // null.
        superState = parcelable != EMPTY_STATE ? parcelable : null;
    }

    public AbstractSavedState(Parcel parcel, ClassLoader loader) {
        Parcelable parcelable = parcel.readParcelable(loader);
        superState = parcelable != null ? parcelable : EMPTY_STATE;
    }
}
