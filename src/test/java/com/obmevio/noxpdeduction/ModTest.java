/*
 * Drives the mod through the loader stub and calls its mixin handlers by reflection against stub
 * game classes. Two tests run Main.main, once for the main entrypoints and once for the datagen
 * ones. The enchanting test calls the HEAD and TAIL handlers around a manual level deduction. The
 * grindstone test checks that the mixin's signatures exist on class_3803.
 */
package com.obmevio.noxpdeduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Arrays;

import com.obmevio.noxpdeduction.mixin.GrindstoneXPCanceller;
import com.obmevio.noxpdeduction.mixin.XPDeductionCanceller;

import net.fabricmc.loader.Main;
import net.minecraft.class_3803;

import org.junit.Test;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The jobs, through the loader stand-in and the mixin handlers. */
public class ModTest {
	@Test
	public void startLogsHello() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The expected log line goes to System.err, so it is sent into a buffer; the finally block
		// restores the stream even if main throws.
		System.setErr(new PrintStream(out, true));
		try {
			Main.main(null);
		} finally {
			System.setErr(err);
		}
		assertTrue(out.toString().contains("INFO noexperiencededuction - Hello Fabric world!"));
	}

	@Test
	public void dataGenerationRun() throws Exception {
		System.setProperty("fabric-api.datagen", "true");
		try {
			Main.main(null);
		} finally {
			System.clearProperty("fabric-api.datagen");
		}
	}

	@Test
	public void enchantingCostsNoLevels() throws Exception {
		XPDeductionCanceller player = new XPDeductionCanceller();
		CallbackInfo info = new CallbackInfo("applyEnchantmentCosts", false);
		// This mimics the real method. HEAD sees 30 levels, the body takes 3 to leave 27, and TAIL
		// must bring the count back to 30.
		player.field_7520 = 30;
		handler(XPDeductionCanceller.class, "applyEnchantmentCosts", "HEAD").invoke(player, null, 3, info);
		player.field_7520 -= 3;
		handler(XPDeductionCanceller.class, "applyEnchantmentCosts", "TAIL").invoke(player, null, 3, info);
		assertEquals(30, player.field_7520);
	}

	@Test
	public void grindstoneMixinApplies() throws Exception {
		for (Method shadow : GrindstoneXPCanceller.class.getDeclaredMethods()) {
			if (shadow.isAnnotationPresent(Shadow.class)) {
				// getDeclaredMethod throws unless the target declares a method with the same name
				// and parameters, so a missing shadow fails the test.
				assertEquals(shadow.getReturnType(), class_3803.class.getDeclaredMethod(shadow.getName(), shadow.getParameterTypes()).getReturnType());
			}
		}
		Class<?>[] types = handler(GrindstoneXPCanceller.class, "onClosed", "HEAD").getParameterTypes();
		// This drops the trailing CallbackInfo parameter to get the target's own signature;
		// getMethod throws if no public method matches.
		class_3803.class.getMethod("onClosed", Arrays.copyOf(types, types.length - 1));
	}

	private static Method handler(Class<?> mixin, String target, String at) {
		for (Method method : mixin.getDeclaredMethods()) {
			Inject inject = method.getAnnotation(Inject.class);
			// Only the first target and the first injection point are compared, and null comes
			// back when nothing matches.
			if (inject != null && inject.method()[0].equals(target) && inject.at()[0].value().equals(at)) {
				method.setAccessible(true);
				return method;
			}
		}
		return null;
	}
}
