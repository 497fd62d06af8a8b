package ui;

/**
 * One level of play: maps a tier number to the level's menu id, its search depth and its title.
 * Only 0 and 1 have their own values; any other number, negatives included, takes the default
 * branch.
 */
public class Tier {

    public final int tier;

    public Tier(int tier) {
        this.tier = tier;
    }

    public int getLevelId() {
        // Example: tier 0 gives 24, tier 1 gives 6, and tier 2 or -1 gives 40.
        switch (tier) {
            case 0: return 24;
            case 1: return 6;
            default: return 40;
        }
    }

    public int getSearchDepth() {
        switch (tier) {
            case 0: return 4;
            case 1: return 3;
            default: return 5;
        }
    }

    public String getTitle() {
        switch (tier) {
            case 0: {
                // Each title is built from shifted constants narrowed to one byte each. A new
                // String is made on every call, using the platform default charset.
                byte[] data = {(byte) (124780545 >>> 20), (byte) (1442840582 >>> 24), (byte) (9223 >>> 8),
                        (byte) (3086 >>> 6), (byte) (140509199 >>> 21), (byte) (802817 >>> 14),
                        (byte) (327688 >>> 13)};
                return new String(data);
            }
            case 1: {
                byte[] data = {(byte) (243269636 >>> 21), (byte) (2791 >>> 5), (byte) (3473422 >>> 16),
                        (byte) (229396 >>> 12), (byte) (8583 >>> 7), (byte) (121 >>> 1), (byte) (327684 >>> 13),
                        (byte) (155648 >>> 12)};
                return new String(data);
            }
            default: {
                byte[] data = {(byte) (117760 >>> 10), (byte) (1212418 >>> 14), (byte) (1098 >>> 5),
                        (byte) (1703939 >>> 15), (byte) (762 >>> 3), (byte) (622611 >>> 14)};
                return new String(data);
            }
        }
    }
}
