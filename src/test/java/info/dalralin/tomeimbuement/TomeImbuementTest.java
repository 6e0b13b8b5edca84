/*
 * Tests the mod's loading, its client hooks and the imbuing results against stub game classes. The
 * config and screen tests read back what the stub ModContainer stored, and the client-setup test
 * captures standard error while the setup event is posted. The imbuing tests fill the menu through
 * imbue, then check both the result slot and invalidState, which is read as an InvalidImbuingState
 * ordinal.
 */
package info.dalralin.tomeimbuement;

import static fuzs.illagerinvasion.world.inventory.ImbuingMenu.InvalidImbuingState.*;
import static org.junit.jupiter.api.Assertions.*;

import fuzs.illagerinvasion.init.ModRegistry;
import fuzs.illagerinvasion.world.inventory.ImbuingMenu;
import java.io.*;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.*;
import org.junit.jupiter.api.Test;
import org.violetmoon.quark.content.tools.item.AncientTomeItem;
import org.violetmoon.quark.content.tools.module.AncientTomesModule;

class TomeImbuementTest {
    private final ModContainer container = new ModContainer();
    private final Item sword = new Item();
    /**
     * Sharpness allows level 5 and smite level 4; both accept only the sword item and carry the
     * imbuing tag.
     */
    private final Holder<Enchantment> sharpness = enchantment(5);
    private final Holder<Enchantment> smite = enchantment(4);
    private final ItemStack book = stack(Items.ENCHANTED_BOOK, sharpness, 5);
    private final ImbuingMenu menu = new ImbuingMenu();

    {
        // Only sharpness goes on the static tome list, so the smite books below end as
        // INVALID_ENCHANTMENT.
        AncientTomesModule.validEnchants.add(sharpness);
    }

    private Holder<Enchantment> enchantment(int maxLevel) {
        return new Holder<>(new Enchantment(maxLevel, Set.of(sword)), Set.of(ModRegistry.IMBUING_ENCHANTMENT_TAG));
    }

    private static ItemStack stack(Item item, Holder<Enchantment> enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(enchantment, level);
        return stack;
    }

    /**
     * Fills slot 0, then slot 2 with a filler item, then slot 1 last; each set goes through
     * Container.setItem, which calls setChanged and so updateResult, so the state and slot 3
     * reflect the complete fill.
     */
    private ItemStack imbue(ImbuingMenu.InvalidImbuingState state, ItemStack book, ItemStack item) {
        menu.getSlot(0).set(book);
        menu.getSlot(2).set(new ItemStack(new Item()));
        menu.getSlot(1).set(item);
        assertEquals(state.ordinal(), menu.invalidState.get());
        return menu.getSlot(3).getItem();
    }

    @Test
    void loadingTheModRegistersTheCommonConfig() {
        new TomeImbuement(container);
        assertSame(Config.SPEC, container.get(ModConfig.Type.COMMON));
    }

    @Test
    void theModListOpensAConfigScreen() {
        new TomeImbuementClient(container);
        Object screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
        assertInstanceOf(ConfigurationScreen.class, screen);
    }

    @Test
    void clientSetupLogsTheGreetingAndTheUserName() {
        IEventBus modBus = BusBuilder.builder().build();
        modBus.register(TomeImbuementClient.class);
        // Standard error is swapped for a buffer around the post so the setup output can be
        // matched.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        modBus.post(new FMLClientSetupEvent());
        System.setErr(err);
        // The (?s) flag lets .* cross lines; the last line must end with the user.name property,
        // which the stub User returns as the player name.
        assertTrue(log.toString().matches("(?s).*HELLO FROM CLIENT SETUP\n.*MINECRAFT NAME >> " + System.getProperty("user.name") + "\n"));
    }

    @Test
    void itemSlotTakesEnchantedBooks() {
        assertTrue(menu.getSlot(1).mayPlace(book));
    }

    @Test
    void tomeMode() {
        ItemStack tome = imbue(ALL_GOOD, book, book.copy());
        assertInstanceOf(AncientTomeItem.class, tome.getItem());
        assertEquals(Map.of(sharpness, 5), tome.enchantments);

        // This is a copy, so adding smite leaves the shared book with sharpness alone.
        ItemStack twoEnchantments = book.copy();
        twoEnchantments.enchant(smite, 4);
        assertTrue(imbue(TOO_MANY_ENCHANTMENTS, twoEnchantments, book).isEmpty());
        assertTrue(imbue(INVALID_ENCHANTMENT, stack(Items.ENCHANTED_BOOK, smite, 4), stack(Items.ENCHANTED_BOOK, smite, 4)).isEmpty());
        assertTrue(imbue(NOT_AT_MAX_LEVEL, stack(Items.ENCHANTED_BOOK, sharpness, 4), book).isEmpty());
        assertTrue(imbue(AT_WRONG_LEVEL, book, stack(Items.ENCHANTED_BOOK, sharpness, 4)).isEmpty());
    }

    @Test
    void normalMode() {
        // A level-5 book on a sword with sharpness 5 gives sharpness 6, one past the maximum.
        ItemStack tool = imbue(ALL_GOOD, book, stack(sword, sharpness, 5));
        assertEquals(sword, tool.getItem());
        assertEquals(Map.of(sharpness, 6), tool.enchantments);

        Config.ALLOW_NORMAL_USAGE.set(false);
        assertTrue(imbue(INVALID_ITEM, book, stack(sword, sharpness, 5)).isEmpty());
        // Config values are static, so the option is set back for the later tests.
        Config.ALLOW_NORMAL_USAGE.set(true);
        // A fresh Item is not in sharpness's supported set, so this fails even with normal usage
        // on.
        assertTrue(imbue(INVALID_ITEM, book, stack(new Item(), sharpness, 5)).isEmpty());
    }

    @Test
    void anEmptySlotClearsTheResult() {
        imbue(ALL_GOOD, book, book.copy());
        // Slot 2 must hold an item for any result: emptying it after a good tome clears the
        // output.
        menu.getSlot(2).set(ItemStack.EMPTY);
        assertTrue(menu.getSlot(3).getItem().isEmpty());
    }
}
