// Stand-in for the host (Minecraft 1.21.1 PacketByteBuf): the reads and writes used, over a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_2540 {
	private final ByteBuf buf;

	public class_2540(ByteBuf buf) { this.buf = buf; }

	public boolean isReadable() { return buf.isReadable(); }
	public void writeInt(int value) { buf.writeInt(value); }
	public int readInt() { return buf.readInt(); }
	/**
	 * Writes a fixed four-byte int, while Minecraft writes a variable-length VarInt.
	 */
	public void method_10804(int value) { buf.writeInt(value); }
	public int method_10816() { return buf.readInt(); }
	public void method_10791(long value) { buf.writeLong(value); }
	public long method_10792() { return buf.readLong(); }
	public void method_10797(UUID uuid) { buf.writeLong(uuid.getMostSignificantBits()); buf.writeLong(uuid.getLeastSignificantBits()); }
	public UUID method_10790() { return new UUID(buf.readLong(), buf.readLong()); }
	/**
	 * Uses an int length prefix with no length limit, while Minecraft uses a VarInt prefix and a
	 * 32767 limit.
	 */
	public void method_10814(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); buf.writeInt(b.length); buf.writeBytes(b); }
	public String method_19772() { byte[] b = new byte[buf.readInt()]; buf.readBytes(b); return new String(b, StandardCharsets.UTF_8); }
}
