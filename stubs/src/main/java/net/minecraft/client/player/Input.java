// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.player;

/** The movement keys of the local player as read each tick. */
public class Input {
	/** leftImpulse, forwardImpulse: -1..1 */
	public float f_108566_, f_108567_;
	/** up, down, left, right */
	public boolean f_108568_, f_108569_, f_108570_, f_108571_;
	/** jumping */
	public boolean f_108572_;
	/** shiftKeyDown */
	public boolean f_108573_;

	/** Reads the keys: each pair of opposite keys gives an impulse of -1, 0 or 1 (0.3 times that while sneaking). */
	public void tick(boolean up, boolean down, boolean left, boolean right, boolean jumping, boolean sneaking) {
		f_108568_ = up;
		f_108569_ = down;
		f_108570_ = left;
		f_108571_ = right;
		f_108572_ = jumping;
		f_108573_ = sneaking;
		f_108567_ = up == down ? 0 : up ? 1 : -1;
		f_108566_ = left == right ? 0 : left ? 1 : -1;
		if (sneaking) {
			f_108567_ *= 0.3F;
			f_108566_ *= 0.3F;
		}
	}
}
