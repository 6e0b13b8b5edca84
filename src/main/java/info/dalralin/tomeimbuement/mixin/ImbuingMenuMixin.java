/*
 * Replaces the imbuing menu's result calculation with two modes, chosen by what sits in input slot
 * 1. An enchanted book there turns the table into an ancient tome maker, and any other item gets
 * the usual overlevel when the config allows it. Each mode walks a chain of checks. The first
 * failed check stores a matching InvalidImbuingState ordinal in invalidState and falls through to
 * clear the output slot. Only a fully passed chain writes a result into output and returns early,
 * skipping that clear.
 */
package info.dalralin.tomeimbuement.mixin;

import fuzs.illagerinvasion.init.ModRegistry;
import fuzs.illagerinvasion.world.inventory.ImbuingMenu;

import info.dalralin.tomeimbuement.Config;

import net.minecraft.core.Holder;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.violetmoon.quark.content.tools.item.AncientTomeItem;
import org.violetmoon.quark.content.tools.module.AncientTomesModule;

@Mixin(ImbuingMenu.class)
public class ImbuingMenuMixin {

    /**
     * Shadowed fields point at the menu's own input container, state slot and result container, so
     * reads and writes here act on the real menu.
     */
    @Final @Shadow
    private Container input;
    @Final @Shadow @Mutable
    public final DataSlot invalidState;
    @Final
    @Shadow
    private ResultContainer output;

    //make java cope about "invalidState not being initialized"
    public ImbuingMenuMixin(DataSlot invalidState){
        this.invalidState = invalidState;
    }

