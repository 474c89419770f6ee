// Stand-in for the game's ActionResult.
package net.minecraft;

public enum class_1269 {
    field_5811("pass"), field_5814("fail"), field_21466("consume");

    private final String name;

    class_1269(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
