// Stand-in for the game's RenderLayer.
package net.minecraft;

public record class_1921(String name) { }
