/*
 * A small 14x13 button that sends left and right mouse presses to separate callbacks, and draws a
 * background, a highlight and an optional icon from MintScreen.BG. It is set up through chained
 * setters that each return this. The icon and tooltip are suppliers that are read on every draw,
 * so they can change without rebuilding the button. The press action passed to the superclass does
 * nothing, because presses are handled in the overridden method_25402 and method_25306.
 */
package com.ralririo.camphor.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_5481;

@Environment(EnvType.CLIENT)
public class SmallButtonWidget extends class_4185 {

	/**
	 * Offset of a 10x11 icon within MintScreen.BG.
	 */
	@Environment(EnvType.CLIENT)
	public record UV(int u, int v) {}

	/**
	 * A supplier that yields null means no icon is drawn.
	 */
	private Supplier<UV> icon = () -> null;
	/**
	 * A null callback still consumes the click but runs nothing.
	 */
	private class_4185.class_4241 onLeftPress = null;
	private class_4185.class_4241 onRightPress = null;
	/**
	 * A null list from this supplier means drawTooltip draws nothing.
	 */
	private Supplier<List<class_2561>> tooltip = () -> null;
	/**
	 * Chooses which edge of the 14x14 slot the background leaves out: the left column when
	 * horizontal, the top row otherwise.
	 */
	private boolean horizontal = false;

	public SmallButtonWidget(int x, int y, String desc) {
		super(x, y, 14, 13, class_2561.method_43471(desc), b -> {}, Supplier::get);
	}

	public boolean method_25402(double mouseX, double mouseY, int button) {
		if (field_22763 && field_22764) {
			if (button == 0 || button == 1) {
				boolean clicked = method_25361(mouseX, mouseY);
				if (clicked) {
					method_25354(class_310.method_1551().method_1483());
					// Here button is 0 or 1, so 0 picks the left callback and 1 picks the right
					// one.
					class_4185.class_4241 action = button == 0 ? onLeftPress : onRightPress;
					if (action != null) action.onPress(this);
					// Returns true even when no callback is set, so the click is still consumed.
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Only the left callback runs on this path.
	 */
	@Override
	public void method_25306() {
		if (onLeftPress != null) onLeftPress.onPress(this);
	}

	/**
	 * Callers must invoke this themselves. Each entry is wrapped to 192 pixels and the results are
	 * joined, so two entries that wrap to two lines each give four lines.
	 */
	public void drawTooltip(class_332 ctx, int mX, int mY) {
		var text = tooltip.get();
		if (text != null) {
			var mc = class_310.method_1551();
			var ot = new ArrayList<class_5481>();
			for (var t : text) {
				ot.addAll(mc.field_1772.method_1728(t, 192));
			}
			ctx.method_51447(mc.field_1772, ot, mX, mY);
		}
	}

	public SmallButtonWidget icon(UV icon) {
		this.icon = () -> icon;
		return this;
	}

	public SmallButtonWidget icon(Supplier<UV> icon) {
		this.icon = icon;
		return this;
	}

	public SmallButtonWidget horizontal() {
		this.horizontal = true;
		return this;
	}

	public SmallButtonWidget vertical() {
		this.horizontal = false;
		return this;
	}

	/**
	 * Sets the same action for both buttons. A later onLeftPress or onRightPress can replace
	 * either one.
	 */
	public SmallButtonWidget onPress(class_4185.class_4241 action) {
		this.onLeftPress(action);
		this.onRightPress(action);
		return this;
	}

	/**
	 * The Runnable overloads ignore the button argument.
	 */
	public SmallButtonWidget onPress(Runnable action) {
		return this.onPress(b -> action.run());
	}

	public SmallButtonWidget onLeftPress(class_4185.class_4241 action) {
		this.onLeftPress = action;
		return this;
	}

	public SmallButtonWidget onLeftPress(Runnable action) {
		return this.onLeftPress(b -> action.run());
	}

	public SmallButtonWidget onRightPress(class_4185.class_4241 action) {
		this.onRightPress = action;
		return this;
	}

	public SmallButtonWidget onRightPress(Runnable action) {
		return this.onRightPress(b -> action.run());
	}

	public SmallButtonWidget tooltip(Supplier<List<class_2561>> tooltip) {
		this.tooltip = tooltip;
		return this;
	}

	/**
	 * When false, clicks are ignored, the highlight is skipped and the background is taken from
	 * column 0.
	 */
	public SmallButtonWidget active(boolean active) {
		this.field_22763 = active;
		return this;
	}

	@Override
	protected void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
		// Applies the alpha from field_22765 to every draw below.
		RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, this.field_22765);
		int u = getTextureU() * 14;
		// Horizontal starts at x+1 and u+1 and draws 13x14. Vertical starts at y+1 and v 243 and
		// draws 14x13. With an active button, horizontal reads from u 15, v 242.
		ctx.method_25302(MintScreen.BG, method_46426()+(horizontal ? 1 : 0), method_46427()+(horizontal ? 0 : 1), u+(horizontal ? 1 : 0), 242+(horizontal ? 0 : 1), horizontal ? 13 : 14, horizontal ? 14 : 13);
		// The highlight covers the full 14x14 area from u 28, and is drawn only when the button is
		// active and method_25370 or method_49606 holds.
		if (field_22763 && (method_25370() || method_49606())) {
			ctx.method_25302(MintScreen.BG, method_46426(), method_46427(), 28, 242, 14, 14);
		}
		UV icon = this.icon.get();
		if (icon != null) {
			// Blending is switched on only around the icon draw.
			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
			ctx.method_25302(MintScreen.BG, method_46426()+2, method_46427()+2, icon.u, icon.v, 10, 11);
			RenderSystem.disableBlend();
		}
	}

	/**
	 * Texture column: 0 when inactive and 1 when active, which becomes u 0 or 14.
	 */
	private int getTextureU() {
		return this.field_22763 ? 1 : 0;
	}
}
