/*
 * Closes one of two resource types chosen by the kind byte: kind 0 is an Android Cursor and any
 * other kind is a DatabaseHandle. current and moveToNext assume the Cursor case.
 */
package unnamed;

import android.database.Cursor;

import java.io.Closeable;

public final class ClosableResource implements Closeable {
    public final byte kind;
    public final Closeable resource;

    public ClosableResource(Closeable closeable, byte b2) {
        this.kind = b2;
        this.resource = closeable;
    }

    public RowValues current() {
        return CursorReader.readCurrent((Cursor) this.resource);
    }

    @Override
    public final void close() {
        byte b2 = this.kind;
        Closeable closeable = this.resource;
        switch (b2) {
            case 0:
                ((Cursor) closeable).close();
                break;
            default:
                ((DatabaseHandle) closeable).close();
                break;
        }
    }

    public boolean moveToNext() {
        Cursor cursor = (Cursor) this.resource;
        // Moves one row forward from the current position; from the before-first position of -1 it
        // lands on row 0, and past the last row it returns false.
        return cursor.moveToPosition(cursor.getPosition() + 1);
    }
}
