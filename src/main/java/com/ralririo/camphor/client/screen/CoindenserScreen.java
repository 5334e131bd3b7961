/*
 * Client-only container screen for a CoindenserScreenHandler that draws one background texture and
 * adds two groups of small buttons: a vertical column with one button per AccessMode and a
 * horizontal row with one button per CoinType. Every button press goes to method_2900 with the
 * handler's field_7763 and an integer id. Coin buttons use the coin's ordinal as the id, and
 * access buttons use CoinType.COUNT plus the mode's ordinal, so the two groups share one id space
 * without overlap. Button icons are given as suppliers that read handler state, and each render
 * re-applies canEdit() to every widget.
 */
package com.ralririo.camphor.client.screen;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.client.CamphorClient;
import com.ralririo.camphor.content.inventory.CoindenserScreenHandler;
import com.ralririo.camphor.data.AccessMode;
import com.ralririo.camphor.data.CoinType;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class CoindenserScreen extends class_465<CoindenserScreenHandler> {

	public static final class_2960 BG = Camphor.id("textures/gui/container/coindenser.png");

	public CoindenserScreen(CoindenserScreenHandler handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		for (AccessMode am : AccessMode.values()) {
			// Mode buttons are spaced 13 units apart, so the mode at ordinal 2 sits at
			// field_2800+43. The icon's u moves 10 per mode, and its v is 0 for the selected mode
			// and 11 otherwise.
			method_37063(new SmallButtonWidget(field_2776+7, field_2800+17+am.ordinal()*13, "camphor.access."+am.method_15434()+".name")
				.icon(() -> new SmallButtonWidget.UV(176+(am.ordinal()*10), field_2797.getMode() == am ? 0 : 11))
				.tooltip(() -> CamphorClient.accessTooltip(am, field_2797, "coindenser"))
				.onPress(() -> {
					// Ids below CoinType.COUNT belong to the coin buttons, so with a COUNT of N,
					// mode ordinal 1 sends N+1.
					field_22787.field_1761.method_2900(field_2797.field_7763, CoinType.COUNT+am.ordinal());
				})
				.active(field_2797.canEdit()));
		}
		for (CoinType ct : CoinType.BY_ORDINAL) {
			String n = ct.method_15434();
			// Coin buttons form a row that starts 64 units from field_2776, with each ordinal 13
			// units further right.
			method_37063(new SmallButtonWidget(field_2776+64 + (ct.ordinal() * 13), field_2800+60, "camphor.toggle."+n)
				.horizontal()
				.icon(() -> new SmallButtonWidget.UV(176+(ct.ordinal()*10), 40+(field_2797.getTargetCoin() == ct ? 0 : 10)))
				.onPress(() -> {
					field_22787.field_1761.method_2900(field_2797.field_7763, ct.ordinal());
				})
				.active(field_2797.canEdit())
			);
		}
	}

	@Override
	public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
		// Reading canEdit() on every frame lets a permission change after method_25426 reach the
		// widgets. method_25426 only passes .active(...) once.
		for (class_364 el : method_25396()) {
			if (el instanceof class_339 ccw) {
				ccw.field_22763 = field_2797.canEdit();
				if (el instanceof class_342 tfw) {
					tfw.field_22764 = field_2797.canEdit();
				}
			}
		}
		super.method_25394(ctx, mouseX, mouseY, delta);
		// SmallButtonWidget tooltips are drawn after super.method_25394, so they are painted over
		// everything the super call drew.
		for (class_364 el : method_25396()) {
			if (el instanceof SmallButtonWidget sbw && sbw.method_49606()) {
				sbw.drawTooltip(ctx, mouseX, mouseY);
			}
		}
		if (field_2787 != null && field_2787.method_51306()) {
			method_2380(ctx, mouseX, mouseY);
		}
	}

	@Override
	protected void method_2389(class_332 ctx, float delta, int mouseX, int mouseY) {
		ctx.method_25302(BG, field_2776, field_2800, 0, 0, field_2792, field_2779);
	}

	@Override
	protected void method_2388(class_332 ctx, int mouseX, int mouseY) {
		super.method_2388(ctx, mouseX, mouseY);
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		// A press on a 16×16 slot whose method_7682() holds passes null to method_25395 before
		// normal handling. The loop stops at the first such slot.
		for (int i = 0; i < field_2797.field_7761.size(); i++) {
			class_1735 slot = field_2797.field_7761.get(i);
			if (method_2378(slot.field_7873, slot.field_7872, 16, 16, mouseX, mouseY)) {
				if (slot.method_7682()) {
					method_25395(null);
					break;
				}
			}
		}
		return super.method_25402(mouseX, mouseY, button);
	}
}
