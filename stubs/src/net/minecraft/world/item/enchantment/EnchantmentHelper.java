// Stand-in for Minecraft's enchantment helper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /**
     * Returns the stack's live map; Minecraft returns immutable enchantments.
     */
    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) { return stack.enchantments; }
}
