package net.minecraft;

/** Stand-in for Minecraft's grindstone screen handler. */
public class class_3803 {
	protected class_1799 method_16693(class_1799 stack, int slot, int experience) {
		return stack;
	}

	/**
	 * Empty here; Minecraft's grindstone returns its input items to the player.
	 */
	public void onClosed(class_1657 player) {
	}
}
