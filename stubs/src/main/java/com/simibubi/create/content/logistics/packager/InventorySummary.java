// Stand-in for the host (Create InventorySummary).
package com.simibubi.create.content.logistics.packager;

import com.simibubi.create.content.logistics.BigItemStack;

import java.util.List;

public class InventorySummary {
	public List<BigItemStack> getStacks() { return List.of(); }
}
