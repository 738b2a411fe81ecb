// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.monster.Zombie;

/** The humanoid model with both arms held out in front. */
public class ZombieModel<T extends Zombie> extends HumanoidModel<T> {
	public ZombieModel(ModelPart root) {
		super(root);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		float swing = Mth.m_14031_(f_102608_ * (float) Math.PI);
		float sway = Mth.m_14089_(ageInTicks * 0.09F) * 0.05F;
		f_102811_.f_104203_ = -(float) Math.PI / 2.0F - swing * 0.6F + sway;
		f_102812_.f_104203_ = -(float) Math.PI / 2.0F - swing * 0.6F - sway;
		f_102811_.f_104204_ = -0.1F;
		f_102812_.f_104204_ = 0.1F;
	}
}
