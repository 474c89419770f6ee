// Stand-in for the game's MatrixStack: one identity entry.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4587 {
    private final class_4665 top = new class_4665(new Matrix4f());

    public class_4665 method_23760() { return top; }

    public record class_4665(Matrix4f method_23761) { }
}
