// Stand-in for the host (Minecraft 1.21.1 AbstractBlock): the overridable block behaviour, with vanilla defaults.
package net.minecraft;

public abstract class class_4970 {
	final class_2251 settings;

	protected class_4970(class_2251 settings) { this.settings = settings; }

	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }
	protected class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) { return method_9530(state, world, pos, null); }
	/**
	 * This ignores the player and tool, where the host scales by mining speed, divides by 100 when
	 * the block can't be harvested and gives 0 for hardness -1.
	 */
	protected float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) { return 1/settings.hardness/30; }
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5814; }
	protected boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) { return false; }
	protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) { return state; }

	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		if (state.method_26204() instanceof class_2343 && !state.method_27852(newState.method_26204())) world.method_8544(pos);
	}

	public static class class_2251 {
		/**
		 * The host's settings start at hardness 0, not 1.
		 */
		float hardness = 1;
		boolean opaque = true;

		public static class_2251 method_9637() { return new class_2251(); }
		/**
		 * The host's strength also sets blast resistance, which this stub ignores.
		 */
		public class_2251 method_9632(float strength) { hardness = strength; return this; }
		public class_2251 method_22488() { opaque = false; return this; }
	}
}
