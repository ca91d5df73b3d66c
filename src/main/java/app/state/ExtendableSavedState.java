/*
 * Saved-state Parcelable that carries a set of named Bundles along with the base state of a_2.
 * After the superclass part, the parcel holds a count, then the keys as a string array, then the
 * Bundles as a typed array in the same order, so writeToParcel and the constructor must keep that
 * sequence.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.c_2;

import i0.a_2;
import k.g;

public final class ExtendableSavedState extends a_2 {
    /**
     * The ClassLoaderCreator form lets Android pass a class loader; the one-argument
     * createFromParcel passes null instead.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, (ClassLoader) null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExtendableSavedState[size];
        }

        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }
    };
    public final g<String, Bundle> states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        String[] keys = new String[readInt];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[readInt];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        // Both arrays are sized from the same count, so key i is stored with Bundle i; a count of
        // zero leaves states empty.
        this.states = new g<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(keys[i], bundles[i]);
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = c_2.a("ExtendableSavedState{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" states=");
        builder.append(this.states);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.k, flags);
        int size = this.states.m;
        parcel.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        // Walks states by index into parallel arrays so that the i-th key and the i-th Bundle land
        // at the same array position, which the reading constructor pairs up.
        for (int i = 0; i < size; i++) {
            keys[i] = (String) this.states.i(i);
            bundles[i] = (Bundle) this.states.m(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }
}
