// Stand-in for the game's command queue: runs each custom renderer at once into a consumer it keeps.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11659 {
    public final List<class_4588> submitted = new ArrayList<>();

    public void method_73483(class_4587 matrices, class_1921 layer, class_11660 renderer) {
        class_4588 consumer = new class_4588();
        renderer.render(matrices.method_23760(), consumer);
        submitted.add(consumer);
    }

    public interface class_11660 {
        void render(class_4587.class_4665 entry, class_4588 consumer);
    }
}
