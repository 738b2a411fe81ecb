// Stand-in for LWJGL's GLFW binding (as Minecraft 1.20.1 uses it) that keeps only what the brains mod calls:
// there is no window or input device, so the mouse buttons are in the state the host last set.
package org.lwjgl.glfw;

public class GLFW {
	public static final int GLFW_RELEASE = 0;
	public static final int GLFW_PRESS = 1;
	public static final int GLFW_MOUSE_BUTTON_LEFT = 0;

	private static final boolean[] MOUSE_BUTTONS = new boolean[8];

	/** The host's mouse: a button goes down or up. */
	public static void setMouseButton(int button, boolean down) {
		MOUSE_BUTTONS[button] = down;
	}

	public static int glfwGetMouseButton(long window, int button) {
		return MOUSE_BUTTONS[button] ? GLFW_PRESS : GLFW_RELEASE;
	}
}
