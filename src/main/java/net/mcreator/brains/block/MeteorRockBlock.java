/*
 * Defines a plain block with fixed construction properties and no behaviour of its own.
 */
package net.mcreator.brains.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class MeteorRockBlock extends Block {

	public MeteorRockBlock() {
		// Every state gets the same constant 3 from the per-state function.
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56742_)
				.m_60913_(3f, 6f)
				.m_60999_()
				.m_60953_(s -> 3));
	}
}
