package constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

/**
 * A constraint on work, read from one tracker's state: whether a work spec has the constraint, and
 * whether a tracked value leaves it unmet.
 */
public abstract class ConstraintController {
    final ConstraintTracker<?> tracker;

    ConstraintController(ConstraintTracker<?> tracker) {
        this.tracker = tracker;
    }

    abstract boolean hasConstraint(WorkSpec workSpec);

    abstract boolean isConstrained(Object value);
}
