// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/** A use of an item on a block: by whom, and where the block was hit. */
public class UseOnContext {
	@Nullable
	private final Player player;
	private final BlockHitResult hitResult;
	private final Level level;

	public UseOnContext(Level level, @Nullable Player player, BlockHitResult hitResult) {
		this.player = player;
		this.hitResult = hitResult;
		this.level = level;
	}

	/** getClickedPos */
	public BlockPos m_8083_() {
		return hitResult.m_82425_();
	}

	/** getHorizontalDirection: the horizontal direction the player faces (NORTH without a player) */
	public Direction m_8125_() {
		if (player == null)
			return Direction.NORTH;
		int quarter = (int) Math.floor(player.m_146908_() / 90.0 + 0.5) & 3;
		return switch (quarter) {
			case 0 -> Direction.SOUTH;
			case 1 -> Direction.WEST;
			case 2 -> Direction.NORTH;
			default -> Direction.EAST;
		};
	}

	/** getLevel */
	public Level m_43725_() {
		return level;
	}

	@Nullable
	public Player getPlayer() {
		return player;
	}
}
