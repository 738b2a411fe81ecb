// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.material;

import java.util.Objects;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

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

	/** createLegacyBlock: the block of this fluid on its own (water's block for water, else air). */
	public BlockState createLegacyBlock() {
		return (type == Fluids.f_76193_ ? Blocks.f_49990_ : Blocks.f_50016_).m_49966_();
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
