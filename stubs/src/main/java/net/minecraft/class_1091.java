// Stand-in for the host (Minecraft 1.21.1 ModelIdentifier): a model id with its variant.
package net.minecraft;

public record class_1091(class_2960 comp_2875, String variant) {
	public static class_1091 method_61078(class_2960 id) { return new class_1091(id, "inventory"); }
}
