/* Stand-in for a world of the server: its name; a game rule it is given is printed. */
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.World;

public class CraftWorld implements World {
    private final String name;

    public CraftWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean setGameRuleValue(String rule, String value) {
        CraftServer.print("world " + name + ": " + rule + "=" + value);
        return true;
    }
}
