/*
 * Builds and calls each fabric.mod.json entrypoint under fabric-datagen or main, chosen by a
 * system property.
 */
package net.fabricmc.loader;

import java.io.InputStreamReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/** Stand-in for Fabric Loader: calls the entrypoints that fabric.mod.json lists. */
public class Main {
	public static void main(String[] args) throws Exception {
		ClassLoader loader = Main.class.getClassLoader();
		boolean datagen = Boolean.getBoolean("fabric-api.datagen");
		for (JsonElement name : new JsonParser().parse(new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(datagen ? "fabric-datagen" : "main")) {
			Object entrypoint = loader.loadClass(name.getAsString()).getConstructor().newInstance();
			if (datagen) {
				((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
			} else {
				((ModInitializer) entrypoint).onInitialize();
			}
		}
	}
}
