// Stand-in for the game's Entity: a box width × height standing at a position in a world.
package net.minecraft;

public class class_1297 {
    public final class_1937 world;
    public double x, y, z;
    public float yaw, pitch, width = 0.6F, height = 1.8F;
    public int fireTicks;

    public class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        world.entities.add(this);
    }

    /** Yaw 0 looks toward +z, positive pitch looks down. */
    public class_243 method_5828(float tickDelta) {
        // The tickDelta argument is ignored and the current yaw and pitch are used, whereas the
        // game interpolates between the previous tick's rotation and the current one.
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_238 method_5829() { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public class_243 method_33571() { return new class_243(x, y + height * 0.9, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_5707(class_243 v) { return new class_243(x, y, z).method_1020(v).method_1027(); }
    public boolean method_5863() { return method_5805(); }
    public boolean method_7325() { return false; }
    public boolean method_5805() { return true; }
    public void method_5639(float seconds) { fireTicks = Math.max(fireTicks, (int) (seconds * 20)); }
    public boolean method_64397(class_3218 world, class_1937.Damage source, float amount) { return false; }

    public void tick() { if (fireTicks > 0) fireTicks--; }
}
