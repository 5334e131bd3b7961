// Stand-in for the host (Create BigItemStack).
package com.simibubi.create.content.logistics;

import net.minecraft.class_1799;

public class BigItemStack {
	public class_1799 stack;
	public int count;
}
