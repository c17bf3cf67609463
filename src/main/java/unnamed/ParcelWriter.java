/*
 * Serializes tagged fields into an Android Parcel. Every field starts with a header int that holds
 * the field id in the low 16 bits and the byte size in the high 16 bits. Fixed-size values call
 * writeHeader with their size. Variable-size values call beginVariableData, write their payload,
 * then call finishVariableData, which seeks back and patches in the size. A whole object is
 * bracketed the same way by beginObjectHeader and finishObjectHeader. Each begin must be matched
 * by a finish that gets its returned position; nested pairs work because each finish puts the
 * write position back at the end.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelWriter {

    /**
     * Writes the id with 0xFFFF in the high half, which marks the size as stored in the next int,
     * then writes a 0 placeholder for that size. It returns the position just after the
     * placeholder, which finishVariableData needs.
     */
    public static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Goes back to the size slot written by beginVariableData and fills in the real size
    public static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // Small sizes share the int with the id; large ones follow in a separate int
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | size << 16);
        }
    }

    /**
     * Brackets a whole object with the fixed id 20293 and a patched size; pass the returned
     * position to finishObjectHeader.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return beginVariableData(parcel, 20293);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    /**
     * Bytes, shorts and booleans each take a full 4-byte int slot, and the byte is sign-extended.
     */
    public static void writeByte(Parcel parcel, int id, byte value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeDouble(Parcel parcel, int id, double value) {
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    /**
     * A null value writes nothing, so the field is absent for a reader.
     */
    public static void writeFloatObject(Parcel parcel, int id, Float value, boolean writeNull) {
        if (value != null) {
            writeHeader(parcel, id, 4);
            parcel.writeFloat(value);
        }
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeIntegerObject(Parcel parcel, int id, Integer value, boolean writeNull) {
        if (value != null) {
            writeHeader(parcel, id, 4);
            parcel.writeInt(value);
        }
    }

    public static void writeShort(Parcel parcel, int id, short value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeBundle(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeStrongBinder(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeParcel(Parcel parcel, int id, Parcel value, boolean writeNull) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            // Copies every byte of value, from 0 to its dataSize, into this parcel inside the size
            // bracket.
            parcel.appendFrom(value, 0, value.dataSize());
            finishVariableData(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        // A null value writes a header with size 0 only when writeNull is true; otherwise the
        // field is left out.
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
        } else {
            int start = beginVariableData(parcel, id);
            // flags are passed on to the value's own writeToParcel.
            value.writeToParcel(parcel, flags);
            finishVariableData(parcel, start);
        }
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        // Stored as the int 1 or 0.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
        } else {
            int start = beginVariableData(parcel, id);
            parcel.writeString(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeByteArray(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeIntArray(Parcel parcel, int id, int[] values, boolean writeNull) {
        if (values != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeIntArray(values);
            finishVariableData(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags, boolean writeNull) {
        if (values != null) {
            int start = beginVariableData(parcel, id);
            int length = values.length;
            // Layout: the element count, then for each element either 0 for null or the
            // size-prefixed item from writeTypedItemWithSize.
            parcel.writeInt(length);
            for (int index = 0; index < length; index++) {
                T item = values[index];
                if (item == null) {
                    parcel.writeInt(0);
                } else {
                    writeTypedItemWithSize(parcel, item, flags);
                }
            }
            finishVariableData(parcel, start);
        }
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values, boolean writeNull) {
        if (values != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeStringArray(values);
            finishVariableData(parcel, start);
        }
    }

    public static void writeByteArrayArray(Parcel parcel, int id, byte[][] values, boolean writeNull) {
        if (values != null) {
            int start = beginVariableData(parcel, id);
            int length = values.length;
            // Writes the count first, then each inner array through Parcel.writeByteArray, which
            // carries its own length.
            parcel.writeInt(length);
            for (int index = 0; index < length; index++) {
                parcel.writeByteArray(values[index]);
            }
            finishVariableData(parcel, start);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> list, boolean writeNull) {
        if (list != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeStringList(list);
            finishVariableData(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
        } else {
            int start = beginVariableData(parcel, id);
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                T item = list.get(index);
                if (item == null) {
                    parcel.writeInt(0);
                } else {
                    // List items are always written with flags 0, unlike writeTypedArray, which
                    // passes its flags on.
                    writeTypedItemWithSize(parcel, item, 0);
                }
            }
            finishVariableData(parcel, start);
        }
    }

    public static void writeList(Parcel parcel, int id, List list, boolean writeNull) {
        if (list != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeList(list);
            finishVariableData(parcel, start);
        }
    }

    // Writes a presence marker, then the item, then patches the marker with the item's size
    public static <T extends Parcelable> void writeTypedItemWithSize(Parcel parcel, T item, int flags) {
        // The presence marker is overwritten with the size, so a reader sees 0 for a null element
        // and the byte count otherwise. An item that writes 12 bytes leaves 12 in the slot, and
        // one that writes nothing leaves 0, the same as null.
        int markerPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int itemStart = parcel.dataPosition();
        item.writeToParcel(parcel, flags);
        int itemEnd = parcel.dataPosition();
        parcel.setDataPosition(markerPosition);
        parcel.writeInt(itemEnd - itemStart);
        parcel.setDataPosition(itemEnd);
    }
}
