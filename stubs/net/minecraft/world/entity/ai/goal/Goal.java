// Stand-in for Minecraft's Goal, with GoalSelector and WrappedGoal folded in.
package net.minecraft.world.entity.ai.goal;

import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public void m_7021_(EnumSet<Flag> flags) { this.flags = flags; }
    public abstract boolean m_8036_();
    public abstract boolean m_8045_();
    public abstract void m_8056_();
    public abstract void m_8037_();
    public abstract void m_8041_();

    public enum Flag { MOVE, LOOK }

    public record WrappedGoal(int priority, Goal goal) {
        public Goal m_26015_() { return goal; }
    }

    public static class Selector {
        private final Set<WrappedGoal> goals = new LinkedHashSet<>();
        private final Set<WrappedGoal> running = new LinkedHashSet<>();

        public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
        public Set<WrappedGoal> m_148105_() { return goals; }

        public void tick() {
            for (WrappedGoal wrapped : running.toArray(WrappedGoal[]::new)) {
                if (!wrapped.goal.m_8045_()) {
                    running.remove(wrapped);
                    wrapped.goal.m_8041_();
                }
            }
            goals.stream().sorted(Comparator.comparingInt(WrappedGoal::priority)).forEachOrdered(wrapped -> {
                // A goal starts only if no running goal shares a flag; Minecraft's selector also
                // lets a goal with a lower priority number take a flag from an interruptible
                // running one.
                if (!running.contains(wrapped) && running.stream().allMatch(other -> Collections.disjoint(
                        other.goal.flags, wrapped.goal.flags)) && wrapped.goal.m_8036_()) {
                    running.add(wrapped);
                    wrapped.goal.m_8056_();
                }
            });
            running.forEach(wrapped -> wrapped.goal.m_8037_());
        }
    }
}
