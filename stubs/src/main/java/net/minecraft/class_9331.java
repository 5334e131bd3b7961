// Stand-in for the host (Minecraft 1.21.1 ComponentType): a data component type with its codecs.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
	final Codec<T> codec;

	private class_9331(Codec<T> codec) { this.codec = codec; }

	public static <T> class_9332<T> method_57873() { return new class_9332<>(); }

	public static class class_9332<T> {
		private Codec<T> codec;

		public class_9332<T> method_57881(Codec<T> codec) { this.codec = codec; return this; }
		public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) { return this; }
		public class_9331<T> method_57880() { return new class_9331<>(codec); }
	}
}
