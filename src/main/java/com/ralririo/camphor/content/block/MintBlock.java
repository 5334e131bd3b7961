/*
 * Block that holds a mint block entity, sets that entity's issuer to whoever places it, and sets
 * up that player's currency data on the server. Its outline rises above a full cube and has a
 * raised row and a carved-out well. The outline is built once for north and turned a quarter turn
 * at a time for the other facings. The HIDDEN state records whether the face on the facing side
 * would not be drawn, and is recomputed when that neighbour changes.
 */
package com.ralririo.camphor.content.block;

import com.google.common.base.Suppliers;
import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.init.CBlockEntities;
import com.ralririo.camphor.init.CComponents;
import com.ralririo.camphor.util.CTickable;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_247;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

@SuppressWarnings("deprecation")
public class MintBlock extends AbstractHorizontalFacingAccessBlock<MintBlockEntity> {

	/**
	 * In pixels, the body is 19 tall, and a one-pixel row covers the first ten pixels of depth on
	 * top. Subtracting the well keeps only space outside it, and the result is simplified.
	 */
	private static final class_265 BASE_SHAPE = class_259.method_1082(class_259.method_1082(
			// main block
			method_9541(0, 0, 0, 16, 19, 16),
			// embossed upper well row
			method_9541(0, 19, 0, 16, 20, 10),
			class_247.field_1366),
			// carve out well
			method_9541(4, 3, 0, 12, 13, 12), class_247.field_16892).method_1097();
	private static final class_265 NORTH_SHAPE = BASE_SHAPE;
	private static final class_265 EAST_SHAPE = rotate(NORTH_SHAPE);
	private static final class_265 SOUTH_SHAPE = rotate(EAST_SHAPE);
	private static final class_265 WEST_SHAPE = rotate(SOUTH_SHAPE);

	// turns the shape a quarter turn around the vertical axis
	private static class_265 rotate(class_265 in) {
		// A one-element array lets the lambda replace the accumulated shape.
		class_265[] out = { class_259.method_1073() };
		in.method_1089((minX, minY, minZ, maxX, maxY, maxZ) -> {
			// Each box turns as (x, z) to (1-z, x). The top row, at z 0 to 0.625, becomes x 0.375
			// to 1, so the north front ends up on the east side.
			out[0] = class_259.method_1082(out[0], class_259.method_1081(
						1-maxZ, minY, minX,
						1-minZ, 	maxY, maxX), class_247.field_1366);
		});
		return out[0].method_1097();
	}

	public static final class_2753 FACING = class_2383.field_11177;
	public static final class_2746 HIDDEN = class_2746.method_11825("hidden");

	public MintBlock(class_4970.class_2251 settings) {
		// The entity type is looked up lazily and then cached.
		super(settings, Suppliers.memoize(() -> CBlockEntities.MINT));
		// New blocks start with HIDDEN false.
		method_9590(method_9564().method_11657(HIDDEN, false));
	}

	@Override
	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return switch (state.method_11654(FACING)) {
			case field_11043 -> NORTH_SHAPE;
			case field_11034 -> EAST_SHAPE;
			case field_11035 -> SOUTH_SHAPE;
			case field_11039 -> WEST_SHAPE;
			// The default covers any other direction constant.
			default -> BASE_SHAPE;
		};
	}

	@Override
	protected void onPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack,
			MintBlockEntity be) {
		be.setIssuer(placer.method_5667());
		// the placer's currency starts here, and reaches clients like any other change
		if (!world.field_9236 && CComponents.CURRENCY_DATA.get(world.method_8428()).initialize(placer.method_5667(), placer.method_5477().getString()) != null) {
			// The identity function leaves the freshly initialized data as it is; this runs only
			// when initialize returned non-null.
			Camphor.modifyCurrencyData(world, placer.method_5667(), d -> d);
		}
	}

	@Override
	protected class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {
		// This query gets a plain full cube instead of the carved outline.
		return class_259.method_1077();
	}

	@Override
	public MintBlockEntity createBlockEntity(class_2338 pos, class_2680 state) {
		return new MintBlockEntity(pos, state);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return createBlockEntity(pos, state);
	}

	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// The same ticker is handed out on both sides and for any type.
		return CTickable::tick;
	}

	@Override
	protected boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) {
		// Block events are passed to the mint entity at this position; without one, the event is
		// refused.
		return world.method_35230(pos, CBlockEntities.MINT).map(be -> be.method_11004(type, data)).orElse(false);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		super.method_9515(builder);
		// HIDDEN is added alongside the properties the superclass declares.
		builder.method_11667(HIDDEN);
	}

	@Override
	protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
		class_2680 s = super.method_9559(state, direction, neighborState, world, pos, neighborPos);
		// The isOf check skips states that super has already swapped to another block. Only a
		// change on the facing side can change whether that face is drawn.
		if (s.method_27852(this) && direction == state.method_11654(FACING)) {
			s = s.method_11657(HIDDEN, !method_9607(neighborState, world, pos, state.method_11654(FACING), neighborPos));
		}
		return s;
	}
}
