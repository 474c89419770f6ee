// Stand-in for the game's RegistryByteBuf: big-endian ints and doubles written out, or read from given bytes.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class class_9129 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteBuffer in;

    public class_9129(byte[] bytes) { in = ByteBuffer.wrap(bytes); }

    public class_9129 method_53002(int value) { out.writeBytes(ByteBuffer.allocate(4).putInt(value).array()); return this; }
    public class_9129 method_52940(double value) { out.writeBytes(ByteBuffer.allocate(8).putDouble(value).array()); return this; }
    public int readInt() { return in.getInt(); }
    public double readDouble() { return in.getDouble(); }
    public byte[] written() { return out.toByteArray(); }
}
