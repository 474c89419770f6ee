// Stand-in for the game's LootPool, built in place: rolls, entries and conditions as given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    public class_44 rolls;
    public final List<class_77> entries = new ArrayList<>();
    public final List<class_219> conditions = new ArrayList<>();

    /**
     * This gives the pool itself, whereas the game gives a builder.
     */
    public static class_55 method_347() { return new class_55(); }
    public class_55 method_352(class_44 rolls) { this.rolls = rolls; return this; }
    public class_55 method_351(class_77 entry) { entries.add(entry); return this; }
    public class_55 method_356(class_219 condition) { conditions.add(condition); return this; }

    @Override public String toString() { return "rolls " + rolls.value() + ", entries " + entries + ", conditions " + conditions; }
}
