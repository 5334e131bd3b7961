/*
 * Acts as both the class_1100 and the class_1087 for a model whose geometry is produced in code:
 * method_4753 returns this, so no separate object is created when it is baked. The Fabric renderer
 * calls emitBlockQuads and emitItemQuads because isVanillaAdapter is false, and method_4707 offers
 * no quads. Sprite, transform and flag getters are read from whatever base() returns, so a
 * subclass supplies base() plus the two emit methods.
 */
package com.ralririo.camphor.client.model;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1100;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_7775;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public abstract class AbstractDynamicModel implements class_1100, class_1087 { 

	/**
	 * Called afresh by every delegating getter below rather than cached here, so a null result
	 * makes those getters throw.
	 */
	protected abstract class_1087 base();

	@Override
	public class_806 method_4710() {
		return class_806.field_4292;
	}

	@Override
	public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 side, class_5819 random) {
		// Empty because all drawing goes through the emit methods.
		return List.of();
	}

	@Override
	public boolean method_4713() {
		return true;
	}

	@Override
	public class_1087 method_4753(class_7775 loader, Function<class_4730, class_1058> textureGetter, class_3665 rotationContainer) {
		return this;
	}

	@Override
	public Collection<class_2960> method_4755() {
		return List.of();
	}


	@Override
	public boolean isVanillaAdapter() {
		// False tells the Fabric renderer to use emitBlockQuads/emitItemQuads instead of
		// method_4707.
		return false;
	}

	@Override
	public void method_45785(Function<class_2960, class_1100> modelLoader) {}

	@Override
	public class_1058 method_4711() {
		// These getters follow the base model as it resolves at call time.
		return base().method_4711();
	}

	@Override
	public class_809 method_4709() {
		return base().method_4709();
	}

	@Override
	public boolean method_4712() {
		return base().method_4712();
	}

	@Override
	public boolean method_24304() {
		return base().method_24304();
	}

	@Override
	public boolean method_4708() {
		return base().method_4708();
	}

	@Override
	public abstract void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context);

	@Override
	public abstract void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context);

}
