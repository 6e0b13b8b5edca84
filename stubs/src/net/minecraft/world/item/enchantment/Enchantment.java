// Stand-in for Minecraft's enchantment.
package net.minecraft.world.item.enchantment;

import java.util.Set;
import net.minecraft.world.item.*;

/**
 * Holds only a max level and items, unlike Minecraft's fuller record.
 */
public record Enchantment(int getMaxLevel, Set<Item> supportedItems) {
    public boolean canEnchant(ItemStack stack) { return supportedItems.contains(stack.getItem()); }
}
