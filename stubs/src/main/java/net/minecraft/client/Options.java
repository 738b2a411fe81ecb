// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client;

/** The game options: key bindings, field of view and camera type. */
public class Options {
	/** keyUp, keyLeft, keyDown, keyRight, keyJump, keyShift, keySprint */
	public final KeyMapping f_92085_ = new KeyMapping("key.forward"), f_92086_ = new KeyMapping("key.left"), f_92087_ = new KeyMapping("key.back"),
			f_92088_ = new KeyMapping("key.right"), f_92089_ = new KeyMapping("key.jump"), f_92090_ = new KeyMapping("key.sneak"),
			f_92091_ = new KeyMapping("key.sprint");
	/** keyUse */
	public final KeyMapping f_92095_ = new KeyMapping("key.use");
	/** keyAttack */
	public final KeyMapping f_92096_ = new KeyMapping("key.attack");
	/** Field of view in degrees. */
	public double fov = 70;
	private CameraType cameraType = CameraType.FIRST_PERSON;

	/** getCameraType */
	public CameraType m_92176_() {
		return cameraType;
	}

	public void setCameraType(CameraType cameraType) {
		this.cameraType = cameraType;
	}
}
