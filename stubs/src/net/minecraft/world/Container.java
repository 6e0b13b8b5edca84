// Stand-in for Minecraft's container.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.ItemStack;

/**
 * A list here; Minecraft's Container is an interface.
 */
public class Container extends ArrayList<ItemStack> {
    public Container(int size) { super(Collections.nCopies(size, ItemStack.EMPTY)); }

    public ItemStack getItem(int slot) { return get(slot); }

    public void setItem(int slot, ItemStack stack) {
        set(slot, stack);
        setChanged();
    }

    public void setChanged() {
    }
}
