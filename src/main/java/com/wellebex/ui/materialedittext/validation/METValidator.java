package com.wellebex.ui.materialedittext.validation;

import android.support.annotation.NonNull;

import com.ali.fixHelper;

public abstract class METValidator {

    static{
        fixHelper.fixfunc(new int[]{10125,10126});//METValidator.java
    }
    /**
     * Protected, so subclasses may read or replace the message directly.
     */
    protected String errorMessage;

    /**
     * Stored as given; NonNull is only an annotation, so a null argument is not rejected here.
     */
    public METValidator(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Implement this to create your own validation logic.
     *
     * @param text The text to test validation against
     * @param isEmpty Whether the length of the text is zero or the text is the same as the hint
     * @return True if the string validation passed
     */
    public abstract boolean isValid(@NonNull CharSequence text, boolean isEmpty);
}
