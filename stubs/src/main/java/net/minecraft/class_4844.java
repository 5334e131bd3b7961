// Stand-in for the host (Minecraft 1.21.1 Uuids): UUID codecs.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.UUID;

public class class_4844 {
	public static final Codec<UUID> field_40825 = Codec.of(u -> { class_2487 c = new class_2487(); c.method_25927("", u); return c.method_10580(""); }, n -> { class_2487 c = new class_2487(); c.method_10566("", n); return c.method_25926(""); });
	/**
	 * The decoder calls UUID.fromString, which throws on a malformed string, where the host's
	 * string codec reports an error result.
	 */
	public static final Codec<UUID> field_41525 = Codec.of(u -> class_2519.method_23256(u.toString()), n -> UUID.fromString(((class_2519) n).method_10714()));
	public static final class_9139<class_2540, UUID> field_48453 = class_9139.method_56438((u, buf) -> buf.method_10797(u), class_2540::method_10790);
}
