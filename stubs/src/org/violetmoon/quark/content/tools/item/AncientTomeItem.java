// Stand-in for Quark's Ancient Tome.
package org.violetmoon.quark.content.tools.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;

public class AncientTomeItem extends Item {
    public static ItemStack getEnchantedItemStack(Holder<Enchantment> enchantment) {
        // Makes a new item on each call; Quark uses its one registered tome.
        ItemStack stack = new ItemStack(new AncientTomeItem());
        stack.enchant(enchantment, enchantment.value().getMaxLevel());
        return stack;
    }
}
