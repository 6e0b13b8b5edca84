/*
 * Widens the placement rule of one slot in the imbuing menu so that enchanted books are accepted
 * there as well as whatever the slot already allowed.
 */
package info.dalralin.tomeimbuement.mixin;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "fuzs.illagerinvasion.world.inventory.ImbuingMenu$3")
public class AnonymousSlotMixin {
    // 3rd anonymous slot subclass, also lets enchanted books be placed

    @Inject(method = "mayPlace", at = @At("HEAD"), cancellable = true)
    private void tomeimbuement$mayPlace(ItemStack stack, CallbackInfoReturnable<Boolean> cir){
        // Runs before the original check; setting a return value cancels it, while every other
        // stack falls through to the slot's own rule.
        if (stack.is(Items.ENCHANTED_BOOK)){
            cir.setReturnValue(true);
        }
    }

}
