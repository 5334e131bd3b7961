// Stand-in for the host (Minecraft 1.21.1 BlockItem): places its block as a player would.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1793 settings) { super(settings); this.block = block; block.item = this; }

	public class_1269 method_7712(class_1750 ctx) {
		class_2680 state = block.method_9605(ctx);
		ctx.world.method_8501(ctx.pos, state);
		class_2586 be = ctx.world.method_8321(ctx.pos);
		if (be != null) be.method_58683(ctx.stack);
		block.method_9567(ctx.world, ctx.pos, state, ctx.player, ctx.stack);
		ctx.stack.method_7939(ctx.stack.method_7947()-1);
		return class_1269.field_5812;
	}
}
