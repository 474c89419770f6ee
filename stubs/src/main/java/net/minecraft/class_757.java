// Stand-in for the game's GameRenderer.
package net.minecraft;

public record class_757(class_4184 method_19418) { }
