// Stand-in for Illager Invasion's imbuing menu; ImbuingMenuMixin replaces updateResult.
package fuzs.illagerinvasion.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class ImbuingMenu {
    // In source order input is $1, the book slot $2, the item slot $3.
    private final Container input = new Container(3) { public void setChanged() { updateResult(); } };
    private final ResultContainer output = new ResultContainer();
    public final DataSlot invalidState = new DataSlot();
    private final Slot[] slots = {
            new Slot(input, 0) { public boolean mayPlace(ItemStack stack) { return stack.is(Items.ENCHANTED_BOOK); } },
            new Slot(input, 1) { public boolean mayPlace(ItemStack stack) { return !stack.is(Items.ENCHANTED_BOOK); } },
            new Slot(input, 2), new Slot(output, 0)};

    public Slot getSlot(int index) { return slots[index]; }

    /**
     * Empty here, so without the mixin slot 3 stays empty; the real menu computes the result.
     */
    public void updateResult() {
    }

    public enum InvalidImbuingState {
        ALL_GOOD, TOO_MANY_ENCHANTMENTS, INVALID_ENCHANTMENT, NOT_AT_MAX_LEVEL, AT_WRONG_LEVEL, INVALID_ITEM
    }
}
