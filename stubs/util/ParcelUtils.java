// Stands for androidx's ParcelUtils.writeTypedObject.
package util;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
