// Stand-in for Minecraft's item stack; books keep their enchantments here too.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.*;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    public final ItemEnchantments enchantments = new ItemEnchantments();
    private final Item item;

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }

    /**
     * No count or air check, unlike Minecraft: only a null item is empty.
     */
    public boolean isEmpty() { return item == null; }

    public boolean is(Item item) { return this.item == item; }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.merge(enchantment, level, Math::max); }
}
