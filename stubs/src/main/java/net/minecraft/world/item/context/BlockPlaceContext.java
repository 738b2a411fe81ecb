// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A block being placed: it goes where the block was hit if that block can be replaced (air, grass...), else
 * next to it on the face that was hit.
 */
public class BlockPlaceContext extends UseOnContext {
	private final BlockPos placePos;

	public BlockPlaceContext(Level level, @Nullable Player player, BlockHitResult hitResult) {
		super(level, player, hitResult);
		BlockPos hit = hitResult.m_82425_();
		placePos = level.m_8055_(hit).canBeReplaced() ? hit : hit.m_121945_(hitResult.m_82434_());
	}

	/** getClickedPos: where the block goes */
	@Override
	public BlockPos m_8083_() {
		return placePos;
	}

	/** getNearestLookingDirection: the direction, of all six, nearest to where the player looks (DOWN without a player) */
	public Direction m_7820_() {
		if (getPlayer() == null)
			return Direction.DOWN;
		Vec3 look = getPlayer().m_20154_();
		double ax = Math.abs(look.f_82479_), ay = Math.abs(look.f_82480_), az = Math.abs(look.f_82481_);
		if (ax >= ay && ax >= az)
			return look.f_82479_ < 0 ? Direction.WEST : Direction.EAST;
		if (ay >= az)
			return look.f_82480_ < 0 ? Direction.DOWN : Direction.UP;
		return look.f_82481_ < 0 ? Direction.NORTH : Direction.SOUTH;
	}
}
