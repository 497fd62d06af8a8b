/*
 * Builds a lookup from enum ordinal to the case number a switch uses, filled once in the static
 * initializer; e.g. ordinal 6 maps to case 3.
 */
package flow.adapter;

import enums.EnumOrdinals;

public abstract class MappingTable {

    // Maps enum ordinals to switch case indices.
    public static final int[] ORDINAL_MAP;

    static {
        // The array must hold at least nine slots, because the NoSuchFieldError handlers do not
        // catch an index past its end.
        int[] ordinals = new int[EnumOrdinals.forCount(9).length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        // Slots beyond index 8 stay 0, which matches no case numbered here.
        ORDINAL_MAP = ordinals;
    }
}
