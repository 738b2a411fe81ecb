// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client;

/** A named key binding: held down or not, with the presses not yet handled counted as clicks. The caller sets its state. */
public class KeyMapping {
	private final String name;
	private boolean down;
	private int clickCount;

	public KeyMapping(String name) {
		this.name = name;
	}

	/** isDown */
	public boolean m_90857_() {
		return down;
	}

	public void setDown(boolean down) {
		this.down = down;
	}

	/** A press: counted until the game handles it. */
	public void click() {
		clickCount++;
	}

	/** Takes one press not yet handled; false if there is none. */
	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	@Override
	public String toString() {
		return name;
	}
}
