package app.autofill;

import android.view.autofill.AutofillId;

import androidx.annotation.RequiresApi;

/**
 * Holds an {@link AutofillId}, which is only available from API 26.
 */
public class AutofillIdCompat {
    /**
     * Typed Object so the field names no API 26 class. The cast in getAutofillId always succeeds,
     * since only the API 26 constructor sets it.
     */
    private final Object autofillId;

    @RequiresApi(26)
    private AutofillIdCompat(AutofillId autofillId) {
        this.autofillId = autofillId;
    }

    /**
     * Wraps an {@link AutofillId} into an {@link AutofillIdCompat}.
     */
    @RequiresApi(26)
    public static AutofillIdCompat wrap(AutofillId autofillId) {
        return new AutofillIdCompat(autofillId);
    }

    /**
     * Gets the underlying {@link AutofillId}.
     */
    @RequiresApi(26)
    public AutofillId getAutofillId() {
        return (AutofillId) autofillId;
    }
}
