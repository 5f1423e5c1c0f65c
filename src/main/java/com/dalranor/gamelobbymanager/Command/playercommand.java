/*
 * Handles the gu command. Its sh subcommand gives an in-game player the show/hide item built from
 * Config_showhideplayer's id, display name and lore, unless SmallPanda.isplayerhaveitem reports
 * that they already hold one.
 */
package com.dalranor.gamelobbymanager.Command;

import com.dalranor.gamelobbymanager.Config.Config_showhideplayer;
import com.dalranor.gamelobbymanager.apis.SmallPanda;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class playercommand implements CommandExecutor {
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if (command.getName().equalsIgnoreCase("gu")) {
            //0个参数
            if (args.length == 0) {
                // With no arguments only a hint is sent; the else-if chain below is skipped, so
                // args[0] is never read on an empty array.
                if (!(commandSender instanceof Player)) {
                    commandSender.sendMessage("该命令仅游戏内玩家可用！");
                } else {
                    commandSender.sendMessage("输入：/gu sh 试试 :3");
                }
            }

            /*====================
          一些命令的判断
            ===================*/

            //sh 隐藏玩家
            else if (args[0].equalsIgnoreCase("sh")) {
                // The console cannot hold items, so it is refused before the cast to Player.
                if (!(commandSender instanceof Player)) {
                    commandSender.sendMessage("该命令仅游戏内玩家可用！");
                    return false;
                }

                Player player = (Player) commandSender;

                // The lore list holds exactly one line, the configured lore, and is passed with
                // the id and display name to the ownership check.
                ArrayList<String> getlore = new ArrayList<>();

                getlore.add(Config_showhideplayer.HideShowItemDisplayLore);

                String getconfigdisplayname = Config_showhideplayer.HideShowItemDisplayName;

                String getitemid = Config_showhideplayer.HideShowItem;

                //判断玩家是否有该物品
                if (!SmallPanda.isplayerhaveitem(player, getitemid, getlore, getconfigdisplayname)) {

                    //未检测到该物品，添加此物品
                    ItemStack giveitem = SmallPanda.GetItem(Config_showhideplayer.HideShowItem, Config_showhideplayer.HideShowItemDisplayName, Config_showhideplayer.HideShowItemDisplayLore);

                    // ItemLocation counts from 1, so a value of 1 writes inventory slot 0; setItem
                    // replaces whatever was already in that slot.
                    player.getInventory().setItem(Config_showhideplayer.ItemLocation - 1, giveitem);
                }
                return true;
            }

        }
        return false;
    }
}
