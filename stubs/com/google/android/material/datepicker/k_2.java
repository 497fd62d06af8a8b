// Stands for an obfuscated Material date-picker class whose click handler ends in a call that throws.
package com.google.android.material.datepicker;

public class k_2 {
    public void M() {
        throw new UnsupportedOperationException();
    }
}