    @Overwrite
    public void updateResult() {
        // Slot layout as used here: 0 holds the source book, 1 the item or book being imbued, 2
        // the gem. The gem is only checked for presence, never read.
        ItemStack imbuingItem = this.input.getItem(1);
        ItemStack bookItem = this.input.getItem(0);
        ItemStack gemItem = this.input.getItem(2);
        boolean imbuingBookSlotEmpty = bookItem.isEmpty();
        boolean imbuingGemSlotEmpty = gemItem.isEmpty();
        boolean imbuingToolSlotEmpty = imbuingItem.isEmpty();

        //If all slots are filled
        if (!imbuingBookSlotEmpty && !imbuingGemSlotEmpty && !imbuingToolSlotEmpty) {
            // The mode depends only on slot 1; an enchanted book here always takes the tome path,
            // even with normal usage turned off.
            if (imbuingItem.is(Items.ENCHANTED_BOOK)){
                //TOME IMBUING MODE

                ItemEnchantments bookEnchantments = EnchantmentHelper.getEnchantmentsForCrafting(bookItem);
                ItemEnchantments imbuingBookEnchantments = EnchantmentHelper.getEnchantmentsForCrafting(imbuingItem);
                // Both books need exactly one enchantment, so iterator().next() below cannot fail;
                // an empty or multi-enchantment book gives TOO_MANY_ENCHANTMENTS.
                if (bookEnchantments.size() == 1 && imbuingBookEnchantments.size() == 1) {
                    //singular enchantment on both books

                    //get enchantments (by holder)
                    final Holder<Enchantment> enchantment = bookEnchantments.keySet().iterator().next();
                    final Holder<Enchantment> imbueEnchantment = imbuingBookEnchantments.keySet().iterator().next();

                    // The source book's enchantment must carry the imbuing tag, while the
                    // enchantment that ends up on the tome must be in the tome module's
                    // validEnchants set.
                    if (enchantment.is(ModRegistry.IMBUING_ENCHANTMENT_TAG) && AncientTomesModule.validEnchants.contains(imbueEnchantment)) {
                        //enchantment can be imbued and is a valid ancient tome enchantment

                        if (bookEnchantments.getLevel(enchantment) == enchantment.value().getMaxLevel()) {
                            //book enchantment is at max level

                            if (imbuingBookEnchantments.getLevel(enchantment) == enchantment.value().getMaxLevel()) {
                                //book to be imbued has max level enchantment that also matches book enchantment
                                ItemStack imbuingResult = AncientTomeItem.getEnchantedItemStack(imbueEnchantment);
                                // Reaching here needs the second book to hold the source book's
                                // enchantment at max level. Since it has only one enchantment, the
                                // two must be the same, because an absent enchantment reads as
                                // level 0. The tome itself is built from imbueEnchantment.
                                this.output.setItem(0, imbuingResult);
                                this.invalidState.set(ImbuingMenu.InvalidImbuingState.ALL_GOOD.ordinal());
                                // Returning skips the final clear so the tome stays in the output.
                                return;
                            } else {
                                this.invalidState.set(ImbuingMenu.InvalidImbuingState.AT_WRONG_LEVEL.ordinal());
                            }
                        } else {
                            this.invalidState.set(ImbuingMenu.InvalidImbuingState.NOT_AT_MAX_LEVEL.ordinal());
                        }
                    } else {
                        this.invalidState.set(ImbuingMenu.InvalidImbuingState.INVALID_ENCHANTMENT.ordinal());
                    }
                } else {
                    this.invalidState.set(ImbuingMenu.InvalidImbuingState.TOO_MANY_ENCHANTMENTS.ordinal());
                }
            }else{
                //NORMAL IMBUING MODE

                if (Config.ALLOW_NORMAL_USAGE.get()){
                    //only run if config is set

                    ItemEnchantments bookEnchantments = EnchantmentHelper.getEnchantmentsForCrafting(bookItem);
                    // Same one-enchantment rule as tome mode, but only for the book; the tool may
                    // carry any number of enchantments.
                    if (bookEnchantments.size() == 1){

                        //get enchantments (by holder)
                        final Holder<Enchantment> enchantment = bookEnchantments.keySet().iterator().next();
                        // Checks run in order: tag, then book at max level, then canEnchant on the
                        // tool, then tool already at max level, and the state reports the first
                        // that fails.
                        if (enchantment.is(ModRegistry.IMBUING_ENCHANTMENT_TAG)){
                            if (bookEnchantments.getLevel(enchantment) == enchantment.value().getMaxLevel()) {
                                //enchantment is at max level

                                if (enchantment.value().canEnchant(imbuingItem)){
                                    //tool can hold that enchantment

                                    ItemEnchantments imbueMap = EnchantmentHelper.getEnchantmentsForCrafting(imbuingItem);
                                    // The level lookup gives 0 when the tool lacks the
                                    // enchantment, so a tool without it fails with AT_WRONG_LEVEL.
                                    if (imbueMap.getLevel(enchantment) == enchantment.value().getMaxLevel()) {
                                        //tool has a max level of the book's enchantment

                                        ItemStack imbuingResult = imbuingItem.copy();
                                        // The book level equals max level here, so the result is
                                        // one past max: a book and tool both at level 5 of a max-5
                                        // enchantment give level 6. Working on a copy leaves the
                                        // stack in slot 1 unchanged.
                                        int imbueLevel = bookEnchantments.getLevel(enchantment) + 1;
                                        imbuingResult.enchant(enchantment, imbueLevel);
                                        this.output.setItem(0, imbuingResult);
                                        this.invalidState.set(ImbuingMenu.InvalidImbuingState.ALL_GOOD.ordinal());
                                        return;
                                    } else {
                                        this.invalidState.set(ImbuingMenu.InvalidImbuingState.AT_WRONG_LEVEL.ordinal());
                                    }
                                } else {
                                    this.invalidState.set(ImbuingMenu.InvalidImbuingState.INVALID_ITEM.ordinal());
                                }
                            } else {
                                this.invalidState.set(ImbuingMenu.InvalidImbuingState.NOT_AT_MAX_LEVEL.ordinal());
                            }
                        }else{
                            this.invalidState.set(ImbuingMenu.InvalidImbuingState.INVALID_ENCHANTMENT.ordinal());
                        }
                    } else {
                        this.invalidState.set(ImbuingMenu.InvalidImbuingState.TOO_MANY_ENCHANTMENTS.ordinal());
                    }
                } else {
                    // With normal usage disabled, any non-book item is reported as invalid.
                    this.invalidState.set(ImbuingMenu.InvalidImbuingState.INVALID_ITEM.ordinal());
                }
            }
        } else {
            // While any slot is empty no error is shown, but the output is still cleared below.
            this.invalidState.set(ImbuingMenu.InvalidImbuingState.ALL_GOOD.ordinal());
        }

        // Reached by every failed check and by incomplete input, so a result from an earlier
        // arrangement of the slots never lingers.
        this.output.setItem(0, ItemStack.EMPTY);
    }
}
