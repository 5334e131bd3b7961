/*
 * Client-only screen for a MintScreenHandler where a user with edit rights sets a currency's name
 * and coins per tier, toggles coin types, picks an access mode and flips cells of an emblem grid
 * by clicking or dragging. Name, coins-per-tier and emblem edits are sent straight to the server
 * as C2S packets. Toggles and modes go through method_2900, with ids laid out as in the coin and
 * mode buttons. applySync fills the text fields, emblem and minted baselines from an
 * S2CMintScreenSync plus the client's CurrencyData. Each frame re-reads handler state, and
 * canEdit() gates the edit paths.
 */
package com.ralririo.camphor.client.screen;

import com.google.common.primitives.Ints;
import com.mojang.blaze3d.systems.RenderSystem;
import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.client.CamphorClient;
import com.ralririo.camphor.client.render.EmblemRenderer;
import com.ralririo.camphor.content.inventory.MintScreenHandler;
import com.ralririo.camphor.data.AccessMode;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.data.CurrencyData;
import com.ralririo.camphor.data.Emblem;
import com.ralririo.camphor.data.network.C2SSetCurrencyCoinsPerTier;
import com.ralririo.camphor.data.network.C2SSetCurrencyEmblem;
import com.ralririo.camphor.data.network.C2SSetCurrencyName;
import com.ralririo.camphor.data.network.S2CMintScreenSync;

import java.text.NumberFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1074;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_364;
import net.minecraft.class_465;
import net.minecraft.class_7919;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector2i;

@Environment(EnvType.CLIENT)
public class MintScreen extends class_465<MintScreenHandler> {

	public static final class_2960 BG = Camphor.id("textures/gui/container/mint.png");
	public static final class_2960 COIN = Camphor.id("textures/item/gold_coin.png");

	/**
	 * This stays empty until the first applySync. While it is empty, a non-editor sees
	 * CurrencyData.DEFAULT's emblem.
	 */
	private Optional<UUID> issuer = Optional.empty();
	private class_342 name;
	private class_342 coinsPerTier;

	/**
	 * This is the local working copy of the emblem. While it is null, emblem drawing and clicking
	 * are skipped.
	 */
	private @Nullable Emblem emblem = null;

	/**
	 * Holds the minted count per coin ordinal from the last sync. The shown total adds the
	 * handler's getRelativeMinted on top of it.
	 */
	private final long[] baseMinted = new long[CoinType.COUNT];

	/**
	 * Set while the background is drawn if the pointer is over a minted label, and cleared at the
	 * start of each render.
	 */
	private List<class_2561> frameTooltip = null;

	/**
	 * Grouping makes the tooltip show the full minted count with separators, next to the
	 * abbreviated label from stringify.
	 */
	private final NumberFormat nf = NumberFormat.getIntegerInstance();

	public MintScreen(MintScreenHandler handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
		nf.setGroupingUsed(true);
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		for (AccessMode am : AccessMode.values()) {
			method_37063(new SmallButtonWidget(field_2776+57, field_2800+17+am.ordinal()*13, "camphor.access."+am.method_15434()+".name")
				.icon(() -> new SmallButtonWidget.UV(176+(am.ordinal()*10), field_2797.getMode() == am ? 0 : 11))
				.tooltip(() -> CamphorClient.accessTooltip(am, field_2797, "mint"))
				.onPress(() -> {
					field_22787.field_1761.method_2900(field_2797.field_7763, CoinType.COUNT+am.ordinal());
				})
				.active(field_2797.canEdit()));
		}
		for (CoinType ct : CoinType.BY_ORDINAL) {
			String n = ct.method_15434();
			method_37063(new SmallButtonWidget(field_2776+81 + (ct.ordinal() * 18), field_2800+36, "camphor.toggle."+n)
				.icon(() -> new SmallButtonWidget.UV(176+(field_2797.isCoinEnabled(ct) ? 10 : 0), 30))
				.onPress(() -> {
					field_22787.field_1761.method_2900(field_2797.field_7763, ct.ordinal());
				})
				.active(field_2797.canEdit())
				.tooltip(() -> List.of(
						class_2561.method_43471("camphor.toggle."+ct.method_15434()),
						class_2561.method_43471("camphor.toggle.desc")
								.method_27695(class_124.field_1080, class_124.field_1056)
								)));
		}

		// The name field's width of field_2792-46 leaves room for the 32-wide coinsPerTier field
		// placed at field_2792-38.
		name = method_37063(new class_342(field_22793, field_2776+7, field_2800+4, field_2792-32-6-8, 12, name, class_2561.method_43471("camphor.coin_name")));
		name.field_22763 = field_2797.canEdit();
		name.field_22764 = field_2797.canEdit();

		coinsPerTier = method_37063(new class_342(field_22793, field_2776+field_2792-32-6, field_2800+4, 32, 12, coinsPerTier, class_2561.method_43471("camphor.coins_per_tier")));
		coinsPerTier.field_22763 = field_2797.canEdit();
		coinsPerTier.field_22764 = field_2797.canEdit();

		// Sets the coinsPerTier warning tooltip, and the zero delay below makes it show
		// immediately.
		coinsPerTier.method_47400(class_7919.method_47407(class_2561.method_43471("camphor.coins_per_tier.warning")
				.method_27695(class_124.field_1054, class_124.field_1056)));
		// don't delay my warnings!!
		coinsPerTier.method_47402(Duration.ZERO);

		setChangeListeners();
	}

