// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Runs a mob's goals: each tick it stops the running goals that cannot go on, starts the usable goals by
 * priority (lower first) whose flags are free or held by an interruptible goal of lower priority, and ticks
 * the running ones. A mob runs it every other tick, and between them only ticks the goals that ask for every tick.
 */
public class GoalSelector {
	private final Set<WrappedGoal> goals = new LinkedHashSet<>();
	private final Map<Goal.Flag, WrappedGoal> locks = new EnumMap<>(Goal.Flag.class);

	public void m_25352_(int priority, Goal goal) {
		goals.add(new WrappedGoal(priority, goal));
	}

	public void m_25363_(Goal goal) {
		for (WrappedGoal w : new ArrayList<>(goals))
			if (w.m_26015_() == goal) {
				w.m_8041_();
				release(w);
				goals.remove(w);
			}
	}

	public void m_262460_(Predicate<Goal> filter) {
		for (WrappedGoal w : new ArrayList<>(goals))
			if (filter.test(w.m_26015_()))
				m_25363_(w.m_26015_());
	}

	public Set<WrappedGoal> m_148105_() {
		return goals;
	}

	private void release(WrappedGoal w) {
		locks.values().removeIf(held -> held == w);
	}

	public void m_25373_() {
		for (WrappedGoal w : goals)
			if (w.m_7620_() && !w.m_8045_()) {
				w.m_8041_();
				release(w);
			}
		List<WrappedGoal> byPriority = new ArrayList<>(goals);
		byPriority.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
		for (WrappedGoal w : byPriority) {
			if (w.m_7620_() || !free(w) || !w.m_8036_())
				continue;
			for (Goal.Flag f : w.m_7684_()) {
				WrappedGoal held = locks.get(f);
				if (held != null) {
					held.m_8041_();
					release(held);
				}
				locks.put(f, w);
			}
			w.m_8056_();
		}
		m_186081_(true);
	}

	/** tickRunningGoals: ticks the running goals, all of them or only those that ask for every tick. */
	public void m_186081_(boolean all) {
		for (WrappedGoal w : new ArrayList<>(goals))
			if (w.m_7620_() && (all || w.m_183429_()))
				w.m_8037_();
	}

	private boolean free(WrappedGoal w) {
		for (Goal.Flag f : w.m_7684_()) {
			WrappedGoal held = locks.get(f);
			if (held != null && held != w && !held.m_26002_(w))
				return false;
		}
		return true;
	}
}
