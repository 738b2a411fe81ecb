// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.particle;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

/** A client-side particle: it moves by its velocity, falls by its gravity, and is removed once its age reaches its lifetime. */
public abstract class Particle {
	protected final ClientLevel level;
	protected double xo, yo, zo, x, y, z;
	/** xd, yd, zd: velocity in blocks per tick */
	protected double f_107215_, f_107216_, f_107217_;
	/** hasPhysics: stops at blocks that are not air */
	protected boolean f_107219_ = true;
	/** random */
	protected final RandomSource f_107223_ = RandomSource.m_216335_(ThreadLocalRandom.current().nextLong());
	/** age, lifetime: in ticks */
	protected int f_107224_, f_107225_;
	/** gravity: 1 falls like an item */
	protected float f_107226_;
	/** rCol, gCol, bCol, alpha: 0..1 */
	protected float f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F, f_107230_ = 1.0F;
	/** roll, oRoll: radians about the view axis, now and at the previous tick */
	protected float f_107231_, f_107204_;
	protected float friction = 0.98F;
	protected boolean onGround;
	private boolean removed;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		this.x = xo = x;
		this.y = yo = y;
		this.z = zo = z;
		f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
	}

	/** tick */
	public void m_5989_() {
		xo = x;
		yo = y;
		zo = z;
		if (f_107224_++ >= f_107225_) {
			remove();
			return;
		}
		f_107216_ -= 0.04 * f_107226_;
		move(f_107215_, f_107216_, f_107217_);
		f_107215_ *= friction;
		f_107216_ *= friction;
		f_107217_ *= friction;
		if (onGround) {
			f_107215_ *= 0.7F;
			f_107217_ *= 0.7F;
		}
	}

	/** Moves along each axis in turn; with physics, a move into a block that is not air is dropped (and a drop lands). */
	public void move(double dx, double dy, double dz) {
		if (f_107219_) {
			if (blocked(x, y + dy, z)) {
				onGround = dy < 0;
				f_107216_ = 0;
				dy = 0;
			} else {
				onGround = false;
			}
			if (blocked(x + dx, y + dy, z)) {
				f_107215_ = 0;
				dx = 0;
			}
			if (blocked(x + dx, y + dy, z + dz)) {
				f_107217_ = 0;
				dz = 0;
			}
		}
		x += dx;
		y += dy;
		z += dz;
	}

	private boolean blocked(double x, double y, double z) {
		return !level.m_8055_(BlockPos.m_274561_(x, y, z)).m_60795_();
	}

	/** getRenderType */
	public abstract ParticleRenderType m_7556_();

	/** Draws the particle as it is between the last tick and this one. */
	public abstract void render(MultiBufferSource buffers, float partialTick);

	public void remove() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}

	public Vec3 getPos() {
		return new Vec3(x, y, z);
	}
}
