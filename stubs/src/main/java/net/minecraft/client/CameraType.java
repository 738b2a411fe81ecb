// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client;

/** Where the camera is: in the player's eyes, behind it or in front of it. */
public enum CameraType {
	FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT
}
