/* Stand-in for the Bukkit API's World interface. */
package org.bukkit;

public interface World {
    String getName();

    boolean setGameRuleValue(String rule, String value);
}
