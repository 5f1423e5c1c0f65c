/* Stand-in for a world of the server: its name and game rules. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;

public class CraftWorld implements World {
    private final String name;
    private final Map<String, String> gameRules = new HashMap<>();

    public CraftWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean setGameRuleValue(String rule, String value) {
        gameRules.put(rule, value);
        CraftServer.print("world " + name + ": " + rule + "=" + value);
        return true;
    }
}