	private void setChangeListeners() {
		// Each text change is sent to the server, but only while canEdit() holds.
		name.method_1863(str -> {
			if (field_2797.canEdit()) {
				ClientPlayNetworking.send(new C2SSetCurrencyName(str));
			}
		});
		coinsPerTier.method_1863(str -> {
			if (field_2797.canEdit()) {
				Integer i = Ints.tryParse(str);
				// Only 2 to 999 is sent. "12" sends 12 and restores white text. "1", "1000" or
				// "abc" (tryParse gives null) turns the text red (0xFFff5555) and sends nothing.
				if (i != null && i >= 2 && i <= 999) {
					ClientPlayNetworking.send(new C2SSetCurrencyCoinsPerTier(i));
					coinsPerTier.method_1868(0xFFffffff);
				} else {
					coinsPerTier.method_1868(0xFFff5555);
				}
			}
		});
	}

	@Override
	public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
		frameTooltip = null;
		for (class_364 el : method_25396()) {
			if (el instanceof class_339 ccw) {
				ccw.field_22763 = field_2797.canEdit();
				if (el instanceof class_342 tfw) {
					tfw.field_22764 = field_2797.canEdit();
				}
			}
		}
		super.method_25394(ctx, mouseX, mouseY, delta);
		for (class_364 el : method_25396()) {
			if (el instanceof SmallButtonWidget sbw && sbw.method_49606()) {
				sbw.drawTooltip(ctx, mouseX, mouseY);
			}
		}
		// A minted-label tooltip takes the place of the slot tooltip for this frame.
		if (frameTooltip != null) {
			ctx.method_51434(field_22793, frameTooltip, mouseX, mouseY);
		} else if (field_2787 != null && field_2787.method_51306()) {
			method_2380(ctx, mouseX, mouseY);
		}
	}

	@Override
	protected void method_2389(class_332 ctx, float delta, int mouseX, int mouseY) {
		ctx.method_25302(BG, field_2776, field_2800, 0, 0, field_2792, field_2779);

		for (class_1735 s : field_2797.field_7761) {
			// Slots backed by a class_1661 are skipped. Every other slot shows the coin for
			// index%CoinType.COUNT; if COUNT were 4, slot index 5 would show the coin at ordinal
			// 1.
			if (s.field_7871 instanceof class_1661) continue;
			CoinType ct = CoinType.BY_ORDINAL.get(s.method_34266()%CoinType.COUNT);
			ctx.method_25290(Camphor.id("textures/item/"+ct.method_15434()+"_coin.png"), field_2776+s.field_7873, field_2800+s.field_7872, 0, 0, 16, 16, 16, 16);

			double guiScale = field_22787.method_22683().method_4495();
			// The minted label is drawn only when method_4495() is above 1.
			if (guiScale > 1) {
				long minted = baseMinted[ct.ordinal()]+field_2797.getRelativeMinted(ct);
				String str = stringify(minted);
				int w = field_22793.method_1727(str);
				ctx.method_51448().method_22903();
				// Moves the origin to the slot's horizontal middle, 22 units above it.
				ctx.method_51448().method_46416(field_2776+s.field_7873+8, field_2800+s.field_7872-22, 0);
				int incr = FabricLoader.getInstance().isModLoaded("qdaa") ? 2 : 1;
				// two thirds of the gui scale, snapped down to a step of 1/incr
				double tgtGuiScale = Math.floor(guiScale*(2/3d)*incr)/incr;
				// With guiScale 3 and incr 1, the target is 2 and the scale is 2/3. With guiScale
				// 4 the target is 2 (scale 0.5), but with incr 2 it becomes 2.5 (scale 0.625).
				float scale = (float)(tgtGuiScale/guiScale);
				ctx.method_51448().method_22905(scale, scale, 1);
				// Drawing at x = -w/2 in the scaled space centres the string on the slot.
				ctx.method_51433(field_22793, str, -w/2, 0, 0x3f3f3f, false);
				// The hover area is 16 wide and (int)(8*scale) tall; at scale 2/3 that is 5.
				if (method_2378(s.field_7873, s.field_7872-22, 16, (int)(8*scale), mouseX, mouseY)) {
					frameTooltip = List.of(class_2561.method_43469("tip.camphor.minted."+ct.method_15434(), nf.format(minted)));
				}
				ctx.method_51448().method_22909();
			}
		}
	}

	@Override
	protected void method_2388(class_332 ctx, int mouseX, int mouseY) {
		// The text fields are hidden from non-editors, so the name is drawn as plain text. Their
		// emblem is also re-read from client currency data on every frame, while editors keep
		// their local copy.
		if (!field_2797.canEdit()) {
			ctx.method_51433(field_22793, name.method_1882(), field_25267, field_25268, 0x3f3f3f, false);
			emblem = issuer.map(CamphorClient::getCurrencyData).orElse(CurrencyData.DEFAULT).emblem();
		}
		ctx.method_51439(field_22793, field_29347, field_25269, field_25270, 0x3f3f3f, false);
		RenderSystem.disableDepthTest();
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Slots whose method_51306() is false are covered by the 16×16 patch at v 226 of BG.
		for (class_1735 s : field_2797.field_7761) {
			if (!s.method_51306()) {
				ctx.method_25302(BG, s.field_7873, s.field_7872, 0, 226, 16, 16);
			}
		}
		// The gold coin is drawn 64×64 behind the emblem.
		ctx.method_25290(COIN, 2, 12, 0, 0, 64, 64, 64, 64);
		if (emblem != null) {
			// Outside the emblem grid, the pointer gets the lighter 0x44 alpha and a half-alpha
			// frame.
			boolean outsideGrid = getClickedEmblemPixel(mouseX, mouseY) == null;
			// Non-editors keep a gray of 0. Editors get 0x8b8b8b at alpha 0x88 over the grid and
			// 0x44 elsewhere, and this value also fills the square from 8,19 to 56,67.
			int gray = 0x000000;
			if (field_2797.canEdit()) {
				gray = 0x8b8b8b | (outsideGrid ? 0x44_000000 : 0x88_000000);
				ctx.method_25294(8, 19, 56, 67, gray);
				// The 8×8 status icon at 47,58 uses u 24 when isEmblemBad() holds and u 16
				// otherwise.
				ctx.method_25302(BG, 47, 58, 16+(field_2797.isEmblemBad() ? 8 : 0), 226, 8, 8);
			}
			int bx = 22;
			int by = 32;
			CoinType gold = CoinType.GOLD;
			// The emblem is drawn at 4 units per cell with the gold coin's colours, matching the
			// COIN texture drawn under it.
			EmblemRenderer.draw(ctx, emblem, gold.emblemLolight(), gold.emblemHilight(), bx, by, gray, 4);
			if (field_2797.canEdit()) {
				RenderSystem.enableBlend();
				RenderSystem.defaultBlendFunc();
				RenderSystem.setShaderColor(1, 1, 1, outsideGrid ? 0.5f : 1);
				// The 21×21 frame starts one unit outside the grid and is drawn at half alpha when
				// the pointer is off the grid.
				ctx.method_25302(BG, bx-1, by-1, 0, 205, 21, 21);
				RenderSystem.setShaderColor(1, 1, 1, 1);

				if (method_2378(47, 58, 8, 8, mouseX, mouseY)) {
					// The translated tip is split on newlines into separate lines. The mouse
					// position has field_2776 and field_2800 subtracted to match the other
					// coordinates in this pass, which omit them.
					ctx.method_51434(field_22793, Arrays.stream(class_1074.method_4662("tip.camphor."+(field_2797.isEmblemBad() ? "bad_emblem" : "edit")).split("\n"))
							.map(class_2561::method_43470)
							.toList(), mouseX-field_2776, mouseY-field_2800);
				}
			}
		}
	}

	/**
	 * Maps a pointer inside the 20×20 area at 22,32 to a cell by dividing the offset by 4; for
	 * example, an offset of 9,14 gives cell 2,3.
	 */
	private @Nullable Vector2i getClickedEmblemPixel(double mouseX, double mouseY) {
		if (method_2378(22, 32, 20, 20, mouseX, mouseY)) {
			return new Vector2i((int)((mouseX-field_2776-22)/4), (int)((mouseY-field_2800-32)/4));
		}
		return null;
	}

	/**
	 * The value the first clicked cell took; a drag flips only cells that differ from it, so one
	 * stroke paints a single value and never toggles cells back. Null when the press was not on
	 * the emblem, so that drag paints nothing.
	 */
	private @Nullable Boolean dragStartState;

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		if (field_2797.canEdit()) {
			if (button == 0) {
				// Each left press clears the previous stroke, so a press that lands off the emblem
				// leaves any drag unable to paint.
				dragStartState = null;
				Vector2i vec = getClickedEmblemPixel(mouseX, mouseY);
				if (vec != null && emblem != null) {
					method_25395(null);
					emblem = emblem.flip(vec.x, vec.y);
					dragStartState = emblem.get(vec.x, vec.y);
					ClientPlayNetworking.send(new C2SSetCurrencyEmblem(emblem));
					// Returning true here keeps super from also handling this press as a slot
					// click.
					return true;
				}
			}
		}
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

	@Override
	public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		if (field_2797.canEdit()) {
			if (button == 0) {
				// The previous pointer position is the current one minus the drag delta.
				double oldX = mouseX-deltaX;
				double oldY = mouseY-deltaY;
				HashSet<Vector2i> affected = new HashSet<>();
				// Samples 21 points from the old to the new position, so a fast drag does not skip
				// cells. The set keeps a cell crossed several times from flipping more than once.
				for (int i = 0; i <= 20; i++) {
					double fraction = i/20d;
					Vector2i vec = getClickedEmblemPixel(class_3532.method_16436(fraction, oldX, mouseX), class_3532.method_16436(fraction, oldY, mouseY));
					if (vec != null && dragStartState != null && emblem.get(vec.x, vec.y) != dragStartState) {
						affected.add(vec);
					}
				}
				if (!affected.isEmpty()) {
					for (Vector2i vec : affected) {
						emblem = emblem.flip(vec.x, vec.y);
					}
					// Sends one packet per drag event, and only if a cell changed.
					ClientPlayNetworking.send(new C2SSetCurrencyEmblem(emblem));
				}
			}
		}
		return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (method_25399() instanceof class_342 tfw) {
			// escape
			if (keyCode == 256) {
				tfw.method_25365(false);
				return true;
			}
			// Keys that match field_1822 or any binding in field_1852 are handed to the focused
			// field and return its result, so super never sees them.
			if (field_22787.field_1690.field_1822.method_1417(keyCode, scanCode)) {
				return tfw.method_25404(keyCode, scanCode, modifiers);
			}
			for (class_304 kb : field_22787.field_1690.field_1852) {
				if (kb.method_1417(keyCode, scanCode)) {
					return tfw.method_25404(keyCode, scanCode, modifiers);
				}
			}
		}
		return super.method_25404(keyCode, scanCode, modifiers);
	}

	public void applySync(S2CMintScreenSync pkt) {
		issuer = Optional.of(pkt.issuer());
		CurrencyData data = CamphorClient.getCurrencyData(pkt.issuer());
		// The listeners are detached while the text is set, so filling the fields from sync data
		// does not send it back; they are then re-attached.
		name.method_1863(null);
		coinsPerTier.method_1863(null);
		name.method_1852(data.name().getString());
		coinsPerTier.method_1852(Integer.toString(data.coinsPerTier()));
		setChangeListeners();
		emblem = data.emblem();
		// Copies at most the shorter length. Extra entries are ignored, and missing ones keep
		// their old values.
		for (int i = 0; i < Math.min(pkt.minted().size(), baseMinted.length); i++) {
			baseMinted[i] = pkt.minted().get(i);
		}
	}

	/**
	 * The first division happens above 1000 and each later one above 100, with one truncated
	 * decimal digit. For example, 1500 gives "1.5K", 1000 stays "1000", and 150000 becomes 150 K
	 * and then "0.1M".
	 */
	public String stringify(long l) {
		String prefixes = "KMGTPE";
		int pfx = -1;
		long rem = 0;
		while (l > (pfx == -1 ? 1_000L : 100L)) {
			rem = l%1_000L;
			l /= 1_000L;
			pfx++;
		}
		String dec = "";
		if (pfx >= 0) {
			dec = "."+Long.toString(rem/100L);
		}
		return Long.toString(l) + dec + (pfx == -1 ? "" : prefixes.charAt(pfx));
	}

}
