/*
 * Registers a Fabric data generator entrypoint whose callback does nothing, so a datagen run adds
 * no data from this class.
 */
package com.obmevio.noxpdeduction;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class ExampleModDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// This implementation is left purposefully empty.
	}
}
