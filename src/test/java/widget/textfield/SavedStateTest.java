/*
 * Writes a two-level SavedState chain to a Parcel and reads it back through the
 * ClassLoaderCreator. It checks each level's fields, and that the innermost super state comes back
 * as the EMPTY_STATE instance. A separate test checks that a null super state is refused.
 */
package widget.textfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.Parcelable;
import app.state.AbstractSavedState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AbstractSavedState and the text field's SavedState through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {

    @Test
    public void stateWithNestedSuperStateSurvivesParcel() {
        SavedState inner = new SavedState(AbstractSavedState.EMPTY_STATE);
        inner.error = "inner";
        SavedState outer = new SavedState(inner);
        outer.error = "Too short";
        outer.passwordToggled = true;

        Parcel parcel = Parcel.obtain();
        outer.writeToParcel(parcel, 0);
        // Rewinds to the start, so reading begins where writing began.
        parcel.setDataPosition(0);
        // Going through ClassLoaderCreator supplies a class loader, which is needed to rebuild the
        // nested super state as a SavedState.
        SavedState back = (SavedState) ((Parcelable.ClassLoaderCreator) SavedState.CREATOR)
                .createFromParcel(parcel, SavedState.class.getClassLoader());
        parcel.recycle();

        // error is a CharSequence after the round trip, so it is compared as a String.
        assertEquals("Too short", back.error.toString());
        assertTrue(back.passwordToggled);
        SavedState backInner = (SavedState) back.superState;
        assertEquals("inner", backInner.error.toString());
        assertFalse(backInner.passwordToggled);
        // The empty super state is read back as the shared EMPTY_STATE instance, not as a copy.
        assertSame(AbstractSavedState.EMPTY_STATE, backInner.superState);
    }

    @Test
    public void superStateIsRequired() {
        try {
            // The cast picks the Parcelable constructor out of the overloads.
            new SavedState((Parcelable) null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
