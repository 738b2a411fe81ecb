// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Flies the mob straight toward the wanted position, in three dimensions, at its flying speed. */
public class FlyingMoveControl extends MoveControl {
	private final boolean hoversInPlace;

	public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
		super(mob);
		this.hoversInPlace = hoversInPlace;
	}

	@Override
	public void m_8126_() {
		f_24974_.f_20902_ = 0;
		if (!wanted) {
			if (!hoversInPlace)
				f_24974_.m_20242_(false);
			return;
		}
		wanted = false;
		f_24974_.m_20242_(true);
		Vec3 to = new Vec3(f_24975_ - f_24974_.m_20185_(), f_24976_ - f_24974_.m_20186_(), f_24977_ - f_24974_.m_20189_());
		if (to.m_82556_() < 2.5E-7)
			return;
		double speed = f_24978_ * (f_24974_.m_21204_().m_22171_(Attributes.f_22280_) ? f_24974_.m_21133_(Attributes.f_22280_) : f_24974_.m_21133_(Attributes.f_22279_));
		f_24974_.m_146922_((float) Math.toDegrees(Math.atan2(to.f_82481_, to.f_82479_)) - 90.0F);
		f_24974_.m_20256_(to.m_82541_().m_82490_(Math.min(speed, to.m_82553_())));
	}
}
