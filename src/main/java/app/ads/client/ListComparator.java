/*
 * Compares move sequences by how many steps they hold; the kind value is stored but never affects
 * the result.
 */
package app.ads.client;

import app.moves.Sequence;

import java.util.Comparator;

// Orders move sequences by step count, shortest first.
public final class ListComparator implements Comparator<Sequence> {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Sequence a, Sequence b) {
        return Integer.compare(a.steps.size(), b.steps.size());
    }
}
