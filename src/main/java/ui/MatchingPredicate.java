package ui;

import app.sequence.SequenceStep;

import java.util.function.Predicate;

final public class MatchingPredicate implements Predicate<SequenceStep> {

    public final SequenceStep target;

    public MatchingPredicate(SequenceStep target) {
        this.target = target;
    }

    @Override
    public final boolean test(SequenceStep item) {
        // Steps match on their descriptor id alone, not on the step object itself.
        return item.descriptor.id == target.descriptor.id;
    }
}
