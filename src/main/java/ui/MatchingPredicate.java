package ui;

import app.moves.SequenceStep;

import java.util.function.Predicate;

final public class MatchingPredicate implements Predicate<SequenceStep> {

    public final SequenceStep target;

    public MatchingPredicate(SequenceStep target) {
        this.target = target;
    }

    @Override
    public final boolean test(SequenceStep item) {
        // Steps match on the captured square alone: a piece is taken once per chain.
        return item.captured.index == target.captured.index;
    }
}
