// Stand-in for Mojang's math library (as in Minecraft 1.20.1) that keeps only what the brains mod calls.
package com.mojang.math;

import org.joml.Quaternionf;

/** A rotation axis: makes the quaternion that turns about it. */
@FunctionalInterface
public interface Axis {
	/** +X */
	Axis f_252529_ = angle -> new Quaternionf().rotationX(angle);
	/** +Y */
	Axis f_252436_ = angle -> new Quaternionf().rotationY(angle);
	/** +Z */
	Axis f_252403_ = angle -> new Quaternionf().rotationZ(angle);

	/** rotation: by radians */
	Quaternionf m_252961_(float radians);

	/** rotationDegrees */
	default Quaternionf m_252977_(float degrees) {
		return m_252961_((float) Math.toRadians(degrees));
	}
}
