/*
 * Parcelable saved state that carries an error text and a password-toggle flag on top of the
 * superclass state. writeToParcel and the Parcel constructor must keep the same order: superclass
 * data first, then the error, then the flag.
 */
package widget.textfield;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import creator.SavedStateCreator;
import app.state.AbstractSavedState;

public final class SavedState extends AbstractSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(5);
    public CharSequence error;
    public boolean passwordToggled;

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        TextUtils.writeToParcel(this.error, parcel, flags);
        // Encoded as 1 or 0; reading treats only 1 as true.
        parcel.writeInt(this.passwordToggled ? 1 : 0);
    }

    @Override
    public final String toString() {
        // passwordToggled is not included.
        StringBuilder sb = new StringBuilder();
        sb.append("TextInputLayout.SavedState");
        sb.append("{");
        // The identity hash in hex tells instances apart.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" error=");
        sb.append(this.error);
        sb.append("}");
        return sb.toString();
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.passwordToggled = parcel.readInt() == 1;
    }
}
