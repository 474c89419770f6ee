// Stand-in for the game's LootTable: only its builder, which keeps the pools it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    public static class class_53 {
        public final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55 pool) { pools.add(pool); return this; }
    }
}
