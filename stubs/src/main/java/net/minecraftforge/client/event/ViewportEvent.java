// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** The view of a frame is set up: handlers may change the camera angles, field of view and fog colour. */
public abstract class ViewportEvent extends Event {
	private final double partialTick;

	protected ViewportEvent(double partialTick) {
		this.partialTick = partialTick;
	}

	public double getPartialTick() {
		return partialTick;
	}

	/** The camera's yaw, pitch and roll in degrees. */
	public static class ComputeCameraAngles extends ViewportEvent {
		private float yaw, pitch, roll;

		public ComputeCameraAngles(double partialTick, float yaw, float pitch, float roll) {
			super(partialTick);
			this.yaw = yaw;
			this.pitch = pitch;
			this.roll = roll;
		}

		public float getYaw() {
			return yaw;
		}

		public void setYaw(float yaw) {
			this.yaw = yaw;
		}

		public float getPitch() {
			return pitch;
		}

		public void setPitch(float pitch) {
			this.pitch = pitch;
		}

		public float getRoll() {
			return roll;
		}

		public void setRoll(float roll) {
			this.roll = roll;
		}
	}

	/** The field of view in degrees. */
	public static class ComputeFov extends ViewportEvent {
		private double fov;

		public ComputeFov(double partialTick, double fov) {
			super(partialTick);
			this.fov = fov;
		}

		public double getFOV() {
			return fov;
		}

		public void setFOV(double fov) {
			this.fov = fov;
		}
	}

	/** The fog colour, 0..1 per channel. */
	public static class ComputeFogColor extends ViewportEvent {
		private float red, green, blue;

		public ComputeFogColor(double partialTick, float red, float green, float blue) {
			super(partialTick);
			this.red = red;
			this.green = green;
			this.blue = blue;
		}

		public float getRed() {
			return red;
		}

		public void setRed(float red) {
			this.red = red;
		}

		public float getGreen() {
			return green;
		}

		public void setGreen(float green) {
			this.green = green;
		}

		public float getBlue() {
			return blue;
		}

		public void setBlue(float blue) {
			this.blue = blue;
		}
	}
}
