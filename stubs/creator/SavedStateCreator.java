// Stands for the saved-state Parcelable creators (AbsSavedState.CREATOR and
// TextInputLayout.SavedState.CREATOR), merged by kind: 3 = AbstractSavedState, 5 = textfield SavedState.
package creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.AbstractSavedState;
import widget.textfield.SavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 3:
                // Only the empty state is ever written by the base class itself.
                if (parcel.readParcelable(loader) != null) {
                    throw new IllegalStateException();
                }
                return AbstractSavedState.EMPTY_STATE;
            default:
                return new SavedState(parcel, loader);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 3 ? new AbstractSavedState[size] : new SavedState[size];
    }
}
