// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.material;

import java.util.Objects;

/** The fluid in a block: its kind, amount (0 for none, 8 for a source) and whether it falls. */
public final class FluidState {
	private final Fluid type;
	private final int amount;
	private final boolean falling;

	FluidState(Fluid type, int amount, boolean falling) {
		this.type = type;
		this.amount = amount;
		this.falling = falling;
	}

	/** getType */
	public Fluid m_76152_() {
		return type;
	}

	/** isEmpty */
	public boolean m_76178_() {
		return type == Fluids.EMPTY;
	}

	public int getAmount() {
		return amount;
	}

	public boolean isFalling() {
		return falling;
	}

	public boolean isSource() {
		return amount == 8 && !m_76178_();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof FluidState f && f.type == type && f.amount == amount && f.falling == falling;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, falling);
	}

	@Override
	public String toString() {
		return "FluidState{" + (type == Fluids.EMPTY ? "empty" : type == Fluids.f_76193_ ? "water" : type) + ", amount=" + amount + (falling ? ", falling" : "") + "}";
	}
}
