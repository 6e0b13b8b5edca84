// Stand-in for Minecraft's enchantment levels.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import net.minecraft.core.Holder;

/**
 * Mutable here; Minecraft's ItemEnchantments is immutable.
 */
public class ItemEnchantments extends HashMap<Holder<Enchantment>, Integer> {
    public int getLevel(Holder<Enchantment> enchantment) { return getOrDefault(enchantment, 0); }
}
