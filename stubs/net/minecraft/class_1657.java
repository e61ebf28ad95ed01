/*
 * Levels may go negative here; Minecraft's player clamps them at zero.
 */
package net.minecraft;

/** Stand-in for Minecraft's player. */
public class class_1657 {
	public int field_7520;

	public void applyEnchantmentCosts(class_1799 enchantedItem, int experienceLevels) {
		this.field_7520 -= experienceLevels;
	}
}
