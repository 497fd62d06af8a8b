/*
 * Maps a style type to fixed int tables: a variant number, a four-entry values array set once in
 * the constructor, and a pair that getResourceIds builds fresh on every call. Types 0, 1 and 2
 * have their own branches in every lookup, while type 3 has its own values array but falls to the
 * default branch of getVariant and getResourceIds.
 */
package app.support;

import core.ResourcePair;

public final class StyleSpec {
    public final int styleType;
    public int[] values;

    public final int getVariant() {
        // e.g. type 3 reaches default and yields 0, the same as any unknown type.
        switch (this.styleType) {
            case 0:
                return 3;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    public StyleSpec(int styleType) {
        this.styleType = styleType;
        switch (styleType) {
            case 1:
                this.values = new int[]{2131165448, 2131165443, 2131165449, 2131165444};
                return;
            case 2:
                this.values = new int[]{2131165448, 2131165445, 2131165449, 2131165446};
                return;
            case 3:
                this.values = new int[]{2131165445, 2131165443, 2131165446, 2131165444};
                return;
            default:
                this.values = new int[]{2131165465, 2131165450, 2131165466, 2131165451};
                return;
        }
    }

    public final ResourcePair getResourceIds() {
        switch (this.styleType) {
            case 0:
                return new ResourcePair(2131165491, 2131165498);
            case 1:
                return new ResourcePair(2131165491, 2131165490);
            case 2:
                return new ResourcePair(2131165491, 2131165499);
            default:
                return new ResourcePair(2131165313, 2131165314);
        }
    }

    /**
     * index must be 0 to 3 because every values array built here has four entries; any other index
     * throws ArrayIndexOutOfBoundsException.
     */
    public final int getValueAt(int index) {
        switch (this.styleType) {
            case 0:
                return this.values[index];
            case 1:
                return this.values[index];
            case 2:
                return this.values[index];
            default:
                return this.values[index];
        }
    }
}
