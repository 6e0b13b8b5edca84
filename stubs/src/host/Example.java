// Stand-in for the game: loads the mod, opens its config screen and an imbuing table.
package host;

import fuzs.illagerinvasion.init.ModRegistry;
import fuzs.illagerinvasion.world.inventory.ImbuingMenu;
import info.dalralin.tomeimbuement.*;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.violetmoon.quark.content.tools.module.AncientTomesModule;

public class Example {
    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        new TomeImbuement(container);
        new TomeImbuementClient(container);
        // Registered and posted by hand; in the game, NeoForge posts client setup to the mod bus
        // itself.
        modBus.register(TomeImbuementClient.class);
        modBus.post(new FMLClientSetupEvent());
        // Passes a null parent, where the mod list passes itself.
        System.out.println("Opened " + container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null));

        Item sword = new Item();
        Holder<Enchantment> sharpness = new Holder<>(new Enchantment(5, Set.of(sword)), Set.of(ModRegistry.IMBUING_ENCHANTMENT_TAG));
        AncientTomesModule.validEnchants.add(sharpness);
        ImbuingMenu menu = new ImbuingMenu();
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        book.enchant(sharpness, 5);
        ItemStack[] items = {book.copy(), new ItemStack(sword), new ItemStack(sword)};
        items[1].enchant(sharpness, 5);
        items[2].enchant(sharpness, 3);
        System.out.println("Item slot takes an enchanted book: " + menu.getSlot(1).mayPlace(book));
        menu.getSlot(0).set(book);
        menu.getSlot(2).set(new ItemStack(new Item()));
        for (ItemStack item : items) {
            menu.getSlot(1).set(item);
            ItemStack output = menu.getSlot(3).getItem();
            System.out.println((item.is(sword) ? "Sword " : "Book ") + item.enchantments.values() + " -> "
                    + (output.isEmpty() ? "nothing" : (output.is(sword) ? "Sword " : "Ancient Tome ") + output.enchantments.values())
                    + ", " + ImbuingMenu.InvalidImbuingState.values()[menu.invalidState.get()]);
        }
    }
}
