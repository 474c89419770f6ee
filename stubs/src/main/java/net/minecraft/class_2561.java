// Stand-in for the game's Text: a translation key and its formatting.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43471(String key) { return new class_5250(key, null); }

    String key();

    class_124 formatting();
}
