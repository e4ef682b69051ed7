package app.database;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/**
 * A {@code CursorWrapper} that delegates window operations to the underlying
 * {@link AbstractWindowedCursor}, unwrapping up to ten nested {@code CursorWrapper} layers.
 */

@KeepForSdk
public class WindowedCursorWrapper extends CursorWrapper implements CrossProcessCursor {

    /**
     * The delegated cursor.
     */
    private AbstractWindowedCursor windowedCursor;

    /**
     * Creates a new wrapper delegating to the windowed cursor found inside {@code cursor}.
     *
     * @param cursor the cursor to delegate to.
     */
    @KeepForSdk
    public WindowedCursorWrapper(@NonNull Cursor cursor) {
        // super keeps the cursor as passed, so calls not overridden here go to it. Window calls
        // and getWrappedCursor use the inner windowed cursor.
        super(cursor);
        Cursor current = cursor;
        // Unwraps at most ten CursorWrapper layers. A cursor nested eleven deep is still a
        // CursorWrapper after the loop and is rejected below.
        for (int i = 0; i < 10; i ++) {
            if (!(current instanceof CursorWrapper)) break;
            current = ((CursorWrapper)current).getWrappedCursor();
        }
        if (current instanceof AbstractWindowedCursor) {
            windowedCursor = (AbstractWindowedCursor) current;
        } else {
            // Construction fails outright; no instance exists without a windowed cursor behind it.
            throw new IllegalArgumentException("Unknown type: " + current.getClass().getName());
        }
    }

    @KeepForSdk
    public void setWindow(@Nullable CursorWindow window) {
        windowedCursor.setWindow(window);
    }

    @KeepForSdk
    @Override
    public void fillWindow(int startPatsion, @NonNull CursorWindow window) {
        windowedCursor.fillWindow(startPatsion, window);
    }

    @KeepForSdk
    @Override
    @ResultIgnorabilityUnspecified
    @Nullable
    public CursorWindow getWindow() {
        return windowedCursor.getWindow();
    }

    @NonNull
    @Override
    public final Cursor getWrappedCursor() {
        // Returns the innermost windowed cursor, not the cursor given to the constructor.
        return windowedCursor;
    }

    @Override
    @ResultIgnorabilityUnspecified
    public final boolean onMove(int oldPosition, int newPosition) {
        // Delegated so the inner cursor's own window positioning runs on each move.
        return windowedCursor.onMove(oldPosition, newPosition);
    }

}
