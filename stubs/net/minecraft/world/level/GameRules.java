// Stand-in for Minecraft's GameRules: boolean rules by name.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final String f_46134_ = "doMobSpawning";
    public final Map<String, Boolean> rules = new HashMap<>(Map.of(f_46134_, true));

    public boolean m_46207_(String rule) { return rules.get(rule); }
}
